/*
 * Binds the video-channel control strip: a HorizontalScrollView root holding a LinearLayout
 * container and six buttons. The inflate overloads create the root and pass it to bind, which
 * resolves the seven children in a fixed order. It stops at the first absent one and names it in a
 * NullPointerException. VideoChannelPageBinding also calls bind on an included view of this
 * layout, so these checks and the root cast run when the page is bound too.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class VideoChannelHorizontalScrollviewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Button closeChannel;

  @NonNull
  public final Button closeSocket;

  @NonNull
  public final LinearLayout horizontalScrollViewItemContainer;

  @NonNull
  public final Button startBroadcast;

  @NonNull
  public final Button startChannel;

  @NonNull
  public final Button startSocket;

  @NonNull
  public final Button stopBroadcast;

  @NonNull
  public final Button yuvScreenShot;

  private VideoChannelHorizontalScrollviewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Button closeChannel, @NonNull Button closeSocket,
      @NonNull LinearLayout horizontalScrollViewItemContainer, @NonNull Button startBroadcast,
      @NonNull Button startChannel, @NonNull Button startSocket, @NonNull Button stopBroadcast,
      @NonNull Button yuvScreenShot) {
    this.rootView = rootView;
    this.closeChannel = closeChannel;
    this.closeSocket = closeSocket;
    this.horizontalScrollViewItemContainer = horizontalScrollViewItemContainer;
    this.startBroadcast = startBroadcast;
    this.startChannel = startChannel;
    this.startSocket = startSocket;
    this.stopBroadcast = stopBroadcast;
    this.yuvScreenShot = yuvScreenShot;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChannelHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, and therefore no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChannelHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind always receives the HorizontalScrollView. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.video_channel_horizontal_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChannelHorizontalScrollviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The order of lookups decides which id is reported when several are missing. For example,
    // with both closeSocket and yuvScreenShot absent, only closeSocket is named.
    missingId: {
      id = R.id.closeChannel;
      Button closeChannel = ViewBindings.findChildViewById(rootView, id);
      if (closeChannel == null) {
        break missingId;
      }

      id = R.id.closeSocket;
      Button closeSocket = ViewBindings.findChildViewById(rootView, id);
      if (closeSocket == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollView_itemContainer;
      // Only the container view is bound; none of its children are looked up here.
      LinearLayout horizontalScrollViewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewItemContainer == null) {
        break missingId;
      }

      id = R.id.startBroadcast;
      Button startBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (startBroadcast == null) {
        break missingId;
      }

      id = R.id.startChannel;
      Button startChannel = ViewBindings.findChildViewById(rootView, id);
      if (startChannel == null) {
        break missingId;
      }

      id = R.id.startSocket;
      Button startSocket = ViewBindings.findChildViewById(rootView, id);
      if (startSocket == null) {
        break missingId;
      }

      id = R.id.stopBroadcast;
      Button stopBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (stopBroadcast == null) {
        break missingId;
      }

      id = R.id.yuvScreenShot;
      Button yuvScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (yuvScreenShot == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, else the cast throws ClassCastException. When
      // bind is reached from VideoChannelPageBinding, the included view must therefore be one too.
      return new VideoChannelHorizontalScrollviewBinding((HorizontalScrollView) rootView, closeChannel,
          closeSocket, horizontalScrollViewItemContainer, startBroadcast, startChannel, startSocket,
          stopBroadcast, yuvScreenShot);
    }
    // id is the failed lookup's resource id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video channel page: a ConstraintLayout root with an included control strip, a
 * SurfaceView and two TextViews. bind first finds the included view by id and binds it with
 * VideoChannelHorizontalScrollviewBinding.bind, then resolves the remaining three children. Any
 * failure along the way throws, so a returned binding carries a fully bound strip and non-null
 * views.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class VideoChannelPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding rather than the view; the strip's root is reached through its
   * getRoot.
   */
  @NonNull
  public final VideoChannelHorizontalScrollviewBinding horizontalScrollView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView videoStreamInfo;

  @NonNull
  public final TextView yuvScreenSavePath;

  private VideoChannelPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoChannelHorizontalScrollviewBinding horizontalScrollView,
      @NonNull SurfaceView surfaceView, @NonNull TextView videoStreamInfo,
      @NonNull TextView yuvScreenSavePath) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.surfaceView = surfaceView;
    this.videoStreamInfo = videoStreamInfo;
    this.yuvScreenSavePath = yuvScreenSavePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChannelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind receives the ConstraintLayout itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_channel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChannelPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_scrollView;
      // Looked up as a plain View because the nested bind does its own type check and child
      // lookups.
      View horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }
      // Runs before the other lookups. A missing child inside the strip therefore throws from the
      // nested bind, naming that child, even when surface_view is also absent.
      VideoChannelHorizontalScrollviewBinding binding_horizontalScrollView = VideoChannelHorizontalScrollviewBinding.bind(horizontalScrollView);

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.video_stream_info;
      TextView videoStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamInfo == null) {
        break missingId;
      }

      id = R.id.yuv_screen_save_path;
      TextView yuvScreenSavePath = ViewBindings.findChildViewById(rootView, id);
      if (yuvScreenSavePath == null) {
        break missingId;
      }

      // Throws ClassCastException if the page root is not a ConstraintLayout.
      return new VideoChannelPageBinding((ConstraintLayout) rootView, binding_horizontalScrollView,
          surfaceView, videoStreamInfo, yuvScreenSavePath);
    }
    // Names only failures among this page's own four lookups; failures inside the strip come from
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the download-progress layout to typed fields: a RelativeLayout root holding a progress
 * bar, a LinearLayout container and a text view. Both inflate overloads end in bind, which looks
 * up each child by id and throws at the first one it cannot find. The constructor runs only after
 * every lookup has succeeded, so all three public fields are non-null.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class LayoutMediaPlayDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressInfo;

  private LayoutMediaPlayDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressInfo = progressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a container and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent can only supply layout params and bind receives the
    // layout's own root rather than parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_media_play_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressInfo;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new LayoutMediaPlayDownloadProgressBinding((RelativeLayout) rootView, progressBar,
          progressContainer, progressInfo);
    }
    // Reached only via break, so id holds the lookup that failed. For example, if the bar was
    // found but the container was not, the message names progressContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

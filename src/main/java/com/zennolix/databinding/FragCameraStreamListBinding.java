/*
 * Wraps the frag_camera_stream_list layout, whose root is itself the LinearLayout exposed as
 * llCameraPreviewList. inflate inflates the layout and passes the root to bind. bind does no
 * lookups, so it cannot fail for a missing view; it only checks for null and casts.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennolix.R;

public final class FragCameraStreamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, not a child of it.
   */
  @NonNull
  public final LinearLayout llCameraPreviewList;

  private FragCameraStreamListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCameraPreviewList) {
    this.rootView = rootView;
    this.llCameraPreviewList = llCameraPreviewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCameraStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCameraStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_camera_stream_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCameraStreamListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout llCameraPreviewList = (LinearLayout) rootView;

    return new FragCameraStreamListBinding((LinearLayout) rootView, llCameraPreviewList);
  }
}

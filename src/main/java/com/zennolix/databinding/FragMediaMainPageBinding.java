/*
 * Binds the frag_media_main_page layout, whose FrameLayout root is itself the only bound view.
 * bind does no child lookups: it casts the root and stores that one object as both rootView and
 * containerlyt, so the two fields always refer to the same view.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennolix.R;

public final class FragMediaMainPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerlyt;

  private FragMediaMainPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerlyt) {
    this.rootView = rootView;
    this.containerlyt = containerlyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMediaMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMediaMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_media_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMediaMainPageBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerlyt is the root itself; the layout root must be a FrameLayout, or this cast throws
    // ClassCastException.
    FrameLayout containerlyt = (FrameLayout) rootView;

    return new FragMediaMainPageBinding((FrameLayout) rootView, containerlyt);
  }
}

/*
 * Wraps a layout that has only a root view and no referenced children, so the binding carries
 * nothing but that root. inflate produces the root from the layout resource and optionally adds it
 * to a parent. bind then wraps it after a null check.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennolix.R;

public final class LayoutDeliverHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDeliverHorizontalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deliver_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast and no child lookup, so any non-null view is accepted, whatever layout it came from.
    return new LayoutDeliverHorizontalLineBinding(rootView);
  }
}

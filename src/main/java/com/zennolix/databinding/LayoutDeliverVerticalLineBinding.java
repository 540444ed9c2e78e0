/*
 * Holds just the root of the vertical line layout, which declares no child views for lookup;
 * callers use getRoot to place it. Both inflate overloads route through bind, which rejects a null
 * view and otherwise wraps it.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennolix.R;

public final class LayoutDeliverVerticalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDeliverVerticalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. With attachToParent true it must also be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_deliver_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverVerticalLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeliverVerticalLineBinding(rootView);
  }
}

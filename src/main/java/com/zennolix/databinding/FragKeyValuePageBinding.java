/*
 * Binds the frag_key_value_page layout, which exposes no child views: the binding holds only its
 * ConstraintLayout root. inflate inflates the layout and calls bind. bind just checks for null and
 * casts, so it never looks up or requires any view by ID.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennolix.R;

public final class FragKeyValuePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragKeyValuePageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKeyValuePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragKeyValuePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_key_value_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKeyValuePageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; nothing else in the layout
    // is checked.
    return new FragKeyValuePageBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the frag_diagnostic_page layout, exposing its ConstraintLayout root and one TextView.
 * Callers go through either inflate overload, which inflates and then calls bind, or they call
 * bind directly on a view they already inflated. Both paths either return a complete binding or
 * throw.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragDiagnosticPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosticMsg;

  private FragDiagnosticPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosticMsg) {
    this.rootView = rootView;
    this.diagnosticMsg = diagnosticMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDiagnosticPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDiagnosticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_diagnostic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDiagnosticPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.diagnostic_msg;
      // Returns null rather than throwing when the ID is absent, which is what sends control to
      // the break.
      TextView diagnosticMsg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticMsg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragDiagnosticPageBinding((ConstraintLayout) rootView, diagnosticMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

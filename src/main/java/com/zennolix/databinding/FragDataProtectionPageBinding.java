/*
 * Binds the frag_data_protection_page layout: inflate creates the view tree and bind finds its one
 * required child, a Switch, under a ConstraintLayout root. If the switch is absent, bind throws
 * instead of returning. Every instance therefore holds two non-null views that never change.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragDataProtectionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.product_improvement_switch. It must be an android.widget.Switch, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch productImprovementSwitch;

  private FragDataProtectionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch productImprovementSwitch) {
    this.rootView = rootView;
    this.productImprovementSwitch = productImprovementSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDataProtectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDataProtectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_data_protection_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDataProtectionPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.product_improvement_switch;
      Switch productImprovementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productImprovementSwitch == null) {
        break missingId;
      }

      return new FragDataProtectionPageBinding((ConstraintLayout) rootView,
          productImprovementSwitch);
    }
    // Reached only through the break above; the message ends with the resource name of
    // product_improvement_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

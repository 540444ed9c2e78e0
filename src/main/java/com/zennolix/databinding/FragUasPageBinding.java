/*
 * Binds frag_uas_page, a ConstraintLayout holding five buttons, one per field. Each inflate
 * overload inflates the layout and calls bind. bind looks up the five buttons in a fixed order and
 * leaves at the first missing one to throw; otherwise it passes all five to the private
 * constructor, so each instance carries five non-null buttons.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUasPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChina;

  @NonNull
  public final Button btnEu;

  @NonNull
  public final Button btnFrance;

  @NonNull
  public final Button btnJp;

  @NonNull
  public final Button btnUs;

  private FragUasPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChina,
      @NonNull Button btnEu, @NonNull Button btnFrance, @NonNull Button btnJp,
      @NonNull Button btnUs) {
    this.rootView = rootView;
    this.btnChina = btnChina;
    this.btnEu = btnEu;
    this.btnFrance = btnFrance;
    this.btnJp = btnJp;
    this.btnUs = btnUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; callers that need parent-derived layout params should use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the inflated root is returned and
    // attaching, if asked for, is done separately.
    View root = inflater.inflate(R.layout.frag_uas_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups go china, eu, france, jp, us. For example, if btn_jp and btn_us are both missing,
      // the first three are found, the block is left at btn_jp, and btn_us is never searched.
      id = R.id.btn_china;
      Button btnChina = ViewBindings.findChildViewById(rootView, id);
      if (btnChina == null) {
        break missingId;
      }

      id = R.id.btn_eu;
      Button btnEu = ViewBindings.findChildViewById(rootView, id);
      if (btnEu == null) {
        break missingId;
      }

      id = R.id.btn_france;
      Button btnFrance = ViewBindings.findChildViewById(rootView, id);
      if (btnFrance == null) {
        break missingId;
      }

      id = R.id.btn_jp;
      Button btnJp = ViewBindings.findChildViewById(rootView, id);
      if (btnJp == null) {
        break missingId;
      }

      id = R.id.btn_us;
      Button btnUs = ViewBindings.findChildViewById(rootView, id);
      if (btnUs == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragUasPageBinding((ConstraintLayout) rootView, btnChina, btnEu, btnFrance, btnJp,
          btnUs);
    }
    // The message uses the resolved resource name, so for the case above it ends with id/btn_jp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

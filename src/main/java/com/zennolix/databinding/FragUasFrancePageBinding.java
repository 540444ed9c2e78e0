/*
 * Binds frag_uas_france_page, giving callers a toggle button and two text views under a
 * RelativeLayout root. Both inflate overloads end in bind, and bind is the only path to the
 * private constructor, so a binding exists only when all three children were found.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUasFrancePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton tbEidEnableSwitch;

  @NonNull
  public final TextView tvEidEnable;

  @NonNull
  public final TextView tvEidEnableTip;

  private FragUasFrancePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton tbEidEnableSwitch, @NonNull TextView tvEidEnable,
      @NonNull TextView tvEidEnableTip) {
    this.rootView = rootView;
    this.tbEidEnableSwitch = tbEidEnableSwitch;
    this.tvEidEnable = tvEidEnable;
    this.tvEidEnableTip = tvEidEnableTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasFrancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the result's root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasFrancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, with attachToRoot false, lets it shape the root's layout params
    // without adding the view yet.
    View root = inflater.inflate(R.layout.frag_uas_france_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasFrancePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tb_eid_enable_switch;
      // The generic lookup's result is cast to ToggleButton at this assignment. A view of another
      // class under this id fails here with ClassCastException rather than with the missing-view
      // error.
      ToggleButton tbEidEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbEidEnableSwitch == null) {
        break missingId;
      }

      id = R.id.tv_eid_enable;
      TextView tvEidEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEidEnable == null) {
        break missingId;
      }

      id = R.id.tv_eid_enable_tip;
      TextView tvEidEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEidEnableTip == null) {
        break missingId;
      }

      return new FragUasFrancePageBinding((RelativeLayout) rootView, tbEidEnableSwitch,
          tvEidEnable, tvEidEnableTip);
    }
    // For example, if only tv_eid_enable_tip is absent, the first two lookups succeed and the
    // message ends with id/tv_eid_enable_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

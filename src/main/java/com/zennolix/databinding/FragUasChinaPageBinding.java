/*
 * Binds the frag_uas_china_page layout, exposing one button and one text view over a
 * RelativeLayout root. An instance is built only through bind, which is reached directly or after
 * either inflate overload. bind checks both children before building the object, so the public
 * fields are never null.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUasChinaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btUpdateRealNameState;

  @NonNull
  public final TextView tvUasChinaRealNameStatusTip;

  private FragUasChinaPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btUpdateRealNameState, @NonNull TextView tvUasChinaRealNameStatusTip) {
    this.rootView = rootView;
    this.btUpdateRealNameState = btUpdateRealNameState;
    this.tvUasChinaRealNameStatusTip = tvUasChinaRealNameStatusTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasChinaPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasChinaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_china_page, parent, false);
    // Attaching here, after inflation, keeps the returned root the inflated view rather than the
    // parent. A null parent with true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasChinaPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent the error names
      // bt_update_real_name_state.
      id = R.id.bt_update_real_name_state;
      Button btUpdateRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateRealNameState == null) {
        break missingId;
      }

      id = R.id.tv_uas_china_real_name_status_tip;
      TextView tvUasChinaRealNameStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUasChinaRealNameStatusTip == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root type; any other root view throws
      // ClassCastException.
      return new FragUasChinaPageBinding((RelativeLayout) rootView, btUpdateRealNameState,
          tvUasChinaRealNameStatusTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

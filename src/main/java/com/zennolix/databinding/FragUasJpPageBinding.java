/*
 * Binds frag_uas_jp_page, exposing a get button, a set button and a tip text view inside a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind checks each child by id
 * in turn before the private constructor runs, so a returned binding never holds a null view.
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

public final class FragUasJpPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGetRegistrationNumber;

  @NonNull
  public final Button btSetRegistrationNumber;

  @NonNull
  public final TextView tvUaImportTip;

  private FragUasJpPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btGetRegistrationNumber, @NonNull Button btSetRegistrationNumber,
      @NonNull TextView tvUaImportTip) {
    this.rootView = rootView;
    this.btGetRegistrationNumber = btGetRegistrationNumber;
    this.btSetRegistrationNumber = btSetRegistrationNumber;
    this.tvUaImportTip = tvUaImportTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasJpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets default layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasJpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; attaching happens in the branch below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.frag_uas_jp_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasJpPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order is get button, set button, tip text. If both buttons are missing, the block is
      // left at bt_get_registration_number and the set button is never searched.
      id = R.id.bt_get_registration_number;
      Button btGetRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btGetRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.bt_set_registration_number;
      Button btSetRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btSetRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_ua_import_tip;
      TextView tvUaImportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUaImportTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new FragUasJpPageBinding((RelativeLayout) rootView, btGetRegistrationNumber,
          btSetRegistrationNumber, tvUaImportTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

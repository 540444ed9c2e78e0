/*
 * Gives typed access to the eight child views of the frag_security_code_page layout: four buttons,
 * a NestedScrollView, a ProgressBar and two text views under a ConstraintLayout root. Inflation
 * always goes through bind. bind checks each id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException that names the first missing id.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * The only constructor is private, so an instance exists only after bind has found all eight
 * views, and none of the public fields is ever null.
 */
public final class FragSecurityCodePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnModifyPassword;

    @NonNull
    public final Button btnResetPassword;

    @NonNull
    public final Button btnSetPassword;

    @NonNull
    public final Button btnVerifyPassword;

    @NonNull
    public final NestedScrollView nvBtnList;

    @NonNull
    public final ProgressBar operateProcess;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final TextView tvDeviceStatusTip;

    private FragSecurityCodePageBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnModifyPassword, @NonNull Button btnResetPassword,
        @NonNull Button btnSetPassword, @NonNull Button btnVerifyPassword,
        @NonNull NestedScrollView nvBtnList, @NonNull ProgressBar operateProcess,
        @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceStatusTip) {
      this.rootView = rootView;
      this.btnModifyPassword = btnModifyPassword;
      this.btnResetPassword = btnResetPassword;
      this.btnSetPassword = btnSetPassword;
      this.btnVerifyPassword = btnVerifyPassword;
      this.nvBtnList = nvBtnList;
      this.operateProcess = operateProcess;
      this.tvDeviceStatus = tvDeviceStatus;
      this.tvDeviceStatusTip = tvDeviceStatusTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragSecurityCodePageBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the layout_ attributes on the layout's root element produce no
      // LayoutParams, so whoever adds the returned root to a container later has to supply them.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSecurityCodePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is still passed with attachToRoot false so that it can build the root's
      // LayoutParams. Attaching is done separately so that bind receives the inflated root and not
      // the parent.
      View root = inflater.inflate(R.layout.frag_security_code_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragSecurityCodePageBinding bind(@NonNull View rootView) {
      // Keeps the id of the first missing child view for the error message.
      int id;
      // Each lookup writes its id into id before searching, so breaking out at any check leaves
      // exactly the id of the view that was not found for the message below.
      missingId: {
        id = R.id.btn_modify_password;
        // The result is cast to Button at this assignment, so a view of an unrelated class
        // carrying this id throws ClassCastException here rather than being reported as missing.
        Button btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnModifyPassword == null) {
          break missingId;
        }

        id = R.id.btn_reset_password;
        Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnResetPassword == null) {
          break missingId;
        }

        id = R.id.btn_set_password;
        Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnSetPassword == null) {
          break missingId;
        }

        id = R.id.btn_verify_password;
        Button btnVerifyPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnVerifyPassword == null) {
          break missingId;
        }

        id = R.id.nv_btn_list;
        NestedScrollView nvBtnList = ViewBindings.findChildViewById(rootView, id);
        if (nvBtnList == null) {
          break missingId;
        }

        id = R.id.operate_process;
        ProgressBar operateProcess = ViewBindings.findChildViewById(rootView, id);
        if (operateProcess == null) {
          break missingId;
        }

        id = R.id.tv_device_status;
        TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceStatus == null) {
          break missingId;
        }

        id = R.id.tv_device_status_tip;
        TextView tvDeviceStatusTip = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceStatusTip == null) {
          break missingId;
        }

        // Reached only when all eight lookups succeed. The cast requires the root passed to bind
        // to be a ConstraintLayout.
        return new FragSecurityCodePageBinding((ConstraintLayout) rootView, btnModifyPassword,
            btnResetPassword, btnSetPassword, btnVerifyPassword, nvBtnList, operateProcess,
            tvDeviceStatus, tvDeviceStatusTip);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName gives the full package:type/entry name. For example, if btn_reset_password
      // is absent, the message ends in id/btn_reset_password, even when views checked later are
      // missing too.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

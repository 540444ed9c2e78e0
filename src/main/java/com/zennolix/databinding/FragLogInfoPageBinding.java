/*
 * Holds final references to the five views of the frag_log_info_page layout under a
 * ConstraintLayout root: three buttons, a NestedScrollView and the log text view. inflate builds
 * the tree from R.layout.frag_log_info_page and hands its root to bind. bind returns a binding
 * only when all five views are found and otherwise throws with the first missing ID.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragLogInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLogInfo;

  @NonNull
  public final Button btnTestJavaCrash;

  @NonNull
  public final Button btnTestNativeCrash;

  @NonNull
  public final NestedScrollView logInfoButtonList;

  @NonNull
  public final TextView tvLogInfo;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private FragLogInfoPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetLogInfo,
      @NonNull Button btnTestJavaCrash, @NonNull Button btnTestNativeCrash,
      @NonNull NestedScrollView logInfoButtonList, @NonNull TextView tvLogInfo) {
    this.rootView = rootView;
    this.btnGetLogInfo = btnGetLogInfo;
    this.btnTestJavaCrash = btnTestJavaCrash;
    this.btnTestNativeCrash = btnTestNativeCrash;
    this.logInfoButtonList = logInfoButtonList;
    this.tvLogInfo = tvLogInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLogInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLogInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_log_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLogInfoPageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Each lookup records its ID in id first, so a break leaves the missing ID there; the order is
    // btn_get_log_info, the two crash buttons, log_info_button_list, then tv_log_info, and only
    // the first gap is reported.
    missingId: {
      id = R.id.btn_get_log_info;
      Button btnGetLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLogInfo == null) {
        break missingId;
      }

      id = R.id.btn_test_java_crash;
      Button btnTestJavaCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestJavaCrash == null) {
        break missingId;
      }

      id = R.id.btn_test_native_crash;
      Button btnTestNativeCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNativeCrash == null) {
        break missingId;
      }

      id = R.id.log_info_button_list;
      NestedScrollView logInfoButtonList = ViewBindings.findChildViewById(rootView, id);
      if (logInfoButtonList == null) {
        break missingId;
      }

      id = R.id.tv_log_info;
      TextView tvLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInfo == null) {
        break missingId;
      }

      // The three Button arguments share a type, so their order must match the constructor's or
      // they would be bound to the wrong fields.
      return new FragLogInfoPageBinding((ConstraintLayout) rootView, btnGetLogInfo,
          btnTestJavaCrash, btnTestNativeCrash, logInfoButtonList, tvLogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view, e.g. one ending in
    // ":id/tv_log_info".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

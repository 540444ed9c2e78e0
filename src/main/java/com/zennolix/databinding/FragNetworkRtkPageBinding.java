/*
 * Binds the frag_network_rtk_page layout to nine typed views: seven buttons, a NestedScrollView
 * and a TextView. Each inflate overload builds the tree and delegates to bind, which resolves the
 * nine ids one after another and either constructs the binding or throws, naming the first id not
 * found. The result only holds view references; listeners and text are left for the caller to set.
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

public final class FragNetworkRtkPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetCustomNetworkRtkSettings;

  @NonNull
  public final Button btnStartCmccRtkService;

  @NonNull
  public final Button btnStartCustomNetworkRtkService;

  @NonNull
  public final Button btnStartQxNetworkRtkService;

  @NonNull
  public final Button btnStopCmccRtkService;

  @NonNull
  public final Button btnStopCustomNetworkRtkService;

  @NonNull
  public final Button btnStopQxNetworkRtkService;

  @NonNull
  public final NestedScrollView networkRtkButtonList;

  @NonNull
  public final TextView textNetworkRtkInfo;

  /**
   * Private, so bind is the only caller; it passes views it has already found, in the same order
   * as the field declarations.
   */
  private FragNetworkRtkPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetCustomNetworkRtkSettings, @NonNull Button btnStartCmccRtkService,
      @NonNull Button btnStartCustomNetworkRtkService, @NonNull Button btnStartQxNetworkRtkService,
      @NonNull Button btnStopCmccRtkService, @NonNull Button btnStopCustomNetworkRtkService,
      @NonNull Button btnStopQxNetworkRtkService, @NonNull NestedScrollView networkRtkButtonList,
      @NonNull TextView textNetworkRtkInfo) {
    this.rootView = rootView;
    this.btnSetCustomNetworkRtkSettings = btnSetCustomNetworkRtkSettings;
    this.btnStartCmccRtkService = btnStartCmccRtkService;
    this.btnStartCustomNetworkRtkService = btnStartCustomNetworkRtkService;
    this.btnStartQxNetworkRtkService = btnStartQxNetworkRtkService;
    this.btnStopCmccRtkService = btnStopCmccRtkService;
    this.btnStopCustomNetworkRtkService = btnStopCustomNetworkRtkService;
    this.btnStopQxNetworkRtkService = btnStopQxNetworkRtkService;
    this.networkRtkButtonList = networkRtkButtonList;
    this.textNetworkRtkInfo = textNetworkRtkInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNetworkRtkPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNetworkRtkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns the layout root rather than the parent. When attachToParent is
    // true the root is added afterwards, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.frag_network_rtk_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNetworkRtkPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // Nine lookups run in declaration order, and with several views missing the earliest one is
    // reported, for example btn_set_custom_network_rtk_settings before btn_start_cmcc_rtk_service.
    missingId: {
      id = R.id.btn_set_custom_network_rtk_settings;
      Button btnSetCustomNetworkRtkSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCustomNetworkRtkSettings == null) {
        break missingId;
      }

      id = R.id.btn_start_cmcc_rtk_service;
      Button btnStartCmccRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCmccRtkService == null) {
        break missingId;
      }

      id = R.id.btn_start_custom_network_rtk_service;
      Button btnStartCustomNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCustomNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_start_qx_network_rtk_service;
      Button btnStartQxNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQxNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_cmcc_rtk_service;
      Button btnStopCmccRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCmccRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_custom_network_rtk_service;
      Button btnStopCustomNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCustomNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_qx_network_rtk_service;
      Button btnStopQxNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopQxNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.network_rtk_button_list;
      // Lookups search every descendant of rootView, so nesting, such as buttons placed inside
      // this scroll view, does not affect whether they are found.
      NestedScrollView networkRtkButtonList = ViewBindings.findChildViewById(rootView, id);
      if (networkRtkButtonList == null) {
        break missingId;
      }

      id = R.id.text_network_rtk_info;
      // A view under text_network_rtk_info that is not a TextView fails this assignment with
      // ClassCastException rather than the missing-view error.
      TextView textNetworkRtkInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkRtkInfo == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed. The cast requires a ConstraintLayout root.
      return new FragNetworkRtkPageBinding((ConstraintLayout) rootView,
          btnSetCustomNetworkRtkSettings, btnStartCmccRtkService, btnStartCustomNetworkRtkService,
          btnStartQxNetworkRtkService, btnStopCmccRtkService, btnStopCustomNetworkRtkService,
          btnStopQxNetworkRtkService, networkRtkButtonList, textNetworkRtkInfo);
    }
    // Converts the failing int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view. Its message ends in the entry
    // name, for example id/text_network_rtk_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

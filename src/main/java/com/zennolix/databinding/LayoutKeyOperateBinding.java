/*
 * Binds a key operation panel layout: a LinearLayout root holding eight buttons, three spinners
 * and four text views, each handed to callers as a typed final field. An instance comes from
 * inflate, which creates the root and optionally attaches it, or from bind on an existing root.
 * bind looks up the fifteen children one by one in a fixed order, stops at the first one that is
 * absent and reports it by resource name. Nothing is built unless every lookup succeeds.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Implements ViewBinding so code that handles bindings generically can get the panel root from
 * getRoot.
 */
public final class LayoutKeyOperateBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a layout with another root type fails that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btAddCommand;

  @NonNull
  public final Button btGet;

  @NonNull
  public final Button btGpscoord;

  @NonNull
  public final Button btListen;

  @NonNull
  public final Button btSet;

  @NonNull
  public final Button btUnlistenall;

  @NonNull
  public final Button btnClearlog;

  @NonNull
  public final Spinner spIndex;

  @NonNull
  public final Spinner spSubindex;

  @NonNull
  public final Spinner spSubtype;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubtype;

  @NonNull
  public final TextView tvTip;

  /**
   * Private: instances exist only through bind, so every field is guaranteed non-null once an
   * object exists.
   */
  private LayoutKeyOperateBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull Button btAddCommand, @NonNull Button btGet, @NonNull Button btGpscoord,
      @NonNull Button btListen, @NonNull Button btSet, @NonNull Button btUnlistenall,
      @NonNull Button btnClearlog, @NonNull Spinner spIndex, @NonNull Spinner spSubindex,
      @NonNull Spinner spSubtype, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvSubtype, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btAddCommand = btAddCommand;
    this.btGet = btGet;
    this.btGpscoord = btGpscoord;
    this.btListen = btListen;
    this.btSet = btSet;
    this.btUnlistenall = btUnlistenall;
    this.btnClearlog = btnClearlog;
    this.spIndex = spIndex;
    this.spSubindex = spSubindex;
    this.spSubtype = spSubtype;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvSubtype = tvSubtype;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file cannot be applied, and the
    // panel is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the panel root itself and bind
    // gets the right view. Attachment is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_key_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the panel root itself, not an ancestor, because it is cast to LinearLayout
   * and used as the root of the lookups.
   */
  @NonNull
  public static LayoutKeyOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if all the buttons are present but sp_index is missing, the first eight lookups
      // succeed, id is left at R.id.sp_index, and the remaining six are skipped.
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_add_command;
      Button btAddCommand = ViewBindings.findChildViewById(rootView, id);
      if (btAddCommand == null) {
        break missingId;
      }

      id = R.id.bt_get;
      Button btGet = ViewBindings.findChildViewById(rootView, id);
      if (btGet == null) {
        break missingId;
      }

      id = R.id.bt_gpscoord;
      Button btGpscoord = ViewBindings.findChildViewById(rootView, id);
      if (btGpscoord == null) {
        break missingId;
      }

      id = R.id.bt_listen;
      Button btListen = ViewBindings.findChildViewById(rootView, id);
      if (btListen == null) {
        break missingId;
      }

      id = R.id.bt_set;
      Button btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_unlistenall;
      Button btUnlistenall = ViewBindings.findChildViewById(rootView, id);
      if (btUnlistenall == null) {
        break missingId;
      }

      id = R.id.btn_clearlog;
      Button btnClearlog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearlog == null) {
        break missingId;
      }

      id = R.id.sp_index;
      // Each lookup is assigned to its declared widget type. A view with the right id but a
      // different class, such as a TextView under sp_index, fails with ClassCastException rather
      // than being reported as missing.
      Spinner spIndex = ViewBindings.findChildViewById(rootView, id);
      if (spIndex == null) {
        break missingId;
      }

      id = R.id.sp_subindex;
      Spinner spSubindex = ViewBindings.findChildViewById(rootView, id);
      if (spSubindex == null) {
        break missingId;
      }

      id = R.id.sp_subtype;
      Spinner spSubtype = ViewBindings.findChildViewById(rootView, id);
      if (spSubtype == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_subtype;
      TextView tvSubtype = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtype == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutKeyOperateBinding((LinearLayout) rootView, btAction, btAddCommand, btGet,
          btGpscoord, btListen, btSet, btUnlistenall, btnClearlog, spIndex, spSubindex, spSubtype,
          tvName, tvResult, tvSubtype, tvTip);
    }
    // id still holds the failed lookup, so the message names exactly one view even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

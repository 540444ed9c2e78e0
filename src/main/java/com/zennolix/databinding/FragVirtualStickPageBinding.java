/*
 * Binds the frag_virtual_stick_page layout to a holder object that exposes its root
 * ConstraintLayout and fifteen child views as typed final fields: ten buttons, two
 * OnScreenJoystick controls, two text views and one scroll view. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves every child by id once, so later code reads the fields
 * instead of searching the view tree again. If any child is absent, bind fails at once and names
 * the missing id's resource.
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
import com.zennolix.aircraft.virtualstick.OnScreenJoystick;

/**
 * Instances come only from bind, since the constructor is private. Every field is set once and
 * never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class FragVirtualStickPageBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDisableVirtualStick;

  @NonNull
  public final Button btnDisableVirtualStickAdvancedMode;

  @NonNull
  public final Button btnEnableVirtualStick;

  @NonNull
  public final Button btnEnableVirtualStickAdvancedMode;

  @NonNull
  public final Button btnLanding;

  @NonNull
  public final Button btnSendVirtualStickAdvancedParam;

  @NonNull
  public final Button btnSetVirtualStickAdvancedParam;

  @NonNull
  public final Button btnSetVirtualStickSpeedLevel;

  @NonNull
  public final Button btnTakeOff;

  @NonNull
  public final Button btnUseRcStick;

  /**
   * Both joystick fields use the app's OnScreenJoystick class, so the views found under these ids
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OnScreenJoystick leftStickView;

  @NonNull
  public final OnScreenJoystick rightStickView;

  @NonNull
  public final TextView simulatorStateInfoTv;

  @NonNull
  public final NestedScrollView stickButtonList;

  @NonNull
  public final TextView virtualStickInfoTv;

  /**
   * Takes views that bind has already resolved and checked for null; the constructor itself checks
   * nothing.
   */
  private FragVirtualStickPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDisableVirtualStick,
      @NonNull Button btnDisableVirtualStickAdvancedMode, @NonNull Button btnEnableVirtualStick,
      @NonNull Button btnEnableVirtualStickAdvancedMode, @NonNull Button btnLanding,
      @NonNull Button btnSendVirtualStickAdvancedParam, @NonNull Button btnSetVirtualStickAdvancedParam,
      @NonNull Button btnSetVirtualStickSpeedLevel, @NonNull Button btnTakeOff, @NonNull Button btnUseRcStick,
      @NonNull OnScreenJoystick leftStickView, @NonNull OnScreenJoystick rightStickView,
      @NonNull TextView simulatorStateInfoTv, @NonNull NestedScrollView stickButtonList,
      @NonNull TextView virtualStickInfoTv) {
    this.rootView = rootView;
    this.btnDisableVirtualStick = btnDisableVirtualStick;
    this.btnDisableVirtualStickAdvancedMode = btnDisableVirtualStickAdvancedMode;
    this.btnEnableVirtualStick = btnEnableVirtualStick;
    this.btnEnableVirtualStickAdvancedMode = btnEnableVirtualStickAdvancedMode;
    this.btnLanding = btnLanding;
    this.btnSendVirtualStickAdvancedParam = btnSendVirtualStickAdvancedParam;
    this.btnSetVirtualStickAdvancedParam = btnSetVirtualStickAdvancedParam;
    this.btnSetVirtualStickSpeedLevel = btnSetVirtualStickSpeedLevel;
    this.btnTakeOff = btnTakeOff;
    this.btnUseRcStick = btnUseRcStick;
    this.leftStickView = leftStickView;
    this.rightStickView = rightStickView;
    this.simulatorStateInfoTv = simulatorStateInfoTv;
    this.stickButtonList = stickButtonList;
    this.virtualStickInfoTv = virtualStickInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragVirtualStickPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVirtualStickPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true. The parent only
    // supplies layout params for the root here. Attaching is done separately below, so bind
    // receives the layout's own root rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.frag_virtual_stick_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVirtualStickPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and break leaves the
    // block, id still holds that view's id. The order of these steps therefore decides which id is
    // reported when several views are missing: the earliest in this sequence wins.
    missingId: {
      id = R.id.btn_disable_virtual_stick;
      Button btnDisableVirtualStick = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableVirtualStick == null) {
        break missingId;
      }

      id = R.id.btn_disable_virtual_stick_advanced_mode;
      Button btnDisableVirtualStickAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableVirtualStickAdvancedMode == null) {
        break missingId;
      }

      id = R.id.btn_enable_virtual_stick;
      Button btnEnableVirtualStick = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableVirtualStick == null) {
        break missingId;
      }

      id = R.id.btn_enable_virtual_stick_advanced_mode;
      Button btnEnableVirtualStickAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableVirtualStickAdvancedMode == null) {
        break missingId;
      }

      id = R.id.btn_landing;
      Button btnLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnLanding == null) {
        break missingId;
      }

      id = R.id.btn_send_virtual_stick_advanced_param;
      Button btnSendVirtualStickAdvancedParam = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVirtualStickAdvancedParam == null) {
        break missingId;
      }

      id = R.id.btn_set_virtual_stick_advanced_param;
      Button btnSetVirtualStickAdvancedParam = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVirtualStickAdvancedParam == null) {
        break missingId;
      }

      id = R.id.btn_set_virtual_stick_speed_level;
      Button btnSetVirtualStickSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVirtualStickSpeedLevel == null) {
        break missingId;
      }

      id = R.id.btn_take_off;
      Button btnTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOff == null) {
        break missingId;
      }

      id = R.id.btn_use_rc_stick;
      Button btnUseRcStick = ViewBindings.findChildViewById(rootView, id);
      if (btnUseRcStick == null) {
        break missingId;
      }

      id = R.id.left_stick_view;
      OnScreenJoystick leftStickView = ViewBindings.findChildViewById(rootView, id);
      if (leftStickView == null) {
        break missingId;
      }

      id = R.id.right_stick_view;
      OnScreenJoystick rightStickView = ViewBindings.findChildViewById(rootView, id);
      if (rightStickView == null) {
        break missingId;
      }

      id = R.id.simulator_state_info_tv;
      TextView simulatorStateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (simulatorStateInfoTv == null) {
        break missingId;
      }

      id = R.id.stick_button_list;
      NestedScrollView stickButtonList = ViewBindings.findChildViewById(rootView, id);
      if (stickButtonList == null) {
        break missingId;
      }

      id = R.id.virtual_stick_info_tv;
      TextView virtualStickInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (virtualStickInfoTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragVirtualStickPageBinding((ConstraintLayout) rootView, btnDisableVirtualStick,
          btnDisableVirtualStickAdvancedMode, btnEnableVirtualStick, btnEnableVirtualStickAdvancedMode, btnLanding,
          btnSendVirtualStickAdvancedParam, btnSetVirtualStickAdvancedParam, btnSetVirtualStickSpeedLevel, btnTakeOff,
          btnUseRcStick, leftStickView, rightStickView, simulatorStateInfoTv, stickButtonList, virtualStickInfoTv);
    }
    // Example: if btn_landing is absent, the first four lookups succeed and id holds
    // R.id.btn_landing. getResourceName then turns it into a full name of the form
    // package:id/btn_landing for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

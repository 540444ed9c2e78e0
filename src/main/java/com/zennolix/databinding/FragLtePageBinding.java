/*
 * Binds the views of the frag_lte_page layout to typed fields, so callers reach its nine buttons,
 * two scroll views and two text views without repeated lookups. Either inflate overload loads the
 * layout and hands the root to bind. bind resolves each child id in a fixed order and calls the
 * private constructor only when all thirteen are found. The first id that cannot be found stops
 * the lookups and surfaces as a NullPointerException naming that resource. Every field is final
 * and set once, so a binding always reflects the view tree it was built from.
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

public final class FragLtePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the supplied view to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearAcLtePrivatizationServerInfo;

  @NonNull
  public final Button btnClearRcLtePrivatizationServerInfo;

  @NonNull
  public final Button btnGetLteAuthenticationVerificationCode;

  @NonNull
  public final Button btnGetLteEnhancedTransmissionType;

  @NonNull
  public final Button btnSetLteAcPrivatizationServerInfo;

  @NonNull
  public final Button btnSetLteEnhancedTransmissionType;

  @NonNull
  public final Button btnSetLteRcPrivatizationServerInfo;

  @NonNull
  public final Button btnStartLteAuthentication;

  @NonNull
  public final Button btnUpdateLteAuthenticationInfo;

  @NonNull
  public final NestedScrollView lteButtonList;

  @NonNull
  public final TextView lteMsg;

  @NonNull
  public final NestedScrollView lteText;

  @NonNull
  public final TextView lteToast;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragLtePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearAcLtePrivatizationServerInfo,
      @NonNull Button btnClearRcLtePrivatizationServerInfo,
      @NonNull Button btnGetLteAuthenticationVerificationCode,
      @NonNull Button btnGetLteEnhancedTransmissionType,
      @NonNull Button btnSetLteAcPrivatizationServerInfo,
      @NonNull Button btnSetLteEnhancedTransmissionType,
      @NonNull Button btnSetLteRcPrivatizationServerInfo,
      @NonNull Button btnStartLteAuthentication,
      @NonNull Button btnUpdateLteAuthenticationInfo,
      @NonNull NestedScrollView lteButtonList, @NonNull TextView lteMsg,
      @NonNull NestedScrollView lteText, @NonNull TextView lteToast) {
    this.rootView = rootView;
    this.btnClearAcLtePrivatizationServerInfo = btnClearAcLtePrivatizationServerInfo;
    this.btnClearRcLtePrivatizationServerInfo = btnClearRcLtePrivatizationServerInfo;
    this.btnGetLteAuthenticationVerificationCode = btnGetLteAuthenticationVerificationCode;
    this.btnGetLteEnhancedTransmissionType = btnGetLteEnhancedTransmissionType;
    this.btnSetLteAcPrivatizationServerInfo = btnSetLteAcPrivatizationServerInfo;
    this.btnSetLteEnhancedTransmissionType = btnSetLteEnhancedTransmissionType;
    this.btnSetLteRcPrivatizationServerInfo = btnSetLteRcPrivatizationServerInfo;
    this.btnStartLteAuthentication = btnStartLteAuthentication;
    this.btnUpdateLteAuthenticationInfo = btnUpdateLteAuthenticationInfo;
    this.lteButtonList = lteButtonList;
    this.lteMsg = lteMsg;
    this.lteText = lteText;
    this.lteToast = lteToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLtePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no LayoutParams built for a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLtePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds LayoutParams that match it. Attaching is done
    // by hand below, because inflating with attach set returns the parent rather than the layout
    // root that bind must receive.
    View root = inflater.inflate(R.layout.frag_lte_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLtePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id on the
    // first view that was not found, and later lookups are skipped. Example: if
    // btn_get_lte_enhanced_transmission_type is absent, the first three lookups succeed, the
    // fourth breaks, and the exception names that id.
    missingId: {
      id = R.id.btn_clear_ac_lte_privatization_server_info;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      Button btnClearAcLtePrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAcLtePrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_clear_rc_lte_privatization_server_info;
      Button btnClearRcLtePrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRcLtePrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_get_lte_authentication_verification_code;
      Button btnGetLteAuthenticationVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLteAuthenticationVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_get_lte_enhanced_transmission_type;
      Button btnGetLteEnhancedTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLteEnhancedTransmissionType == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_ac_privatization_server_info;
      Button btnSetLteAcPrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteAcPrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_enhanced_transmission_type;
      Button btnSetLteEnhancedTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteEnhancedTransmissionType == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_rc_privatization_server_info;
      Button btnSetLteRcPrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteRcPrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_start_lte_authentication;
      Button btnStartLteAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLteAuthentication == null) {
        break missingId;
      }

      id = R.id.btn_update_lte_authentication_info;
      Button btnUpdateLteAuthenticationInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLteAuthenticationInfo == null) {
        break missingId;
      }

      id = R.id.lte_button_list;
      NestedScrollView lteButtonList = ViewBindings.findChildViewById(rootView, id);
      if (lteButtonList == null) {
        break missingId;
      }

      id = R.id.lte_msg;
      TextView lteMsg = ViewBindings.findChildViewById(rootView, id);
      if (lteMsg == null) {
        break missingId;
      }

      id = R.id.lte_text;
      NestedScrollView lteText = ViewBindings.findChildViewById(rootView, id);
      if (lteText == null) {
        break missingId;
      }

      id = R.id.lte_toast;
      TextView lteToast = ViewBindings.findChildViewById(rootView, id);
      if (lteToast == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragLtePageBinding((ConstraintLayout) rootView,
          btnClearAcLtePrivatizationServerInfo, btnClearRcLtePrivatizationServerInfo,
          btnGetLteAuthenticationVerificationCode, btnGetLteEnhancedTransmissionType,
          btnSetLteAcPrivatizationServerInfo, btnSetLteEnhancedTransmissionType,
          btnSetLteRcPrivatizationServerInfo, btnStartLteAuthentication,
          btnUpdateLteAuthenticationInfo, lteButtonList, lteMsg, lteText, lteToast);
    }
    // Reached only through a break. Turns the numeric id into its package:type/entry resource name
    // for the message. The local missingId does not clash with the block label, because labels
    // live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

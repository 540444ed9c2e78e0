/*
 * Binds the frag_fly_safe_page layout, a ConstraintLayout root holding 23 required views: 11
 * Buttons, 9 TextViews and 3 NestedScrollViews. Either inflate overload inflates the layout
 * without attaching it through the inflater, adds it to the parent only on request, and hands the
 * root to bind. bind looks up each view by ID in the order the constructor takes them. It leaves
 * at the first null and throws with that view's resource name, so no partial binding is ever
 * built. A returned binding holds only final, non-null references and does nothing with the views
 * it holds.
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

public final class FragFlySafePageBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the ID order used in bind. Each holds the view found under the ID with the
   * matching snake_case name, e.g. btnSync under R.id.btn_sync.
   */
  @NonNull
  public final TextView aircraftFlyZoneLicenseInfo;

  /**
   * The 11 Button fields run from here through btnUnlockAuthorizationFlyZone. Each lookup assigns
   * without a cast, so a layout view of another class under that ID throws ClassCastException in
   * bind.
   */
  @NonNull
  public final Button btnDeleteFlyZoneLicensesFromAircraft;

  @NonNull
  public final Button btnDownloadFlyZoneLicensesFromServer;

  @NonNull
  public final Button btnGetFlyZonesInSurroundingArea;

  @NonNull
  public final Button btnHideOrShowAllFlyZoneInfo;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Button btnPullFlyZoneLicensesFromAircraft;

  @NonNull
  public final Button btnPushFlyZoneLicensesToAircraft;

  @NonNull
  public final Button btnSetFlyZoneLicensesEnabled;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnUnlockAllEnhancedWarningFlyZone;

  @NonNull
  public final Button btnUnlockAuthorizationFlyZone;

  @NonNull
  public final TextView databaseInfoAircraft;

  @NonNull
  public final TextView databaseInfoSdk;

  /**
   * One of three NestedScrollView fields, along with lteFlyZoneText and lteText. bind requires the
   * view under each of these IDs to be the androidx.core NestedScrollView, not the platform
   * ScrollView.
   */
  @NonNull
  public final NestedScrollView flySafeButtonList;

  @NonNull
  public final TextView flySafeNotificationMsg;

  @NonNull
  public final TextView flyZoneInfo;

  @NonNull
  public final NestedScrollView lteFlyZoneText;

  @NonNull
  public final NestedScrollView lteText;

  @NonNull
  public final TextView lteToast;

  @NonNull
  public final TextView serverFlyZoneLicenseInfo;

  @NonNull
  public final TextView sysnAndImportInfo;

  @NonNull
  public final TextView updateState;

  /**
   * Takes the 23 views positionally after the root. Many share a type, so a swapped pair of
   * Buttons or TextViews in the call from bind would compile yet wire each field to the wrong
   * view. Keep this parameter list, the field list and the call in bind in the same order.
   */
  private FragFlySafePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aircraftFlyZoneLicenseInfo,
      @NonNull Button btnDeleteFlyZoneLicensesFromAircraft,
      @NonNull Button btnDownloadFlyZoneLicensesFromServer,
      @NonNull Button btnGetFlyZonesInSurroundingArea, @NonNull Button btnHideOrShowAllFlyZoneInfo,
      @NonNull Button btnImport, @NonNull Button btnPullFlyZoneLicensesFromAircraft,
      @NonNull Button btnPushFlyZoneLicensesToAircraft,
      @NonNull Button btnSetFlyZoneLicensesEnabled, @NonNull Button btnSync,
      @NonNull Button btnUnlockAllEnhancedWarningFlyZone,
      @NonNull Button btnUnlockAuthorizationFlyZone, @NonNull TextView databaseInfoAircraft,
      @NonNull TextView databaseInfoSdk, @NonNull NestedScrollView flySafeButtonList,
      @NonNull TextView flySafeNotificationMsg, @NonNull TextView flyZoneInfo,
      @NonNull NestedScrollView lteFlyZoneText, @NonNull NestedScrollView lteText,
      @NonNull TextView lteToast, @NonNull TextView serverFlyZoneLicenseInfo,
      @NonNull TextView sysnAndImportInfo, @NonNull TextView updateState) {
    this.rootView = rootView;
    this.aircraftFlyZoneLicenseInfo = aircraftFlyZoneLicenseInfo;
    this.btnDeleteFlyZoneLicensesFromAircraft = btnDeleteFlyZoneLicensesFromAircraft;
    this.btnDownloadFlyZoneLicensesFromServer = btnDownloadFlyZoneLicensesFromServer;
    this.btnGetFlyZonesInSurroundingArea = btnGetFlyZonesInSurroundingArea;
    this.btnHideOrShowAllFlyZoneInfo = btnHideOrShowAllFlyZoneInfo;
    this.btnImport = btnImport;
    this.btnPullFlyZoneLicensesFromAircraft = btnPullFlyZoneLicensesFromAircraft;
    this.btnPushFlyZoneLicensesToAircraft = btnPushFlyZoneLicensesToAircraft;
    this.btnSetFlyZoneLicensesEnabled = btnSetFlyZoneLicensesEnabled;
    this.btnSync = btnSync;
    this.btnUnlockAllEnhancedWarningFlyZone = btnUnlockAllEnhancedWarningFlyZone;
    this.btnUnlockAuthorizationFlyZone = btnUnlockAuthorizationFlyZone;
    this.databaseInfoAircraft = databaseInfoAircraft;
    this.databaseInfoSdk = databaseInfoSdk;
    this.flySafeButtonList = flySafeButtonList;
    this.flySafeNotificationMsg = flySafeNotificationMsg;
    this.flyZoneInfo = flyZoneInfo;
    this.lteFlyZoneText = lteFlyZoneText;
    this.lteText = lteText;
    this.lteToast = lteToast;
    this.serverFlyZoneLicenseInfo = serverFlyZoneLicenseInfo;
    this.sysnAndImportInfo = sysnAndImportInfo;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received on every call; this is the view to add
    // to a container.
    return rootView;
  }

  @NonNull
  public static FragFlySafePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the layout's root are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFlySafePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the new root rather than the
    // parent. With attachToParent true, the root is then added through addView, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.frag_fly_safe_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFlySafePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.aircraft_fly_zone_license_info;
      // Each lookup searches beneath rootView and yields null when the ID is absent. A null jumps
      // past the return, with id still naming the view just tried.
      TextView aircraftFlyZoneLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (aircraftFlyZoneLicenseInfo == null) {
        break missingId;
      }

      id = R.id.btn_delete_fly_zone_licenses_from_aircraft;
      Button btnDeleteFlyZoneLicensesFromAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFlyZoneLicensesFromAircraft == null) {
        break missingId;
      }

      id = R.id.btn_download_fly_zone_licenses_from_server;
      Button btnDownloadFlyZoneLicensesFromServer = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFlyZoneLicensesFromServer == null) {
        break missingId;
      }

      id = R.id.btn_get_fly_zones_in_surrounding_area;
      Button btnGetFlyZonesInSurroundingArea = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFlyZonesInSurroundingArea == null) {
        break missingId;
      }

      id = R.id.btn_hide_or_show_all_fly_zone_info;
      Button btnHideOrShowAllFlyZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnHideOrShowAllFlyZoneInfo == null) {
        break missingId;
      }

      id = R.id.btn_import;
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_pull_fly_zone_licenses_from_aircraft;
      Button btnPullFlyZoneLicensesFromAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPullFlyZoneLicensesFromAircraft == null) {
        break missingId;
      }

      id = R.id.btn_push_fly_zone_licenses_to_aircraft;
      Button btnPushFlyZoneLicensesToAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPushFlyZoneLicensesToAircraft == null) {
        break missingId;
      }

      id = R.id.btn_set_fly_zone_licenses_enabled;
      Button btnSetFlyZoneLicensesEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFlyZoneLicensesEnabled == null) {
        break missingId;
      }

      // Worked case: if btn_sync is missing, the nine lookups above succeed, id becomes
      // R.id.btn_sync, findChildViewById returns null and control leaves the block. The 13 later
      // IDs are never checked, so a second missing view shows up only after this one is restored.
      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_unlock_all_enhanced_warning_fly_zone;
      Button btnUnlockAllEnhancedWarningFlyZone = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllEnhancedWarningFlyZone == null) {
        break missingId;
      }

      id = R.id.btn_unlock_authorization_fly_zone;
      Button btnUnlockAuthorizationFlyZone = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAuthorizationFlyZone == null) {
        break missingId;
      }

      id = R.id.database_info_aircraft;
      TextView databaseInfoAircraft = ViewBindings.findChildViewById(rootView, id);
      if (databaseInfoAircraft == null) {
        break missingId;
      }

      id = R.id.database_info_sdk;
      TextView databaseInfoSdk = ViewBindings.findChildViewById(rootView, id);
      if (databaseInfoSdk == null) {
        break missingId;
      }

      // First of the NestedScrollView lookups. The assignment to the declared type throws
      // ClassCastException if the view under this ID is another class, and nothing here catches
      // it.
      id = R.id.fly_safe_button_list;
      NestedScrollView flySafeButtonList = ViewBindings.findChildViewById(rootView, id);
      if (flySafeButtonList == null) {
        break missingId;
      }

      id = R.id.fly_safe_notification_msg;
      TextView flySafeNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (flySafeNotificationMsg == null) {
        break missingId;
      }

      id = R.id.fly_zone_info;
      TextView flyZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (flyZoneInfo == null) {
        break missingId;
      }

      id = R.id.lte_fly_zone_text;
      NestedScrollView lteFlyZoneText = ViewBindings.findChildViewById(rootView, id);
      if (lteFlyZoneText == null) {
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

      id = R.id.server_fly_zone_license_info;
      TextView serverFlyZoneLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (serverFlyZoneLicenseInfo == null) {
        break missingId;
      }

      id = R.id.sysn_and_import_info;
      TextView sysnAndImportInfo = ViewBindings.findChildViewById(rootView, id);
      if (sysnAndImportInfo == null) {
        break missingId;
      }

      id = R.id.update_state;
      TextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // Runs only when all 23 lookups returned a view. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragFlySafePageBinding((ConstraintLayout) rootView, aircraftFlyZoneLicenseInfo,
          btnDeleteFlyZoneLicensesFromAircraft, btnDownloadFlyZoneLicensesFromServer,
          btnGetFlyZonesInSurroundingArea, btnHideOrShowAllFlyZoneInfo, btnImport,
          btnPullFlyZoneLicensesFromAircraft, btnPushFlyZoneLicensesToAircraft,
          btnSetFlyZoneLicensesEnabled, btnSync, btnUnlockAllEnhancedWarningFlyZone,
          btnUnlockAuthorizationFlyZone, databaseInfoAircraft, databaseInfoSdk, flySafeButtonList,
          flySafeNotificationMsg, flyZoneInfo, lteFlyZoneText, lteText, lteToast,
          serverFlyZoneLicenseInfo, sysnAndImportInfo, updateState);
    }
    // Formats the int ID as its resource name, so the message carries a readable name, such as one
    // ending in id/btn_sync, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than an InflateException, so a catch around inflate
    // that handles only inflation errors does not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

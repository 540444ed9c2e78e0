/*
 * Binds frag_upgrade_page: a ConstraintLayout root holding twelve typed children. These are two
 * buttons, two linear layouts, three text views, a radio group with two radio buttons, a scroll
 * view and a nested FirmwareOfflineUpgradeItemBinding. inflate builds the tree and passes it to
 * bind. bind resolves the children one by one in a fixed order, stops at the first absent id and
 * throws, and otherwise hands all of them to the private constructor. Each instance therefore
 * carries only non-null references, and the nested binding is created during the same pass.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUpgradePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetUpgradeState;

  @NonNull
  public final Button btnShowOffline;

  @NonNull
  public final LinearLayout lytOffline;

  /**
   * Holds the binding returned by FirmwareOfflineUpgradeItemBinding.bind for the view under
   * offline_component_aircraft, not that view itself.
   */
  @NonNull
  public final FirmwareOfflineUpgradeItemBinding offlineComponentAircraft;

  @NonNull
  public final TextView offlineStartUpgrade;

  @NonNull
  public final TextView offlineUpgradeProgressTv;

  @NonNull
  public final RadioButton rbAircraft;

  @NonNull
  public final RadioButton rbRc;

  @NonNull
  public final RadioGroup rgComponentSelect;

  @NonNull
  public final NestedScrollView upgradeButtonList;

  @NonNull
  public final TextView upgradeStateInfoTv;

  @NonNull
  public final LinearLayout upgradeinfo;

  /**
   * bind is the only caller and passes arguments in field order. Swapping parameters of the same
   * type, such as the two RadioButtons or the three TextViews, would still compile but store the
   * wrong views.
   */
  private FragUpgradePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetUpgradeState, @NonNull Button btnShowOffline,
      @NonNull LinearLayout lytOffline,
      @NonNull FirmwareOfflineUpgradeItemBinding offlineComponentAircraft,
      @NonNull TextView offlineStartUpgrade, @NonNull TextView offlineUpgradeProgressTv,
      @NonNull RadioButton rbAircraft, @NonNull RadioButton rbRc,
      @NonNull RadioGroup rgComponentSelect, @NonNull NestedScrollView upgradeButtonList,
      @NonNull TextView upgradeStateInfoTv, @NonNull LinearLayout upgradeinfo) {
    this.rootView = rootView;
    this.btnGetUpgradeState = btnGetUpgradeState;
    this.btnShowOffline = btnShowOffline;
    this.lytOffline = lytOffline;
    this.offlineComponentAircraft = offlineComponentAircraft;
    this.offlineStartUpgrade = offlineStartUpgrade;
    this.offlineUpgradeProgressTv = offlineUpgradeProgressTv;
    this.rbAircraft = rbAircraft;
    this.rbRc = rbRc;
    this.rgComponentSelect = rgComponentSelect;
    this.upgradeButtonList = upgradeButtonList;
    this.upgradeStateInfoTv = upgradeStateInfoTv;
    this.upgradeinfo = upgradeinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUpgradePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps default layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUpgradePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_upgrade_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUpgradePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned right before its lookup. Keeping that pairing when adding views keeps
      // the error naming the view actually missing.
      id = R.id.btn_get_upgrade_state;
      Button btnGetUpgradeState = ViewBindings.findChildViewById(rootView, id);
      if (btnGetUpgradeState == null) {
        break missingId;
      }

      id = R.id.btn_show_offline;
      Button btnShowOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOffline == null) {
        break missingId;
      }

      id = R.id.lyt_offline;
      LinearLayout lytOffline = ViewBindings.findChildViewById(rootView, id);
      if (lytOffline == null) {
        break missingId;
      }

      id = R.id.offline_component_aircraft;
      // Looked up as a plain View because the field's type is a binding, not a widget; this check
      // only proves the id is present.
      View offlineComponentAircraft = ViewBindings.findChildViewById(rootView, id);
      if (offlineComponentAircraft == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws leaves this
      // method before offline_start_upgrade and the later ids are checked.
      FirmwareOfflineUpgradeItemBinding binding_offlineComponentAircraft = FirmwareOfflineUpgradeItemBinding.bind(offlineComponentAircraft);

      id = R.id.offline_start_upgrade;
      TextView offlineStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (offlineStartUpgrade == null) {
        break missingId;
      }

      id = R.id.offline_upgrade_progress_tv;
      TextView offlineUpgradeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineUpgradeProgressTv == null) {
        break missingId;
      }

      id = R.id.rb_aircraft;
      // The radio buttons and their group are looked up separately from rootView, each with its
      // own null check.
      RadioButton rbAircraft = ViewBindings.findChildViewById(rootView, id);
      if (rbAircraft == null) {
        break missingId;
      }

      id = R.id.rb_rc;
      RadioButton rbRc = ViewBindings.findChildViewById(rootView, id);
      if (rbRc == null) {
        break missingId;
      }

      id = R.id.rg_component_select;
      RadioGroup rgComponentSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgComponentSelect == null) {
        break missingId;
      }

      id = R.id.upgrade_button_list;
      NestedScrollView upgradeButtonList = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButtonList == null) {
        break missingId;
      }

      id = R.id.upgrade_state_info_tv;
      TextView upgradeStateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStateInfoTv == null) {
        break missingId;
      }

      id = R.id.upgradeinfo;
      LinearLayout upgradeinfo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeinfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. binding_offlineComponentAircraft, not
      // the raw view, fills the nested binding slot.
      return new FragUpgradePageBinding((ConstraintLayout) rootView, btnGetUpgradeState,
          btnShowOffline, lytOffline, binding_offlineComponentAircraft, offlineStartUpgrade,
          offlineUpgradeProgressTv, rbAircraft, rbRc, rgComponentSelect, upgradeButtonList,
          upgradeStateInfoTv, upgradeinfo);
    }
    // For example, if only upgradeinfo is missing, all eleven earlier lookups and the nested bind
    // have run, and the message ends with id/upgradeinfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

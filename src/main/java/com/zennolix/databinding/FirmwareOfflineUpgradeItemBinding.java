/*
 * Binds one offline firmware-upgrade list item, a ConstraintLayout root with a package-name
 * TextView and a select TextView. Callers can inflate a fresh item, optionally attached to a
 * parent, or bind a view already inflated from the layout. Both paths go through bind, which
 * returns a holder only when both views exist.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FirmwareOfflineUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offlineComponentPackageName;

  /**
   * A TextView rather than a Button, so any click listener is set on it as a plain view.
   */
  @NonNull
  public final TextView offlineComponentPackageSelectBtn;

  private FirmwareOfflineUpgradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offlineComponentPackageName,
      @NonNull TextView offlineComponentPackageSelectBtn) {
    this.rootView = rootView;
    this.offlineComponentPackageName = offlineComponentPackageName;
    this.offlineComponentPackageSelectBtn = offlineComponentPackageSelectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the inflater only uses parent for layout params. The root
    // is added below only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.firmware_offline_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offline_component_package_name;
      TextView offlineComponentPackageName = ViewBindings.findChildViewById(rootView, id);
      if (offlineComponentPackageName == null) {
        break missingId;
      }

      // Looked up second, so if both views are absent the exception names
      // offline_component_package_name, the first ID tried.
      id = R.id.offline_component_package_select_btn;
      TextView offlineComponentPackageSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineComponentPackageSelectBtn == null) {
        break missingId;
      }

      return new FirmwareOfflineUpgradeItemBinding((ConstraintLayout) rootView,
          offlineComponentPackageName, offlineComponentPackageSelectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

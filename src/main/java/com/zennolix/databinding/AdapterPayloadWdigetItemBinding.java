/*
 * Binds the adapter_payload_wdiget_item layout, a ConstraintLayout with an ImageView and a
 * TextView, to typed fields. inflate creates the view tree unattached and hands it to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class AdapterPayloadWdigetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvWidgetDesc;

  private AdapterPayloadWdigetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWidgetIcon, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvWidgetDesc = tvWidgetDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the addView branch is skipped and no layout params come from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; adding the root happens below so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.adapter_payload_wdiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_widget_icon;
      // findChildViewById searches only the root's descendants, so an iv_widget_icon id placed on
      // the root itself would count as missing.
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.tv_widget_desc;
      TextView tvWidgetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDesc == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new AdapterPayloadWdigetItemBinding((ConstraintLayout) rootView, ivWidgetIcon,
          tvWidgetDesc);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing
    // tv_widget_desc gives a message ending in id/tv_widget_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

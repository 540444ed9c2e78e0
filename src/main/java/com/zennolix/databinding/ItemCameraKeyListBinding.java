/*
 * Binds the camera key list row layout, whose root is a LinearLayout holding one required text
 * view, and exposes both as typed fields. Both inflate overloads end in bind, which finds the text
 * view by id and throws NullPointerException naming that id if it is absent.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class ItemCameraKeyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind sets it to the root itself, so paramsItem and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout paramsItem;

  @NonNull
  public final TextView tvItemName;

  private ItemCameraKeyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paramsItem, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.paramsItem = paramsItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_camera_key_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraKeyListBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type fails with ClassCastException even if the
    // text view exists.
    LinearLayout paramsItem = (LinearLayout) rootView;

    int id = R.id.tv_item_name;
    TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCameraKeyListBinding((LinearLayout) rootView, paramsItem, tvItemName);
  }
}

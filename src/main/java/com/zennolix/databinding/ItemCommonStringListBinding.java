/*
 * Binds a one-line list row layout: a LinearLayout root with a single required text view, both
 * exposed as typed fields. inflate builds the view from the layout resource and hands it to bind.
 * bind can also be used directly on a root inflated elsewhere, and throws NullPointerException
 * naming the resource when the text view is missing.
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

public final class ItemCommonStringListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root: bind passes the same cast view for both rootView and paramsItem.
   */
  @NonNull
  public final LinearLayout paramsItem;

  @NonNull
  public final TextView tvItemCommonName;

  private ItemCommonStringListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paramsItem, @NonNull TextView tvItemCommonName) {
    this.rootView = rootView;
    this.paramsItem = paramsItem;
    this.tvItemCommonName = tvItemCommonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches to it; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonStringListBinding bind(@NonNull View rootView) {
    LinearLayout paramsItem = (LinearLayout) rootView;

    int id = R.id.tv_item_common_name;
    TextView tvItemCommonName = ViewBindings.findChildViewById(rootView, id);
    // The lookup runs under rootView only, so a view with this id elsewhere in the window does not
    // satisfy it.
    if (tvItemCommonName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCommonStringListBinding((LinearLayout) rootView, paramsItem, tvItemCommonName);
  }
}

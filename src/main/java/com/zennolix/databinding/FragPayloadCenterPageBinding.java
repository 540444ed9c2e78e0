/*
 * Binds the frag_payload_center_page layout to its two buttons, bt_open_payload_data_page and
 * bt_open_payload_widget_page. inflate creates the tree and calls bind, which throws if either
 * button is missing and otherwise returns a holder with both set.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragPayloadCenterPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOpenPayloadDataPage;

  @NonNull
  public final Button btOpenPayloadWidgetPage;

  private FragPayloadCenterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOpenPayloadDataPage, @NonNull Button btOpenPayloadWidgetPage) {
    this.rootView = rootView;
    this.btOpenPayloadDataPage = btOpenPayloadDataPage;
    this.btOpenPayloadWidgetPage = btOpenPayloadWidgetPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayloadCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayloadCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. A true attachToParent then adds the
    // root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_payload_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayloadCenterPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // The data-page button is checked first, so it is the one named when both buttons are absent.
    missingId: {
      id = R.id.bt_open_payload_data_page;
      Button btOpenPayloadDataPage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenPayloadDataPage == null) {
        break missingId;
      }

      id = R.id.bt_open_payload_widget_page;
      Button btOpenPayloadWidgetPage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenPayloadWidgetPage == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragPayloadCenterPageBinding((ConstraintLayout) rootView, btOpenPayloadDataPage,
          btOpenPayloadWidgetPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing button by its full resource name, for example one ending in
    // id/bt_open_payload_widget_page.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

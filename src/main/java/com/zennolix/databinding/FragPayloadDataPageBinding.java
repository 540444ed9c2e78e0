/*
 * Binds the frag_payload_data_page layout to four typed views: a send button, an EditText, a
 * ListView and a TextView. inflate builds the tree and defers to bind, which resolves the four ids
 * in order and throws on the first one missing, so a returned binding has every field non-null.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragPayloadDataPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendDataToPayload;

  @NonNull
  public final EditText edData;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final TextView tvPayloadTitle;

  private FragPayloadDataPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendDataToPayload, @NonNull EditText edData,
      @NonNull ListView messageListview, @NonNull TextView tvPayloadTitle) {
    this.rootView = rootView;
    this.btnSendDataToPayload = btnSendDataToPayload;
    this.edData = edData;
    this.messageListview = messageListview;
    this.tvPayloadTitle = tvPayloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayloadDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayloadDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root. Attaching happens by hand afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_payload_data_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayloadDataPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // Ids are checked in declaration order, so with ed_data and tv_payload_title both missing,
    // only ed_data is reported.
    missingId: {
      id = R.id.btn_send_data_to_payload;
      Button btnSendDataToPayload = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDataToPayload == null) {
        break missingId;
      }

      id = R.id.ed_data;
      EditText edData = ViewBindings.findChildViewById(rootView, id);
      if (edData == null) {
        break missingId;
      }

      id = R.id.message_listview;
      // A view found under message_listview that is not a ListView fails this assignment with
      // ClassCastException.
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.tv_payload_title;
      TextView tvPayloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadTitle == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout.
      return new FragPayloadDataPageBinding((ConstraintLayout) rootView, btnSendDataToPayload, edData,
          messageListview, tvPayloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the full resource name of the absent view, for example one ending in
    // id/tv_payload_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

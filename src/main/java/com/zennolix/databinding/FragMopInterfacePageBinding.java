/*
 * Binds the frag_mop_interface_page layout to twelve typed view references: three buttons, two
 * EditTexts, a check box, two LinearLayouts, a ListView, a RadioGroup and two RadioButtons.
 * inflate creates the tree and defers to bind, which looks up each id in turn and throws on the
 * first one absent, so any instance it returns has all fields set. Several ids, such as
 * cb_reliable and et_channel_id, are the same R.id constants used by another page binding, but
 * each lookup here searches only this root's descendants.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragMopInterfacePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnSendDataToPayload;

  @NonNull
  public final AppCompatCheckBox cbReliable;

  @NonNull
  public final EditText edData;

  @NonNull
  public final EditText etChannelId;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final RadioButton rbOnBoard;

  @NonNull
  public final RadioButton rbPayload;

  @NonNull
  public final RadioGroup rgMopType;

  /**
   * Reachable only from bind, which has already rejected any null view. The fields then stay fixed
   * for the life of the binding.
   */
  private FragMopInterfacePageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnDisconnect, @NonNull Button btnSendDataToPayload,
      @NonNull AppCompatCheckBox cbReliable, @NonNull EditText edData,
      @NonNull EditText etChannelId, @NonNull LinearLayout llButton, @NonNull LinearLayout llTop,
      @NonNull ListView messageListview, @NonNull RadioButton rbOnBoard,
      @NonNull RadioButton rbPayload, @NonNull RadioGroup rgMopType) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnSendDataToPayload = btnSendDataToPayload;
    this.cbReliable = cbReliable;
    this.edData = edData;
    this.etChannelId = etChannelId;
    this.llButton = llButton;
    this.llTop = llTop;
    this.messageListview = messageListview;
    this.rbOnBoard = rbOnBoard;
    this.rbPayload = rbPayload;
    this.rgMopType = rgMopType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMopInterfacePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMopInterfacePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. With true,
    // LayoutInflater would return the parent and bind would search the wrong tree. The parent, if
    // given, still sets layout params.
    View root = inflater.inflate(R.layout.frag_mop_interface_page, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMopInterfacePageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // Twelve lookups run in this order and the earliest missing one is reported. For example, an
    // absent btn_connect hides any later gaps such as a missing rg_mop_type.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_send_data_to_payload;
      Button btnSendDataToPayload = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDataToPayload == null) {
        break missingId;
      }

      id = R.id.cb_reliable;
      AppCompatCheckBox cbReliable = ViewBindings.findChildViewById(rootView, id);
      if (cbReliable == null) {
        break missingId;
      }

      id = R.id.ed_data;
      EditText edData = ViewBindings.findChildViewById(rootView, id);
      if (edData == null) {
        break missingId;
      }

      id = R.id.et_channel_id;
      EditText etChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etChannelId == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The list is bound as a plain ListView, so a different view class under message_listview
      // fails this assignment with ClassCastException.
      id = R.id.message_listview;
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.rb_on_board;
      RadioButton rbOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (rbOnBoard == null) {
        break missingId;
      }

      id = R.id.rb_payload;
      RadioButton rbPayload = ViewBindings.findChildViewById(rootView, id);
      if (rbPayload == null) {
        break missingId;
      }

      id = R.id.rg_mop_type;
      RadioGroup rgMopType = ViewBindings.findChildViewById(rootView, id);
      if (rgMopType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragMopInterfacePageBinding((ConstraintLayout) rootView, btnConnect, btnDisconnect,
          btnSendDataToPayload, cbReliable, edData, etChannelId, llButton, llTop, messageListview,
          rbOnBoard, rbPayload, rgMopType);
    }
    // getResourceName turns the int id into its package:type/entry name so the error is readable,
    // for example one ending in id/ed_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

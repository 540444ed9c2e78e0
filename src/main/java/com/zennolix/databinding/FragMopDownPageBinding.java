/*
 * Holds typed references to eight views of the frag_mop_down_page layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which can also wrap a tree inflated elsewhere. bind checks each required id in a fixed order and
 * throws on the first absent one, so any returned instance has every field non-null.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragMopDownPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbReliable;

  @NonNull
  public final EditText etChannelId;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbOnBoard;

  @NonNull
  public final RadioButton rbPayload;

  @NonNull
  public final RecyclerView rcPipeline;

  @NonNull
  public final RadioGroup rgMopType;

  @NonNull
  public final TextView tvConnect;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragMopDownPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbReliable, @NonNull EditText etChannelId,
      @NonNull LinearLayout llTop, @NonNull RadioButton rbOnBoard, @NonNull RadioButton rbPayload,
      @NonNull RecyclerView rcPipeline, @NonNull RadioGroup rgMopType,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.cbReliable = cbReliable;
    this.etChannelId = etChannelId;
    this.llTop = llTop;
    this.rbOnBoard = rbOnBoard;
    this.rbPayload = rbPayload;
    this.rcPipeline = rcPipeline;
    this.rgMopType = rgMopType;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMopDownPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMopDownPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the layout root that bind needs. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.frag_mop_down_page, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMopDownPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // The order of lookups decides which id is reported: if both cb_reliable and et_channel_id are
    // absent, only cb_reliable is named.
    missingId: {
      id = R.id.cb_reliable;
      // findChildViewById searches the descendants of rootView. A view found under this id but of
      // another class fails the typed assignment with ClassCastException.
      AppCompatCheckBox cbReliable = ViewBindings.findChildViewById(rootView, id);
      if (cbReliable == null) {
        break missingId;
      }

      id = R.id.et_channel_id;
      EditText etChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etChannelId == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.rc_pipeline;
      RecyclerView rcPipeline = ViewBindings.findChildViewById(rootView, id);
      if (rcPipeline == null) {
        break missingId;
      }

      id = R.id.rg_mop_type;
      RadioGroup rgMopType = ViewBindings.findChildViewById(rootView, id);
      if (rgMopType == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as the missing-view error.
      return new FragMopDownPageBinding((ConstraintLayout) rootView, cbReliable, etChannelId,
          llTop, rbOnBoard, rbPayload, rcPipeline, rgMopType, tvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the package-qualified resource name, ending in id/cb_reliable when the
    // check box is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

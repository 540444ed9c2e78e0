/*
 * Binds the dialog_livestream_agora_config_view layout, a ConstraintLayout holding three
 * EditTexts, to typed fields. inflate builds the tree without attaching it, adds it to the given
 * parent only when asked, then calls bind. bind resolves the three inputs by id in the order
 * channel id, token, uid. The binding only exposes the views; reading or checking their text is
 * left to callers.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class DialogLivestreamAgoraConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamAgoraChannelId;

  @NonNull
  public final EditText etLivestreamAgoraToken;

  @NonNull
  public final EditText etLivestreamAgoraUid;

  private DialogLivestreamAgoraConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamAgoraChannelId, @NonNull EditText etLivestreamAgoraToken,
      @NonNull EditText etLivestreamAgoraUid) {
    this.rootView = rootView;
    this.etLivestreamAgoraChannelId = etLivestreamAgoraChannelId;
    this.etLivestreamAgoraToken = etLivestreamAgoraToken;
    this.etLivestreamAgoraUid = etLivestreamAgoraUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch is skipped and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added by hand, so the returned binding
    // wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_livestream_agora_config_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_livestream_agora_channel_id;
      // If the root is not a ViewGroup, every lookup returns null, so the error names this first
      // id, et_livestream_agora_channel_id.
      EditText etLivestreamAgoraChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraChannelId == null) {
        break missingId;
      }

      id = R.id.et_livestream_agora_token;
      EditText etLivestreamAgoraToken = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraToken == null) {
        break missingId;
      }

      id = R.id.et_livestream_agora_uid;
      // Reached only when channel id and token were found; a missing uid alone reports
      // et_livestream_agora_uid.
      EditText etLivestreamAgoraUid = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraUid == null) {
        break missingId;
      }

      // Every reference passed here is non-null; the cast requires a ConstraintLayout root.
      return new DialogLivestreamAgoraConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamAgoraChannelId, etLivestreamAgoraToken, etLivestreamAgoraUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, but a layout
    // without one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

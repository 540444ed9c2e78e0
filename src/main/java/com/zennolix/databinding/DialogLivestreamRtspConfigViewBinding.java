/*
 * Gives typed access to the RTSP config dialog's three EditText fields (username, password and
 * port) under a ConstraintLayout root. inflate builds the view tree from the layout and hands it
 * to bind, and bind can also be called on a view inflated elsewhere. Each field is public and
 * final, so callers work on the views directly through the returned instance.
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

public final class DialogLivestreamRtspConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamRtspPassword;

  @NonNull
  public final EditText etLivestreamRtspPort;

  @NonNull
  public final EditText etLivestreamRtspUsername;

  private DialogLivestreamRtspConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamRtspPassword, @NonNull EditText etLivestreamRtspPort,
      @NonNull EditText etLivestreamRtspUsername) {
    this.rootView = rootView;
    this.etLivestreamRtspPassword = etLivestreamRtspPassword;
    this.etLivestreamRtspPort = etLivestreamRtspPort;
    this.etLivestreamRtspUsername = etLivestreamRtspUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_livestream_rtsp_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in password, port, username order and stop at the first miss. id is updated
    // before each lookup, so the exception reports that first missing ID; for example, a layout
    // lacking both port and username reports the port ID.
    missingId: {
      id = R.id.et_livestream_rtsp_password;
      EditText etLivestreamRtspPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspPassword == null) {
        break missingId;
      }

      id = R.id.et_livestream_rtsp_port;
      EditText etLivestreamRtspPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspPort == null) {
        break missingId;
      }

      id = R.id.et_livestream_rtsp_username;
      EditText etLivestreamRtspUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspUsername == null) {
        break missingId;
      }

      return new DialogLivestreamRtspConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamRtspPassword, etLivestreamRtspPort, etLivestreamRtspUsername);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

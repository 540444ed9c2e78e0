/*
 * Binds the dialog_livestream_gb28181_config_view layout, a ConstraintLayout holding seven
 * EditTexts, to typed public fields. inflate creates the tree unattached, adds it to the parent
 * only when asked, and passes it to bind. bind resolves the seven inputs by id one after another,
 * reusing a single id variable. It builds the binding only when all seven are present; otherwise
 * it throws a NullPointerException naming the first absent id. No text is read or checked here.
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

public final class DialogLivestreamGb28181ConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamGb28181AgentId;

  @NonNull
  public final EditText etLivestreamGb28181Channel;

  @NonNull
  public final EditText etLivestreamGb28181LocalPort;

  @NonNull
  public final EditText etLivestreamGb28181Password;

  @NonNull
  public final EditText etLivestreamGb28181ServerId;

  @NonNull
  public final EditText etLivestreamGb28181ServerIp;

  @NonNull
  public final EditText etLivestreamGb28181ServerPort;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every field.
   */
  private DialogLivestreamGb28181ConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamGb28181AgentId, @NonNull EditText etLivestreamGb28181Channel,
      @NonNull EditText etLivestreamGb28181LocalPort,
      @NonNull EditText etLivestreamGb28181Password, @NonNull EditText etLivestreamGb28181ServerId,
      @NonNull EditText etLivestreamGb28181ServerIp,
      @NonNull EditText etLivestreamGb28181ServerPort) {
    this.rootView = rootView;
    this.etLivestreamGb28181AgentId = etLivestreamGb28181AgentId;
    this.etLivestreamGb28181Channel = etLivestreamGb28181Channel;
    this.etLivestreamGb28181LocalPort = etLivestreamGb28181LocalPort;
    this.etLivestreamGb28181Password = etLivestreamGb28181Password;
    this.etLivestreamGb28181ServerId = etLivestreamGb28181ServerId;
    this.etLivestreamGb28181ServerIp = etLivestreamGb28181ServerIp;
    this.etLivestreamGb28181ServerPort = etLivestreamGb28181ServerPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so no layout params are derived
    // and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.dialog_livestream_gb28181_config_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order follows field order, agent id first and server port last; this order decides
      // which id the error names when several are absent.
      id = R.id.et_livestream_gb28181_agent_id;
      EditText etLivestreamGb28181AgentId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181AgentId == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_channel;
      EditText etLivestreamGb28181Channel = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181Channel == null) {
        break missingId;
      }

      // Example: agent id and channel are found, but local port and password are both absent. The
      // break here leaves id at et_livestream_gb28181_local_port, and password is never checked.
      id = R.id.et_livestream_gb28181_local_port;
      EditText etLivestreamGb28181LocalPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181LocalPort == null) {
        break missingId;
      }

      // Each result is cast to EditText at assignment, so a different widget class under this id
      // throws ClassCastException instead of breaking out.
      id = R.id.et_livestream_gb28181_password;
      EditText etLivestreamGb28181Password = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181Password == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_server_id;
      EditText etLivestreamGb28181ServerId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerId == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_server_ip;
      EditText etLivestreamGb28181ServerIp = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerIp == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, control falls through to the constructor and the error
      // path below is skipped.
      id = R.id.et_livestream_gb28181_server_port;
      EditText etLivestreamGb28181ServerPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerPort == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogLivestreamGb28181ConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamGb28181AgentId, etLivestreamGb28181Channel, etLivestreamGb28181LocalPort,
          etLivestreamGb28181Password, etLivestreamGb28181ServerId, etLivestreamGb28181ServerIp,
          etLivestreamGb28181ServerPort);
    }
    // getResourceName gives the package:type/name form, so a missing server IP field yields a
    // message ending in id/et_livestream_gb28181_server_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

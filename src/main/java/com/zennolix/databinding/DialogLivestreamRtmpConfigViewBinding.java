/*
 * Wraps the inflated RTMP config dialog layout in a typed holder. The layout has a
 * ConstraintLayout root holding one EditText. Both inflate overloads end in bind, which looks the
 * EditText up by ID. bind either returns a holder or throws a NullPointerException naming the
 * missing ID.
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

public final class DialogLivestreamRtmpConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamRtmpConfig;

  private DialogLivestreamRtmpConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamRtmpConfig) {
    this.rootView = rootView;
    this.etLivestreamRtmpConfig = etLivestreamRtmpConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_livestream_rtmp_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_livestream_rtmp_config;
      EditText etLivestreamRtmpConfig = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtmpConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from another layout.
      return new DialogLivestreamRtmpConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamRtmpConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

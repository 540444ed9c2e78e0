/*
 * Wraps the frag_tts layout so callers get its button, edit text and status text as typed fields.
 * Both inflate overloads end in bind, which looks up each child by id, checks it is present and
 * only then calls the private constructor, so every instance holds non-null views under a
 * ConstraintLayout root.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTts;

  @NonNull
  public final EditText etTts;

  @NonNull
  public final TextView tvTtsUploadStatus;

  private FragTtsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTts,
      @NonNull EditText etTts, @NonNull TextView tvTtsUploadStatus) {
    this.rootView = rootView;
    this.btnTts = btnTts;
    this.etTts = etTts;
    this.tvTtsUploadStatus = tvTtsUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed at false still lets a non-null parent supply layout params
    // for the root. Attaching is done by hand below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTtsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it naming the view being searched for at the moment
      // the block is left.
      id = R.id.btn_tts;
      Button btnTts = ViewBindings.findChildViewById(rootView, id);
      if (btnTts == null) {
        break missingId;
      }

      id = R.id.et_tts;
      EditText etTts = ViewBindings.findChildViewById(rootView, id);
      if (etTts == null) {
        break missingId;
      }

      id = R.id.tv_tts_upload_status;
      TextView tvTtsUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsUploadStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragTtsBinding((ConstraintLayout) rootView, btnTts, etTts, tvTtsUploadStatus);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example, a
    // missing edit text gives a message ending in id/et_tts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_flight_record_page layout to two Buttons and two TextViews beneath a
 * ConstraintLayout root. inflate creates the views, and bind looks up each one by ID in a fixed
 * order. It stops at the first missing view and throws with that view's resource name. When all
 * four exist, they go to the private constructor, which stores them in public final fields that
 * callers use in place of their own lookups.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragFlightRecordPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetFlightCompressedLogPath;

  @NonNull
  public final Button btnOpenFlightRecordPath;

  @NonNull
  public final TextView clogPathTv;

  @NonNull
  public final TextView recordTv;

  /**
   * Parameters are positional. The two Buttons and the two TextViews share types, so swapping
   * either pair in the call from bind would still compile but would bind each field to the other
   * view.
   */
  private FragFlightRecordPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetFlightCompressedLogPath, @NonNull Button btnOpenFlightRecordPath,
      @NonNull TextView clogPathTv, @NonNull TextView recordTv) {
    this.rootView = rootView;
    this.btnGetFlightCompressedLogPath = btnGetFlightCompressedLogPath;
    this.btnOpenFlightRecordPath = btnOpenFlightRecordPath;
    this.clogPathTv = clogPathTv;
    this.recordTv = recordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFlightRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFlightRecordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_flight_record_page, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so bind receives the inflated root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFlightRecordPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_get_flight_compressed_log_path;
      Button btnGetFlightCompressedLogPath = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFlightCompressedLogPath == null) {
        break missingId;
      }

      id = R.id.btn_open_flight_record_path;
      Button btnOpenFlightRecordPath = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFlightRecordPath == null) {
        break missingId;
      }

      id = R.id.clog_path_tv;
      TextView clogPathTv = ViewBindings.findChildViewById(rootView, id);
      if (clogPathTv == null) {
        break missingId;
      }

      // If this lookup fails, id still holds R.id.record_tv when the block is left, and the
      // exception names record_tv. The three views found earlier are discarded.
      id = R.id.record_tv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      return new FragFlightRecordPageBinding((ConstraintLayout) rootView,
          btnGetFlightCompressedLogPath, btnOpenFlightRecordPath, clogPathTv, recordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

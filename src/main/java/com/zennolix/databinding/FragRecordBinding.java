/*
 * Gives typed access to the four child views of the frag_record layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up every child by id and builds
 * an instance only when all are found; otherwise it throws and names the first id it could not
 * find.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennolix.R;

public final class FragRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton btnRecord;

    @NonNull
    public final CheckBox cbPlay;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final TextView recordingStatusText;

    private FragRecordBinding(@NonNull RelativeLayout rootView,
        @NonNull FloatingActionButton btnRecord, @NonNull CheckBox cbPlay,
        @NonNull Chronometer chronometer, @NonNull TextView recordingStatusText) {
      this.rootView = rootView;
      this.btnRecord = btnRecord;
      this.cbPlay = cbPlay;
      this.chronometer = chronometer;
      this.recordingStatusText = recordingStatusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragRecordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is passed as false even when attaching, because LayoutInflater would then
      // return the parent instead of the layout root that bind needs. When attachToParent is true,
      // parent must not be null, since addView is called on it.
      View root = inflater.inflate(R.layout.frag_record, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragRecordBinding bind(@NonNull View rootView) {
      // Keeps the id of the first missing child view for the error message.
      int id;
      // A failed lookup breaks out of this block, which skips the return and leaves id holding the
      // id that was not found. Because the checks run in this order, only the first absent view is
      // reported.
      missingId: {
        id = R.id.btn_record;
        FloatingActionButton btnRecord = ViewBindings.findChildViewById(rootView, id);
        if (btnRecord == null) {
          break missingId;
        }

        id = R.id.cb_play;
        CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
        if (cbPlay == null) {
          break missingId;
        }

        id = R.id.chronometer;
        Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
        if (chronometer == null) {
          break missingId;
        }

        id = R.id.recording_status_text;
        TextView recordingStatusText = ViewBindings.findChildViewById(rootView, id);
        if (recordingStatusText == null) {
          break missingId;
        }

        // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
        return new FragRecordBinding((RelativeLayout) rootView, btnRecord, cbPlay, chronometer,
            recordingStatusText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the ten child views of the frag_simulator_page layout: four edit texts,
 * three buttons, a LinearLayout, a NestedScrollView and a text view under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves each id in
 * turn and builds the binding only when every view is present. The first absent id stops the
 * search and is reported in a NullPointerException, so a layout missing any of these ten views
 * cannot be bound.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * The fields are final and are assigned once, by the private constructor that bind calls. They
 * keep pointing at the views of the tree that was bound, for as long as the binding is held.
 */
public final class FragSimulatorPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText areacodeEt;

    @NonNull
    public final Button btnDisableSimulator;

    @NonNull
    public final Button btnEnableSimulator;

    @NonNull
    public final Button btnSetAreacode;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView simulatorButtonList;

    @NonNull
    public final EditText simulatorGpsNumEt;

    @NonNull
    public final EditText simulatorLatEt;

    @NonNull
    public final EditText simulatorLngEt;

    @NonNull
    public final TextView simulatorStateInfoTv;

    private FragSimulatorPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText areacodeEt, @NonNull Button btnDisableSimulator,
        @NonNull Button btnEnableSimulator, @NonNull Button btnSetAreacode,
        @NonNull LinearLayout linearLayout, @NonNull NestedScrollView simulatorButtonList,
        @NonNull EditText simulatorGpsNumEt, @NonNull EditText simulatorLatEt,
        @NonNull EditText simulatorLngEt, @NonNull TextView simulatorStateInfoTv) {
      this.rootView = rootView;
      this.areacodeEt = areacodeEt;
      this.btnDisableSimulator = btnDisableSimulator;
      this.btnEnableSimulator = btnEnableSimulator;
      this.btnSetAreacode = btnSetAreacode;
      this.linearLayout = linearLayout;
      this.simulatorButtonList = simulatorButtonList;
      this.simulatorGpsNumEt = simulatorGpsNumEt;
      this.simulatorLatEt = simulatorLatEt;
      this.simulatorLngEt = simulatorLngEt;
      this.simulatorStateInfoTv = simulatorStateInfoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragSimulatorPageBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root is returned unattached and carries no LayoutParams taken from
      // the XML. The caller decides where it goes and how it is sized.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSimulatorPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the return value as the layout root, which bind
      // requires; a true value would make LayoutInflater return the parent. Calling addView
      // afterwards gives the same attachment, but parent must be non-null whenever attachToParent
      // is true.
      View root = inflater.inflate(R.layout.frag_simulator_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragSimulatorPageBinding bind(@NonNull View rootView) {
      // Keeps the id of the first missing child view for the error message.
      int id;
      // Labeled block used as a single exit for failure: any null lookup jumps to the code after
      // the block, with id still set to the id that was just searched.
      missingId: {
        id = R.id.areacode_et;
        EditText areacodeEt = ViewBindings.findChildViewById(rootView, id);
        if (areacodeEt == null) {
          break missingId;
        }

        id = R.id.btn_disable_simulator;
        Button btnDisableSimulator = ViewBindings.findChildViewById(rootView, id);
        if (btnDisableSimulator == null) {
          break missingId;
        }

        id = R.id.btn_enable_simulator;
        Button btnEnableSimulator = ViewBindings.findChildViewById(rootView, id);
        if (btnEnableSimulator == null) {
          break missingId;
        }

        id = R.id.btn_set_areacode;
        Button btnSetAreacode = ViewBindings.findChildViewById(rootView, id);
        if (btnSetAreacode == null) {
          break missingId;
        }

        id = R.id.linearLayout;
        // The search returns null when no view under rootView has this id, and that null is what
        // triggers the break. A view that does exist but is not a LinearLayout fails at this
        // assignment with ClassCastException instead.
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
          break missingId;
        }

        id = R.id.simulator_button_list;
        NestedScrollView simulatorButtonList = ViewBindings.findChildViewById(rootView, id);
        if (simulatorButtonList == null) {
          break missingId;
        }

        id = R.id.simulator_gps_num_et;
        EditText simulatorGpsNumEt = ViewBindings.findChildViewById(rootView, id);
        if (simulatorGpsNumEt == null) {
          break missingId;
        }

        // Order matters only for the error: if simulator_lat_et and simulator_lng_et are both
        // missing, the exception names simulator_lat_et because it is checked first.
        id = R.id.simulator_lat_et;
        EditText simulatorLatEt = ViewBindings.findChildViewById(rootView, id);
        if (simulatorLatEt == null) {
          break missingId;
        }

        id = R.id.simulator_lng_et;
        EditText simulatorLngEt = ViewBindings.findChildViewById(rootView, id);
        if (simulatorLngEt == null) {
          break missingId;
        }

        id = R.id.simulator_state_info_tv;
        TextView simulatorStateInfoTv = ViewBindings.findChildViewById(rootView, id);
        if (simulatorStateInfoTv == null) {
          break missingId;
        }

        // Only reachable after all ten checks pass. The root must be a ConstraintLayout for this
        // cast to succeed.
        return new FragSimulatorPageBinding((ConstraintLayout) rootView, areacodeEt,
            btnDisableSimulator, btnEnableSimulator, btnSetAreacode, linearLayout,
            simulatorButtonList, simulatorGpsNumEt, simulatorLatEt, simulatorLngEt,
            simulatorStateInfoTv);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the fixed prefix joined with the resource name from getResourceName, for
      // instance one ending in id/simulator_state_info_tv when that text view alone is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the frag_waypointv3_page layout to a holder exposing its root ConstraintLayout and thirty
 * child views as typed final fields. These are twelve buttons, seven text views, two EditText
 * fields, two ToggleButtons, two nested ConstraintLayouts, a Spinner, an ImageView, an
 * ImageButton, a NestedScrollView and a plain View. inflate builds the layout without attaching
 * it, optionally adds it to the parent, then calls bind; bind can also be given an existing view.
 * bind looks up every child once, in a fixed order, and either returns a complete binding or
 * throws with the resource name of the first id it could not find.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Built only by bind through the private constructor. All fields are final references into one
 * inflated view tree and are never reassigned, so a binding belongs to exactly one root.
 */
public final class FragWaypointv3PageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout instead of a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBreakpointResume;

  @NonNull
  public final Button btnEditKmz;

  @NonNull
  public final Button btnMissionPause;

  @NonNull
  public final Button btnMissionQuery;

  @NonNull
  public final Button btnMissionResume;

  @NonNull
  public final Button btnMissionResumeWithBp;

  @NonNull
  public final Button btnMissionStart;

  @NonNull
  public final Button btnMissionStop;

  @NonNull
  public final Button btnMissionUpload;

  @NonNull
  public final Button btnWaylineSelect;

  @NonNull
  public final ImageView kmlImg;

  /**
   * kmzBtn is declared as a ConstraintLayout, not a Button. The view under kmz_btn must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout kmzBtn;

  @NonNull
  public final Button kmzSave;

  @NonNull
  public final ImageButton mapLocate;

  @NonNull
  public final TextView missionExecuteStateTv;

  @NonNull
  public final ConstraintLayout missionPanelContainer;

  @NonNull
  public final TextView missionUploadStateTv;

  @NonNull
  public final ToggleButton panelExpandBtn;

  @NonNull
  public final Spinner spMapSwitch;

  /**
   * splitLine is typed only as View, so a view of any class under split_line satisfies bind.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView waylineAircraftDistance;

  @NonNull
  public final TextView waylineAircraftHeight;

  @NonNull
  public final TextView waylineAircraftSpeed;

  @NonNull
  public final TextView waylineExecuteStateTv;

  @NonNull
  public final TextView waypintActionStateTv;

  @NonNull
  public final ToggleButton waypointAdd;

  @NonNull
  public final NestedScrollView waypointButtonList;

  @NonNull
  public final Button waypointsClear;

  /**
   * bind reads nothing from these two EditText fields; they are handed out as widgets, and
   * whatever text they hold is left to the caller to interpret.
   */
  @NonNull
  public final EditText wpBreakIndex;

  @NonNull
  public final EditText wpBreakProgress;

  /**
   * Receives thirty views, in the same order as the fields, that bind has already checked for
   * null, and stores them without further checks.
   */
  private FragWaypointv3PageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBreakpointResume,
      @NonNull Button btnEditKmz, @NonNull Button btnMissionPause, @NonNull Button btnMissionQuery,
      @NonNull Button btnMissionResume, @NonNull Button btnMissionResumeWithBp, @NonNull Button btnMissionStart,
      @NonNull Button btnMissionStop, @NonNull Button btnMissionUpload, @NonNull Button btnWaylineSelect,
      @NonNull ImageView kmlImg, @NonNull ConstraintLayout kmzBtn, @NonNull Button kmzSave,
      @NonNull ImageButton mapLocate, @NonNull TextView missionExecuteStateTv,
      @NonNull ConstraintLayout missionPanelContainer, @NonNull TextView missionUploadStateTv,
      @NonNull ToggleButton panelExpandBtn, @NonNull Spinner spMapSwitch, @NonNull View splitLine,
      @NonNull TextView waylineAircraftDistance, @NonNull TextView waylineAircraftHeight,
      @NonNull TextView waylineAircraftSpeed, @NonNull TextView waylineExecuteStateTv,
      @NonNull TextView waypintActionStateTv, @NonNull ToggleButton waypointAdd,
      @NonNull NestedScrollView waypointButtonList, @NonNull Button waypointsClear, @NonNull EditText wpBreakIndex,
      @NonNull EditText wpBreakProgress) {
    this.rootView = rootView;
    this.btnBreakpointResume = btnBreakpointResume;
    this.btnEditKmz = btnEditKmz;
    this.btnMissionPause = btnMissionPause;
    this.btnMissionQuery = btnMissionQuery;
    this.btnMissionResume = btnMissionResume;
    this.btnMissionResumeWithBp = btnMissionResumeWithBp;
    this.btnMissionStart = btnMissionStart;
    this.btnMissionStop = btnMissionStop;
    this.btnMissionUpload = btnMissionUpload;
    this.btnWaylineSelect = btnWaylineSelect;
    this.kmlImg = kmlImg;
    this.kmzBtn = kmzBtn;
    this.kmzSave = kmzSave;
    this.mapLocate = mapLocate;
    this.missionExecuteStateTv = missionExecuteStateTv;
    this.missionPanelContainer = missionPanelContainer;
    this.missionUploadStateTv = missionUploadStateTv;
    this.panelExpandBtn = panelExpandBtn;
    this.spMapSwitch = spMapSwitch;
    this.splitLine = splitLine;
    this.waylineAircraftDistance = waylineAircraftDistance;
    this.waylineAircraftHeight = waylineAircraftHeight;
    this.waylineAircraftSpeed = waylineAircraftSpeed;
    this.waylineExecuteStateTv = waylineExecuteStateTv;
    this.waypintActionStateTv = waypintActionStateTv;
    this.waypointAdd = waypointAdd;
    this.waypointButtonList = waypointButtonList;
    this.waypointsClear = waypointsClear;
    this.wpBreakIndex = wpBreakIndex;
    this.wpBreakProgress = wpBreakProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragWaypointv3PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWaypointv3PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false here. Passing true would make inflate return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. The parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_waypointv3_page, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWaypointv3PageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after any break it holds the id of the view that was
    // not found. Because the checks run in this order, the message names the earliest missing view
    // when several are absent.
    missingId: {
      id = R.id.btn_breakpoint_resume;
      // findChildViewById is generic, so each assignment casts the result to its declared type. A
      // view that exists under an id but has another class throws ClassCastException at that line
      // rather than reaching the missing-id message.
      Button btnBreakpointResume = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakpointResume == null) {
        break missingId;
      }

      id = R.id.btn_editKmz;
      Button btnEditKmz = ViewBindings.findChildViewById(rootView, id);
      if (btnEditKmz == null) {
        break missingId;
      }

      id = R.id.btn_mission_pause;
      Button btnMissionPause = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionPause == null) {
        break missingId;
      }

      id = R.id.btn_mission_query;
      Button btnMissionQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionQuery == null) {
        break missingId;
      }

      id = R.id.btn_mission_resume;
      Button btnMissionResume = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionResume == null) {
        break missingId;
      }

      id = R.id.btn_mission_resume_with_bp;
      Button btnMissionResumeWithBp = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionResumeWithBp == null) {
        break missingId;
      }

      id = R.id.btn_mission_start;
      Button btnMissionStart = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionStart == null) {
        break missingId;
      }

      id = R.id.btn_mission_stop;
      Button btnMissionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionStop == null) {
        break missingId;
      }

      id = R.id.btn_mission_upload;
      Button btnMissionUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionUpload == null) {
        break missingId;
      }

      id = R.id.btn_wayline_select;
      Button btnWaylineSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnWaylineSelect == null) {
        break missingId;
      }

      id = R.id.kml_img;
      ImageView kmlImg = ViewBindings.findChildViewById(rootView, id);
      if (kmlImg == null) {
        break missingId;
      }

      id = R.id.kmz_btn;
      // This lookup is typed to ConstraintLayout, matching the kmzBtn field.
      ConstraintLayout kmzBtn = ViewBindings.findChildViewById(rootView, id);
      if (kmzBtn == null) {
        break missingId;
      }

      id = R.id.kmz_save;
      Button kmzSave = ViewBindings.findChildViewById(rootView, id);
      if (kmzSave == null) {
        break missingId;
      }

      id = R.id.map_locate;
      ImageButton mapLocate = ViewBindings.findChildViewById(rootView, id);
      if (mapLocate == null) {
        break missingId;
      }

      id = R.id.mission_execute_state_tv;
      TextView missionExecuteStateTv = ViewBindings.findChildViewById(rootView, id);
      if (missionExecuteStateTv == null) {
        break missingId;
      }

      id = R.id.mission_panel_container;
      ConstraintLayout missionPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionPanelContainer == null) {
        break missingId;
      }

      id = R.id.mission_upload_state_tv;
      TextView missionUploadStateTv = ViewBindings.findChildViewById(rootView, id);
      if (missionUploadStateTv == null) {
        break missingId;
      }

      id = R.id.panel_expand_btn;
      ToggleButton panelExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelExpandBtn == null) {
        break missingId;
      }

      id = R.id.sp_map_switch;
      Spinner spMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spMapSwitch == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Typed as plain View, so only a missing view, not its class, can fail this step.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_distance;
      TextView waylineAircraftDistance = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftDistance == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_height;
      TextView waylineAircraftHeight = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftHeight == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_speed;
      TextView waylineAircraftSpeed = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftSpeed == null) {
        break missingId;
      }

      id = R.id.wayline_execute_state_tv;
      TextView waylineExecuteStateTv = ViewBindings.findChildViewById(rootView, id);
      if (waylineExecuteStateTv == null) {
        break missingId;
      }

      id = R.id.waypint_action_state_tv;
      TextView waypintActionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (waypintActionStateTv == null) {
        break missingId;
      }

      id = R.id.waypoint_add;
      ToggleButton waypointAdd = ViewBindings.findChildViewById(rootView, id);
      if (waypointAdd == null) {
        break missingId;
      }

      id = R.id.waypoint_button_list;
      NestedScrollView waypointButtonList = ViewBindings.findChildViewById(rootView, id);
      if (waypointButtonList == null) {
        break missingId;
      }

      id = R.id.waypoints_clear;
      Button waypointsClear = ViewBindings.findChildViewById(rootView, id);
      if (waypointsClear == null) {
        break missingId;
      }

      id = R.id.wp_break_index;
      EditText wpBreakIndex = ViewBindings.findChildViewById(rootView, id);
      if (wpBreakIndex == null) {
        break missingId;
      }

      id = R.id.wp_break_progress;
      EditText wpBreakProgress = ViewBindings.findChildViewById(rootView, id);
      if (wpBreakProgress == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned a view. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragWaypointv3PageBinding((ConstraintLayout) rootView, btnBreakpointResume, btnEditKmz,
          btnMissionPause, btnMissionQuery, btnMissionResume, btnMissionResumeWithBp, btnMissionStart, btnMissionStop,
          btnMissionUpload, btnWaylineSelect, kmlImg, kmzBtn, kmzSave, mapLocate, missionExecuteStateTv,
          missionPanelContainer, missionUploadStateTv, panelExpandBtn, spMapSwitch, splitLine, waylineAircraftDistance,
          waylineAircraftHeight, waylineAircraftSpeed, waylineExecuteStateTv, waypintActionStateTv, waypointAdd,
          waypointButtonList, waypointsClear, wpBreakIndex, wpBreakProgress);
    }
    // Example: if only wp_break_progress is missing, the first twenty-nine lookups succeed, and
    // the last sets id to R.id.wp_break_progress and breaks. getResourceName then yields a name of
    // the form package:id/wp_break_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resolved name, so the log shows which
    // id the layout lacks rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 27 child views of the frag_station_rtk_page layout under a
 * ConstraintLayout root: eight buttons, a RecyclerView, a NestedScrollView and seventeen text
 * views. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind performs all 27 lookups in a fixed order and builds the binding only when
 * each one succeeds. On the first failure it stops and throws a NullPointerException carrying that
 * view's resource name. Callers therefore either get every field set or get no binding at all.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Every instance comes from bind through the private constructor, so each public field refers to a
 * view found under the same root that getRoot returns.
 */
public final class FragStationRtkPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The eight Button fields are filled from the first eight lookups in bind, and a missing
     * button is reported before any later view is checked.
     */
    @NonNull
    public final Button btnGetStationPosition;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnResetStationPassword;

    @NonNull
    public final Button btnResetStationPosition;

    @NonNull
    public final Button btnSetStationName;

    @NonNull
    public final Button btnSetStationPosition;

    @NonNull
    public final Button btnStartSearchStation;

    @NonNull
    public final Button btnStopSearchStation;

    @NonNull
    public final RecyclerView rvStationList;

    @NonNull
    public final NestedScrollView svButtonList;

    /**
     * The text view fields are filled by the last seventeen lookups in bind, which run after the
     * buttons and the two scrolling containers.
     */
    @NonNull
    public final TextView tvStationBatteryCapacityPercent;

    @NonNull
    public final TextView tvStationBatteryCapacityPercentInfo;

    @NonNull
    public final TextView tvStationBatteryCurrent;

    @NonNull
    public final TextView tvStationBatteryCurrentInfo;

    @NonNull
    public final TextView tvStationBatteryTemperature;

    @NonNull
    public final TextView tvStationBatteryTemperatureInfo;

    @NonNull
    public final TextView tvStationBatteryVoltage;

    @NonNull
    public final TextView tvStationBatteryVoltageInfo;

    @NonNull
    public final TextView tvStationId;

    @NonNull
    public final TextView tvStationIdInfo;

    @NonNull
    public final TextView tvStationListTip;

    @NonNull
    public final TextView tvStationLocation;

    @NonNull
    public final TextView tvStationLocationInfo;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvStationNameInfo;

    @NonNull
    public final TextView tvStationSignalLevel;

    @NonNull
    public final TextView tvStationSignalLevelInfo;

    /**
     * The constructor only stores what bind passes in and does no checks of its own. That is why
     * it is private: only bind, which has already rejected null lookups, may call it.
     */
    private FragStationRtkPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnGetStationPosition, @NonNull Button btnLogin,
        @NonNull Button btnResetStationPassword, @NonNull Button btnResetStationPosition,
        @NonNull Button btnSetStationName, @NonNull Button btnSetStationPosition,
        @NonNull Button btnStartSearchStation, @NonNull Button btnStopSearchStation,
        @NonNull RecyclerView rvStationList, @NonNull NestedScrollView svButtonList,
        @NonNull TextView tvStationBatteryCapacityPercent,
        @NonNull TextView tvStationBatteryCapacityPercentInfo,
        @NonNull TextView tvStationBatteryCurrent,
        @NonNull TextView tvStationBatteryCurrentInfo,
        @NonNull TextView tvStationBatteryTemperature,
        @NonNull TextView tvStationBatteryTemperatureInfo,
        @NonNull TextView tvStationBatteryVoltage, @NonNull TextView tvStationBatteryVoltageInfo,
        @NonNull TextView tvStationId, @NonNull TextView tvStationIdInfo,
        @NonNull TextView tvStationListTip, @NonNull TextView tvStationLocation,
        @NonNull TextView tvStationLocationInfo, @NonNull TextView tvStationName,
        @NonNull TextView tvStationNameInfo, @NonNull TextView tvStationSignalLevel,
        @NonNull TextView tvStationSignalLevelInfo) {
      this.rootView = rootView;
      this.btnGetStationPosition = btnGetStationPosition;
      this.btnLogin = btnLogin;
      this.btnResetStationPassword = btnResetStationPassword;
      this.btnResetStationPosition = btnResetStationPosition;
      this.btnSetStationName = btnSetStationName;
      this.btnSetStationPosition = btnSetStationPosition;
      this.btnStartSearchStation = btnStartSearchStation;
      this.btnStopSearchStation = btnStopSearchStation;
      this.rvStationList = rvStationList;
      this.svButtonList = svButtonList;
      this.tvStationBatteryCapacityPercent = tvStationBatteryCapacityPercent;
      this.tvStationBatteryCapacityPercentInfo = tvStationBatteryCapacityPercentInfo;
      this.tvStationBatteryCurrent = tvStationBatteryCurrent;
      this.tvStationBatteryCurrentInfo = tvStationBatteryCurrentInfo;
      this.tvStationBatteryTemperature = tvStationBatteryTemperature;
      this.tvStationBatteryTemperatureInfo = tvStationBatteryTemperatureInfo;
      this.tvStationBatteryVoltage = tvStationBatteryVoltage;
      this.tvStationBatteryVoltageInfo = tvStationBatteryVoltageInfo;
      this.tvStationId = tvStationId;
      this.tvStationIdInfo = tvStationIdInfo;
      this.tvStationListTip = tvStationListTip;
      this.tvStationLocation = tvStationLocation;
      this.tvStationLocationInfo = tvStationLocationInfo;
      this.tvStationName = tvStationName;
      this.tvStationNameInfo = tvStationNameInfo;
      this.tvStationSignalLevel = tvStationSignalLevel;
      this.tvStationSignalLevelInfo = tvStationSignalLevelInfo;
    }

    /**
     * Returns the same view that was passed to bind, with the ConstraintLayout type that the cast
     * in bind established.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragStationRtkPageBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attaching, so the root comes back without container
      // LayoutParams and must be placed by the caller.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragStationRtkPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given to inflate only so that the root gets LayoutParams from it;
      // attachToRoot stays false so that the inflated root comes back rather than the parent.
      // Attaching is then done with addView, which needs a non-null parent whenever attachToParent
      // is true.
      View root = inflater.inflate(R.layout.frag_station_rtk_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragStationRtkPageBinding bind(@NonNull View rootView) {
      // Keeps the id of the first missing child view for the error message.
      int id;
      // Any break from this labeled block skips the constructor call, and control falls through to
      // the code that builds the error from id. Each step assigns id before searching so that id
      // always matches the failed lookup.
      missingId: {
        id = R.id.btn_get_station_position;
        // The first check: if btn_get_station_position is missing, nothing else is searched and it
        // is the id in the message, whatever else is absent.
        Button btnGetStationPosition = ViewBindings.findChildViewById(rootView, id);
        if (btnGetStationPosition == null) {
          break missingId;
        }

        id = R.id.btn_login;
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
          break missingId;
        }

        id = R.id.btn_reset_station_password;
        Button btnResetStationPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnResetStationPassword == null) {
          break missingId;
        }

        id = R.id.btn_reset_station_position;
        Button btnResetStationPosition = ViewBindings.findChildViewById(rootView, id);
        if (btnResetStationPosition == null) {
          break missingId;
        }

        id = R.id.btn_set_station_name;
        Button btnSetStationName = ViewBindings.findChildViewById(rootView, id);
        if (btnSetStationName == null) {
          break missingId;
        }

        id = R.id.btn_set_station_position;
        Button btnSetStationPosition = ViewBindings.findChildViewById(rootView, id);
        if (btnSetStationPosition == null) {
          break missingId;
        }

        id = R.id.btn_start_search_station;
        Button btnStartSearchStation = ViewBindings.findChildViewById(rootView, id);
        if (btnStartSearchStation == null) {
          break missingId;
        }

        id = R.id.btn_stop_search_station;
        Button btnStopSearchStation = ViewBindings.findChildViewById(rootView, id);
        if (btnStopSearchStation == null) {
          break missingId;
        }

        id = R.id.rv_station_list;
        // The assignment casts the found view to RecyclerView. A view with this id but another
        // class throws ClassCastException here rather than taking the missing-view path.
        RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
        if (rvStationList == null) {
          break missingId;
        }

        id = R.id.sv_button_list;
        // A null result means no view under rootView carries sv_button_list, which sends control
        // to the error path with this id.
        NestedScrollView svButtonList = ViewBindings.findChildViewById(rootView, id);
        if (svButtonList == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_capacity_percent;
        // Start of the seventeen text view lookups. None of them runs unless all eight buttons and
        // both containers were found.
        TextView tvStationBatteryCapacityPercent = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryCapacityPercent == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_capacity_percent_info;
        TextView tvStationBatteryCapacityPercentInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryCapacityPercentInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_current;
        TextView tvStationBatteryCurrent = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryCurrent == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_current_info;
        TextView tvStationBatteryCurrentInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryCurrentInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_temperature;
        TextView tvStationBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryTemperature == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_temperature_info;
        TextView tvStationBatteryTemperatureInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryTemperatureInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_voltage;
        TextView tvStationBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryVoltage == null) {
          break missingId;
        }

        id = R.id.tv_station_battery_voltage_info;
        TextView tvStationBatteryVoltageInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationBatteryVoltageInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_id;
        // Example of order: if both tv_station_id and tv_station_location are absent, only
        // tv_station_id is reported, because it is checked earlier.
        TextView tvStationId = ViewBindings.findChildViewById(rootView, id);
        if (tvStationId == null) {
          break missingId;
        }

        id = R.id.tv_station_id_info;
        TextView tvStationIdInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationIdInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_list_tip;
        TextView tvStationListTip = ViewBindings.findChildViewById(rootView, id);
        if (tvStationListTip == null) {
          break missingId;
        }

        id = R.id.tv_station_location;
        TextView tvStationLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvStationLocation == null) {
          break missingId;
        }

        id = R.id.tv_station_location_info;
        TextView tvStationLocationInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationLocationInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_name;
        TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
        if (tvStationName == null) {
          break missingId;
        }

        id = R.id.tv_station_name_info;
        TextView tvStationNameInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationNameInfo == null) {
          break missingId;
        }

        id = R.id.tv_station_signal_level;
        TextView tvStationSignalLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvStationSignalLevel == null) {
          break missingId;
        }

        id = R.id.tv_station_signal_level_info;
        // The last lookup. Passing it means all 27 views were found and the method goes on to
        // build the binding.
        TextView tvStationSignalLevelInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvStationSignalLevelInfo == null) {
          break missingId;
        }

        // The arguments follow the constructor's parameter order, so adding or reordering views
        // means changing both. The cast needs the root passed to bind to be a ConstraintLayout, or
        // ClassCastException is thrown.
        return new FragStationRtkPageBinding((ConstraintLayout) rootView, btnGetStationPosition,
            btnLogin, btnResetStationPassword, btnResetStationPosition, btnSetStationName,
            btnSetStationPosition, btnStartSearchStation, btnStopSearchStation, rvStationList,
            svButtonList, tvStationBatteryCapacityPercent, tvStationBatteryCapacityPercentInfo,
            tvStationBatteryCurrent, tvStationBatteryCurrentInfo, tvStationBatteryTemperature,
            tvStationBatteryTemperatureInfo, tvStationBatteryVoltage, tvStationBatteryVoltageInfo,
            tvStationId, tvStationIdInfo, tvStationListTip, tvStationLocation, tvStationLocationInfo,
            tvStationName, tvStationNameInfo, tvStationSignalLevel, tvStationSignalLevelInfo);
      }
      // Resolves the failed id to its full package:type/entry name, so the message ends in
      // something like id/tv_station_list_tip rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException is thrown here rather than a null return, so callers of bind and
      // inflate never get back a binding with an unset view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

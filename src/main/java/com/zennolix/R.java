package com.zennolix;

/**
 * Resource identifiers for this package.
 */
public final class R {
    private R() {}

    /**
     * Array resource identifiers.
     */
    public static final class array {
        private array() {}

        public static int ce_import_mode = 0x7f030000;
        public static int index_arrays = 0x7f030008;
        public static int kml_heigh_mode = 0x7f030009;
        public static int maps_array = 0x7f03000a;
        public static int maps_array_all = 0x7f03000b;
        public static int media_component_arrays = 0x7f03000c;
        public static int media_storage_arrays = 0x7f03000d;
        public static int megaphone_index_array = 0x7f03000e;
        public static int mission_action_type = 0x7f03000f;
        public static int resume_type = 0x7f030010;
        public static int sub_index_arrays = 0x7f030011;
        public static int sub_type_arrays = 0x7f030012;
        public static int uxsdk_aircraft_go_home_mode_array = 0x7f030013;
        public static int uxsdk_camera_color_type = 0x7f030014;
        public static int uxsdk_camera_ssd_color_array = 0x7f030015;
        public static int uxsdk_camera_video_frame_rate_real_value_array = 0x7f030016;
        public static int uxsdk_camera_video_resolution_name_array = 0x7f030017;
        public static int uxsdk_camera_white_balance_name_array = 0x7f030018;
        public static int uxsdk_common_setting_auxiliary_light_mode = 0x7f030019;
        public static int uxsdk_fail_safe = 0x7f03001a;
        public static int uxsdk_flight_mode = 0x7f03001b;
        public static int uxsdk_flight_mode_rc510 = 0x7f03001c;
        public static int uxsdk_flight_mode_smart_controller = 0x7f03001d;
        public static int uxsdk_flyc_sensors = 0x7f03001e;
        public static int uxsdk_hd_channel_mode = 0x7f03001f;
        public static int uxsdk_hdmi_system_setting_modes = 0x7f030020;
        public static int uxsdk_iconArray = 0x7f030021;
        public static int uxsdk_iso_values = 0x7f030022;
        public static int uxsdk_lineTypeArray = 0x7f030023;
        public static int uxsdk_mapTypeArray = 0x7f030024;
        public static int uxsdk_rtk_guidance_content = 0x7f030025;
        public static int uxsdk_rtk_guidance_title = 0x7f030026;
        public static int uxsdk_sdr_frequency_names = 0x7f030027;
        public static int wayline_action = 0x7f030028;
        public static int wayline_aircraft = 0x7f030029;
        public static int wayline_finish_action = 0x7f03002a;
        public static int wayline_waypoint_type = 0x7f03002b;
        public static int wayline_yaw_mode = 0x7f03002c;
    }

    /**
     * Attribute resource identifiers.
     */
    public static final class attr {
        private attr() {}

        public static int abstractWheelViewStyle = 0x7f040002;
        public static int autosize = 0x7f040059;
        public static int borderColor = 0x7f04008b;
        public static int borderWidth = 0x7f04008e;
        public static int exampleColor = 0x7f0401dc;
        public static int exampleDimension = 0x7f0401dd;
        public static int exampleDrawable = 0x7f0401de;
        public static int exampleString = 0x7f0401df;
        public static int excludeItem = 0x7f0401e0;
        public static int excludeView = 0x7f0401e1;
        public static int fillColor = 0x7f040208;
        public static int isAllVisible = 0x7f04027b;
        public static int isCyclic = 0x7f04027d;
        public static int isMocked = 0x7f040282;
        public static int itemOffsetPercent = 0x7f04028d;
        public static int itemsDimmedAlpha = 0x7f0402a2;
        public static int itemsPadding = 0x7f0402a3;
        public static int roundedCorner = 0x7f04048a;
        public static int segmentedBackground = 0x7f0404a4;
        public static int segmentedDivider = 0x7f0404a5;
        public static int segmentedEnableDivider = 0x7f0404a6;
        public static int segmentedForeground = 0x7f0404a7;
        public static int segmentedIcons = 0x7f0404a8;
        public static int segmentedTexts = 0x7f0404a9;
        public static int selectionDivider = 0x7f0404ac;
        public static int selectionDividerActiveAlpha = 0x7f0404ad;
        public static int selectionDividerDimmedAlpha = 0x7f0404ae;
        public static int selectionDividerHeight = 0x7f0404af;
        public static int selectionDividerWidth = 0x7f0404b0;
        public static int textColor = 0x7f04056f;
        public static int textSize = 0x7f040581;
        public static int videoSource = 0x7f0405f0;
        public static int visibleItems = 0x7f0405f8;
        public static int widgetArrangement = 0x7f040602;
        public static int widgetSpacing = 0x7f040603;
    }

    /**
     * Boolean resource identifiers.
     */
    public static final class bool {
        private bool() {}

        public static int leak_canary_allow_in_non_debuggable_build = 0x7f050005;
    }
}

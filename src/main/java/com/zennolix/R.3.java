package com.zennolix;

public final class R {

  public static final class drawable {
    public static int aircraft=0x7f0800e6;
    // aapt resource value: 0x7f0800ee
    public static int back_button_disable=0x7f0800ee;
    // aapt resource value: 0x7f0800ef
    public static int back_button_normal=0x7f0800ef;
    // aapt resource value: 0x7f0800f0
    public static int back_button_press=0x7f0800f0;
    // aapt resource value: 0x7f0800f1
    public static int bg_border_gray=0x7f0800f1;
    // aapt resource value: 0x7f0800f2
    public static int bg_border_gray_dotted=0x7f0800f2;
    // aapt resource value: 0x7f0800f3
    public static int bg_dialog_black_radius_15=0x7f0800f3;
    // aapt resource value: 0x7f0800f4
    public static int bg_edit_common=0x7f0800f4;
    // aapt resource value: 0x7f0800f5
    public static int bg_oval_red=0x7f0800f5;
    // aapt resource value: 0x7f0800f6
    public static int bg_selector_common=0x7f0800f6;
    // aapt resource value: 0x7f0800f7
    public static int bg_stroke_common=0x7f0800f7;
    // aapt resource value: 0x7f0800f8
    public static int bg_stroke_common_with_color=0x7f0800f8;
    // aapt resource value: 0x7f0800f9
    public static int black_rectangle=0x7f0800f9;
    // aapt resource value: 0x7f0800fa
    public static int btn_bg_stroke_common_with_color=0x7f0800fa;
    // aapt resource value: 0x7f0800fb
    public static int btn_bg_stroke_common_with_gray=0x7f0800fb;
    // aapt resource value: 0x7f080119
    public static int continue_setting_overlay=0x7f080119;
    // aapt resource value: 0x7f08011f
    public static int divider_camera_stream_list=0x7f08011f;
    // aapt resource value: 0x7f080177
    public static int home_point=0x7f080177;
    // aapt resource value: 0x7f080178
    public static int ic_action_playback_repeat=0x7f080178;
    // aapt resource value: 0x7f080179
    public static int ic_action_playback_repeat_1=0x7f080179;
    // aapt resource value: 0x7f080184
    public static int ic_confirm=0x7f080184;
    // aapt resource value: 0x7f080185
    public static int ic_customer_loading=0x7f080185;
    // aapt resource value: 0x7f080186
    public static int ic_customer_loading1=0x7f080186;
    // aapt resource value: 0x7f080190
    public static int ic_media_pause=0x7f080190;
    // aapt resource value: 0x7f080191
    public static int ic_media_play=0x7f080191;
    // aapt resource value: 0x7f080192
    public static int ic_media_stop=0x7f080192;
    // aapt resource value: 0x7f080193
    public static int ic_mic_white_36dp=0x7f080193;
    // aapt resource value: 0x7f080199
    public static int ic_rotate_progress_circle=0x7f080199;
    // aapt resource value: 0x7f08019c
    public static int ic_topbar_signal_level_0=0x7f08019c;
    // aapt resource value: 0x7f08019d
    public static int ic_topbar_signal_level_1=0x7f08019d;
    // aapt resource value: 0x7f08019e
    public static int ic_topbar_signal_level_2=0x7f08019e;
    // aapt resource value: 0x7f08019f
    public static int ic_topbar_signal_level_3=0x7f08019f;
    // aapt resource value: 0x7f0801a0
    public static int ic_topbar_signal_level_4=0x7f0801a0;
    // aapt resource value: 0x7f0801a1
    public static int ic_topbar_signal_level_5=0x7f0801a1;
    // aapt resource value: 0x7f0801a2
    public static int icon_play=0x7f0801a2;
    // aapt resource value: 0x7f0801a3
    public static int icon_tick=0x7f0801a3;
    // aapt resource value: 0x7f08021d
    public static int mission_edit_collapse=0x7f08021d;
    // aapt resource value: 0x7f08021e
    public static int mission_edit_expand=0x7f08021e;
    // aapt resource value: 0x7f08021f
    public static int mission_edit_panel_toggle_btn_bg=0x7f08021f;
    // aapt resource value: 0x7f080220
    public static int msg_icon=0x7f080220;
    // aapt resource value: 0x7f08026d
    public static int offline_upgrade_gray_bg=0x7f08026d;
    // aapt resource value: 0x7f08026f
    public static int picker_black_bg=0x7f08026f;
    // aapt resource value: 0x7f080270
    public static int picker_ok_bg=0x7f080270;
    // aapt resource value: 0x7f080271
    public static int picker_ok_bg_pressed=0x7f080271;
    // aapt resource value: 0x7f080272
    public static int pickerbackground_single=0x7f080272;
    // aapt resource value: 0x7f080273
    public static int pickerbutton_normal=0x7f080273;
    // aapt resource value: 0x7f080274
    public static int pickerbutton_pressed=0x7f080274;
    // aapt resource value: 0x7f080275
    public static int progressbar=0x7f080275;
    // aapt resource value: 0x7f080278
    public static int release_icon=0x7f080278;
    // aapt resource value: 0x7f08027b
    public static int seekbar_style=0x7f08027b;
    // aapt resource value: 0x7f08027c
    public static int seekbar_thumb=0x7f08027c;
    // aapt resource value: 0x7f08027d
    public static int selector_back_button=0x7f08027d;
    // aapt resource value: 0x7f08027e
    public static int selector_blue_rect_mask=0x7f08027e;
    // aapt resource value: 0x7f08027f
    public static int selector_picker_bg=0x7f08027f;
    // aapt resource value: 0x7f080280
    public static int selector_picker_btn=0x7f080280;
    // aapt resource value: 0x7f080281
    public static int selector_select_icon=0x7f080281;
    // aapt resource value: 0x7f080282
    public static int selector_white_gray=0x7f080282;
    // aapt resource value: 0x7f080283
    public static int switch_checked=0x7f080283;
    // aapt resource value: 0x7f080284
    public static int switch_unchecked=0x7f080284;
    // aapt resource value: 0x7f080285
    public static int tec_support_icon=0x7f080285;
    // aapt resource value: 0x7f080288
    public static int toggle_selector=0x7f080288;
    // aapt resource value: 0x7f08029e
    public static int uxsdk_ic_topbar_signal_level_0=0x7f08029e;
    // aapt resource value: 0x7f08029f
    public static int uxsdk_ic_topbar_signal_level_1=0x7f08029f;
    // aapt resource value: 0x7f0802a0
    public static int uxsdk_ic_topbar_signal_level_2=0x7f0802a0;
    // aapt resource value: 0x7f0802a1
    public static int uxsdk_ic_topbar_signal_level_3=0x7f0802a1;
    // aapt resource value: 0x7f0802a2
    public static int uxsdk_ic_topbar_signal_level_4=0x7f0802a2;
    // aapt resource value: 0x7f0802a3
    public static int uxsdk_ic_topbar_signal_level_5=0x7f0802a3;
    // aapt resource value: 0x7f0802a4
    public static int video_pause=0x7f0802a4;
    // aapt resource value: 0x7f0802a5
    public static int visual_point_fail=0x7f0802a5;
    // aapt resource value: 0x7f0802a6
    public static int visual_point_now=0x7f0802a6;
    // aapt resource value: 0x7f0802a7
    public static int visual_point_tag=0x7f0802a7;
    // aapt resource value: 0x7f0802a8
    public static int visual_track_now=0x7f0802a8;
    // aapt resource value: 0x7f0802a9
    public static int visual_track_target_bg=0x7f0802a9;
    // aapt resource value: 0x7f0802aa
    public static int visual_track_weak=0x7f0802aa;
    // aapt resource value: 0x7f0802ab
    public static int wheel_bg=0x7f0802ab;
    // aapt resource value: 0x7f0802ac
    public static int wheel_val=0x7f0802ac;
    // aapt resource value: 0x7f0802ad
    public static int white_rect=0x7f0802ad;

    private drawable() {}
  }

  public static final class id {
    // aapt resource value: 0x7f0a000e
    public static int Select_imageButton1_rl=0x7f0a000e;
    // aapt resource value: 0x7f0a0059
    public static int aircraft_fly_zone_license_info=0x7f0a0059;
    // aapt resource value: 0x7f0a0060
    public static int analytics_btn=0x7f0a0060;
    // aapt resource value: 0x7f0a006b
    public static int areacode_et=0x7f0a006b;
    // aapt resource value: 0x7f0a006e
    public static int auto=0x7f0a006e;
    // aapt resource value: 0x7f0a0087
    public static int bt_action=0x7f0a0087;
    // aapt resource value: 0x7f0a0088
    public static int bt_add_command=0x7f0a0088;
    // aapt resource value: 0x7f0a008a
    public static int bt_confirm=0x7f0a008a;
    // aapt resource value: 0x7f0a008b
    public static int bt_get=0x7f0a008b;
    // aapt resource value: 0x7f0a008c
    public static int bt_get_operator_registration_number=0x7f0a008c;
    // aapt resource value: 0x7f0a008d
    public static int bt_get_registration_number=0x7f0a008d;
    // aapt resource value: 0x7f0a008e
    public static int bt_gpscoord=0x7f0a008e;
    // aapt resource value: 0x7f0a008f
    public static int bt_listen=0x7f0a008f;
    // aapt resource value: 0x7f0a0090
    public static int bt_open_cmcc_rtk=0x7f0a0090;
    // aapt resource value: 0x7f0a0091
    public static int bt_open_mop_download_page=0x7f0a0091;
    // aapt resource value: 0x7f0a0092
    public static int bt_open_mop_interface_page=0x7f0a0092;
    // aapt resource value: 0x7f0a0093
    public static int bt_open_network_rtk=0x7f0a0093;
    // aapt resource value: 0x7f0a0094
    public static int bt_open_payload_data_page=0x7f0a0094;
    // aapt resource value: 0x7f0a0095
    public static int bt_open_payload_widget_page=0x7f0a0095;
    // aapt resource value: 0x7f0a0096
    public static int bt_open_rtk_station=0x7f0a0096;
    // aapt resource value: 0x7f0a0097
    public static int bt_re_pull_widget_info=0x7f0a0097;
    // aapt resource value: 0x7f0a0098
    public static int bt_set=0x7f0a0098;
    // aapt resource value: 0x7f0a0099
    public static int bt_set_obstacle_avoidance_braking_distance=0x7f0a0099;
    // aapt resource value: 0x7f0a009a
    public static int bt_set_obstacle_avoidance_type=0x7f0a009a;
    // aapt resource value: 0x7f0a009b
    public static int bt_set_obstacle_avoidance_warning_distance=0x7f0a009b;
    // aapt resource value: 0x7f0a009c
    public static int bt_set_operator_registration_number=0x7f0a009c;
    // aapt resource value: 0x7f0a009d
    public static int bt_set_precision_landing_enable_tip=0x7f0a009d;
    // aapt resource value: 0x7f0a009e
    public static int bt_set_registration_number=0x7f0a009e;
    // aapt resource value: 0x7f0a009f
    public static int bt_set_vision_positioning_enable_tip=0x7f0a009f;
    // aapt resource value: 0x7f0a00a0
    public static int bt_set_widget_value=0x7f0a00a0;
    // aapt resource value: 0x7f0a00a1
    public static int bt_unlistenall=0x7f0a00a1;
    // aapt resource value: 0x7f0a00a2
    public static int bt_update_real_name_state=0x7f0a00a2;
    // aapt resource value: 0x7f0a00a3
    public static int btn_add=0x7f0a00a3;
    // aapt resource value: 0x7f0a00a4
    public static int btn_breakpoint_resume=0x7f0a00a4;
    // aapt resource value: 0x7f0a00a5
    public static int btn_cancel=0x7f0a00a5;
    // aapt resource value: 0x7f0a00a6
    public static int btn_cancel_upload=0x7f0a00a6;
    // aapt resource value: 0x7f0a00a7
    public static int btn_china=0x7f0a00a7;
    // aapt resource value: 0x7f0a00a8
    public static int btn_choose_local_file=0x7f0a00a8;
    // aapt resource value: 0x7f0a00a9
    public static int btn_clear_ac_lte_privatization_server_info=0x7f0a00a9;
    // aapt resource value: 0x7f0a00aa
    public static int btn_clear_rc_lte_privatization_server_info=0x7f0a00aa;
    // aapt resource value: 0x7f0a00ab
    public static int btn_clearlog=0x7f0a00ab;
    // aapt resource value: 0x7f0a00ac
    public static int btn_close_or_open=0x7f0a00ac;
    // aapt resource value: 0x7f0a00ad
    public static int btn_connect=0x7f0a00ad;
    // aapt resource value: 0x7f0a00ae
    public static int btn_delete=0x7f0a00ae;
    // aapt resource value: 0x7f0a00af
    public static int btn_delete_fly_zone_licenses_from_aircraft=0x7f0a00af;
    // aapt resource value: 0x7f0a00b0
    public static int btn_disable_playback=0x7f0a00b0;
    // aapt resource value: 0x7f0a00b1
    public static int btn_disable_simulator=0x7f0a00b1;
    // aapt resource value: 0x7f0a00b2
    public static int btn_disable_virtual_stick=0x7f0a00b2;
    // aapt resource value: 0x7f0a00b3
    public static int btn_disable_virtual_stick_advanced_mode=0x7f0a00b3;
    // aapt resource value: 0x7f0a00b4
    public static int btn_disconnect=0x7f0a00b4;
    // aapt resource value: 0x7f0a00b5
    public static int btn_download=0x7f0a00b5;
    // aapt resource value: 0x7f0a00b6
    public static int btn_download_fly_zone_licenses_from_server=0x7f0a00b6;
    // aapt resource value: 0x7f0a00b7
    public static int btn_download_yuv=0x7f0a00b7;
    // aapt resource value: 0x7f0a00b8
    public static int btn_editKmz=0x7f0a00b8;
    // aapt resource value: 0x7f0a00b9
    public static int btn_enable_playback=0x7f0a00b9;
    // aapt resource value: 0x7f0a00ba
    public static int btn_enable_simulator=0x7f0a00ba;
    // aapt resource value: 0x7f0a00bb
    public static int btn_enable_virtual_stick=0x7f0a00bb;
    // aapt resource value: 0x7f0a00bc
    public static int btn_enable_virtual_stick_advanced_mode=0x7f0a00bc;
    // aapt resource value: 0x7f0a00bd
    public static int btn_eu=0x7f0a00bd;
    // aapt resource value: 0x7f0a00be
    public static int btn_format=0x7f0a00be;
    // aapt resource value: 0x7f0a00bf
    public static int btn_france=0x7f0a00bf;
    // aapt resource value: 0x7f0a00c0
    public static int btn_get_flight_compressed_log_path=0x7f0a00c0;
    // aapt resource value: 0x7f0a00c1
    public static int btn_get_fly_zones_in_surrounding_area=0x7f0a00c1;
    // aapt resource value: 0x7f0a00c2
    public static int btn_get_log_info=0x7f0a00c2;
    // aapt resource value: 0x7f0a00c3
    public static int btn_get_login_info=0x7f0a00c3;
    // aapt resource value: 0x7f0a00c4
    public static int btn_get_lte_authentication_verification_code=0x7f0a00c4;
    // aapt resource value: 0x7f0a00c5
    public static int btn_get_lte_enhanced_transmission_type=0x7f0a00c5;
    // aapt resource value: 0x7f0a00c6
    public static int btn_get_station_position=0x7f0a00c6;
    // aapt resource value: 0x7f0a00c7
    public static int btn_get_upgrade_state=0x7f0a00c7;
    // aapt resource value: 0x7f0a00c8
    public static int btn_get_xmp_custom_info=0x7f0a00c8;
    // aapt resource value: 0x7f0a00c9
    public static int btn_hide_or_show_all_fly_zone_info=0x7f0a00c9;
    // aapt resource value: 0x7f0a00ca
    public static int btn_import=0x7f0a00ca;
    // aapt resource value: 0x7f0a00cb
    public static int btn_jp=0x7f0a00cb;
    // aapt resource value: 0x7f0a00cc
    public static int btn_landing=0x7f0a00cc;
    // aapt resource value: 0x7f0a00cd
    public static int btn_login=0x7f0a00cd;
    // aapt resource value: 0x7f0a00ce
    public static int btn_logout=0x7f0a00ce;
    // aapt resource value: 0x7f0a00cf
    public static int btn_mission_pause=0x7f0a00cf;
    // aapt resource value: 0x7f0a00d0
    public static int btn_mission_query=0x7f0a00d0;
    // aapt resource value: 0x7f0a00d1
    public static int btn_mission_resume=0x7f0a00d1;
    // aapt resource value: 0x7f0a00d2
    public static int btn_mission_resume_with_bp=0x7f0a00d2;
    // aapt resource value: 0x7f0a00d3
    public static int btn_mission_start=0x7f0a00d3;
    // aapt resource value: 0x7f0a00d4
    public static int btn_mission_stop=0x7f0a00d4;
    // aapt resource value: 0x7f0a00d5
    public static int btn_mission_upload=0x7f0a00d5;
    // aapt resource value: 0x7f0a00d6
    public static int btn_modify_password=0x7f0a00d6;
    // aapt resource value: 0x7f0a00d7
    public static int btn_open_flight_record_path=0x7f0a00d7;
    // aapt resource value: 0x7f0a00d8
    public static int btn_play_control=0x7f0a00d8;
    // aapt resource value: 0x7f0a00d9
    public static int btn_play_mode=0x7f0a00d9;
    // aapt resource value: 0x7f0a00da
    public static int btn_pull_fly_zone_licenses_from_aircraft=0x7f0a00da;
    // aapt resource value: 0x7f0a00db
    public static int btn_push_fly_zone_licenses_to_aircraft=0x7f0a00db;
    // aapt resource value: 0x7f0a00dc
    public static int btn_record=0x7f0a00dc;
    // aapt resource value: 0x7f0a00dd
    public static int btn_refresh_file_list=0x7f0a00dd;
    // aapt resource value: 0x7f0a00de
    public static int btn_reset_password=0x7f0a00de;
    // aapt resource value: 0x7f0a00df
    public static int btn_reset_station_password=0x7f0a00df;
    // aapt resource value: 0x7f0a00e0
    public static int btn_reset_station_position=0x7f0a00e0;
    // aapt resource value: 0x7f0a00e1
    public static int btn_rtk_source_base_rtk=0x7f0a00e1;
    // aapt resource value: 0x7f0a00e2
    public static int btn_rtk_source_cmcc_rtk=0x7f0a00e2;
    // aapt resource value: 0x7f0a00e3
    public static int btn_rtk_source_network=0x7f0a00e3;
    // aapt resource value: 0x7f0a00e4
    public static int btn_rtk_source_qx=0x7f0a00e4;
    // aapt resource value: 0x7f0a00e5
    public static int btn_select=0x7f0a00e5;
    // aapt resource value: 0x7f0a00e6
    public static int btn_send_data_to_payload=0x7f0a00e6;
    // aapt resource value: 0x7f0a00e7
    public static int btn_send_virtual_stick_advanced_param=0x7f0a00e7;
    // aapt resource value: 0x7f0a00e8
    public static int btn_set_areacode=0x7f0a00e8;
    // aapt resource value: 0x7f0a00e9
    public static int btn_set_custom_network_rtk_settings=0x7f0a00e9;
    // aapt resource value: 0x7f0a00ea
    public static int btn_set_fly_zone_licenses_enabled=0x7f0a00ea;
    // aapt resource value: 0x7f0a00eb
    public static int btn_set_lte_ac_privatization_server_info=0x7f0a00eb;
    // aapt resource value: 0x7f0a00ec
    public static int btn_set_lte_enhanced_transmission_type=0x7f0a00ec;
    // aapt resource value: 0x7f0a00ed
    public static int btn_set_lte_rc_privatization_server_info=0x7f0a00ed;
    // aapt resource value: 0x7f0a00ee
    public static int btn_set_password=0x7f0a00ee;
    // aapt resource value: 0x7f0a00ef
    public static int btn_set_station_name=0x7f0a00ef;
    // aapt resource value: 0x7f0a00f0
    public static int btn_set_station_position=0x7f0a00f0;
    // aapt resource value: 0x7f0a00f1
    public static int btn_set_virtual_stick_advanced_param=0x7f0a00f1;
    // aapt resource value: 0x7f0a00f2
    public static int btn_set_virtual_stick_speed_level=0x7f0a00f2;
    // aapt resource value: 0x7f0a00f3
    public static int btn_set_xmp_custom_info=0x7f0a00f3;
    // aapt resource value: 0x7f0a00f4
    public static int btn_show_offline=0x7f0a00f4;
    // aapt resource value: 0x7f0a00f5
    public static int btn_start=0x7f0a00f5;
    // aapt resource value: 0x7f0a00f6
    public static int btn_start_cmcc_rtk_service=0x7f0a00f6;
    // aapt resource value: 0x7f0a00f7
    public static int btn_start_custom_network_rtk_service=0x7f0a00f7;
    // aapt resource value: 0x7f0a00f8
    public static int btn_start_lte_authentication=0x7f0a00f8;
    // aapt resource value: 0x7f0a00f9
    public static int btn_start_qx_network_rtk_service=0x7f0a00f9;
    // aapt resource value: 0x7f0a00fa
    public static int btn_start_search_station=0x7f0a00fa;
    // aapt resource value: 0x7f0a00fb
    public static int btn_start_upload=0x7f0a00fb;
    // aapt resource value: 0x7f0a00fc
    public static int btn_start_upload_last_opus_file=0x7f0a00fc;
    // aapt resource value: 0x7f0a00fd
    public static int btn_stop=0x7f0a00fd;
    // aapt resource value: 0x7f0a00fe
    public static int btn_stop_cmcc_rtk_service=0x7f0a00fe;
    // aapt resource value: 0x7f0a00ff
    public static int btn_stop_custom_network_rtk_service=0x7f0a00ff;
    // aapt resource value: 0x7f0a0100
    public static int btn_stop_qx_network_rtk_service=0x7f0a0100;
    // aapt resource value: 0x7f0a0101
    public static int btn_stop_search_station=0x7f0a0101;
    // aapt resource value: 0x7f0a0102
    public static int btn_sync=0x7f0a0102;
    // aapt resource value: 0x7f0a0103
    public static int btn_take_off=0x7f0a0103;
    // aapt resource value: 0x7f0a0104
    public static int btn_take_photo=0x7f0a0104;
    // aapt resource value: 0x7f0a0105
    public static int btn_test_java_crash=0x7f0a0105;
    // aapt resource value: 0x7f0a0106
    public static int btn_test_native_crash=0x7f0a0106;
    // aapt resource value: 0x7f0a0107
    public static int btn_tts=0x7f0a0107;
    // aapt resource value: 0x7f0a0108
    public static int btn_unlock_all_enhanced_warning_fly_zone=0x7f0a0108;
    // aapt resource value: 0x7f0a0109
    public static int btn_unlock_authorization_fly_zone=0x7f0a0109;
    // aapt resource value: 0x7f0a010a
    public static int btn_update_lte_authentication_info=0x7f0a010a;
    // aapt resource value: 0x7f0a010b
    public static int btn_us=0x7f0a010b;
    // aapt resource value: 0x7f0a010c
    public static int btn_use_rc_stick=0x7f0a010c;
    // aapt resource value: 0x7f0a010d
    public static int btn_user_login=0x7f0a010d;
    // aapt resource value: 0x7f0a010e
    public static int btn_verify_password=0x7f0a010e;
    // aapt resource value: 0x7f0a010f
    public static int btn_wayline_select=0x7f0a010f;
    // aapt resource value: 0x7f0a0110
    public static int button=0x7f0a0110;
    // aapt resource value: 0x7f0a0112
    public static int button_list=0x7f0a0112;
    // aapt resource value: 0x7f0a0115
    public static int cancel=0x7f0a0115;
    // aapt resource value: 0x7f0a0118
    public static int cancel_download=0x7f0a0118;
    // aapt resource value: 0x7f0a011b
    public static int cb_play=0x7f0a011b;
    // aapt resource value: 0x7f0a011c
    public static int cb_reliable=0x7f0a011c;
    // aapt resource value: 0x7f0a011d
    public static int center=0x7f0a011d;
    // aapt resource value: 0x7f0a0127
    public static int chronometer=0x7f0a0127;
    // aapt resource value: 0x7f0a0129
    public static int cl_controller=0x7f0a0129;
    // aapt resource value: 0x7f0a012e
    public static int clog_path_tv=0x7f0a012e;
    // aapt resource value: 0x7f0a012f
    public static int closeChannel=0x7f0a012f;
    // aapt resource value: 0x7f0a0130
    public static int closeSocket=0x7f0a0130;
    // aapt resource value: 0x7f0a0136
    public static int confirm=0x7f0a0136;
    // aapt resource value: 0x7f0a0138
    public static int connect_signal_iv=0x7f0a0138;
    // aapt resource value: 0x7f0a0139
    public static int connect_status_bottom_divider=0x7f0a0139;
    // aapt resource value: 0x7f0a013a
    public static int connect_status_iv=0x7f0a013a;
    // aapt resource value: 0x7f0a013d
    public static int containerlyt=0x7f0a013d;
    // aapt resource value: 0x7f0a014e
    public static int database_info_aircraft=0x7f0a014e;
    // aapt resource value: 0x7f0a014f
    public static int database_info_sdk=0x7f0a014f;
    // aapt resource value: 0x7f0a015d
    public static int diagnostic_msg=0x7f0a015d;
    // aapt resource value: 0x7f0a015e
    public static int dialogSeekTime=0x7f0a015e;
    // aapt resource value: 0x7f0a0164
    public static int disableLDM_btn=0x7f0a0164;
    // aapt resource value: 0x7f0a0169
    public static int download_file=0x7f0a0169;
    // aapt resource value: 0x7f0a016a
    public static int download_file_json=0x7f0a016a;
    // aapt resource value: 0x7f0a016b
    public static int download_file_subfile=0x7f0a016b;
    // aapt resource value: 0x7f0a016c
    public static int download_ll_dcf=0x7f0a016c;
    // aapt resource value: 0x7f0a0177
    public static int duration=0x7f0a0177;
    // aapt resource value: 0x7f0a017c
    public static int ed_data=0x7f0a017c;
    // aapt resource value: 0x7f0a0182
    public static int enableLDM_btn=0x7f0a0182;
    // aapt resource value: 0x7f0a0183
    public static int end=0x7f0a0183;
    // aapt resource value: 0x7f0a0188
    public static int et_channel_id=0x7f0a0188;
    // aapt resource value: 0x7f0a0189
    public static int et_file_name=0x7f0a0189;
    // aapt resource value: 0x7f0a018a
    public static int et_filter=0x7f0a018a;
    // aapt resource value: 0x7f0a018b
    public static int et_height=0x7f0a018b;
    // aapt resource value: 0x7f0a018c
    public static int et_livestream_agora_channel_id=0x7f0a018c;
    // aapt resource value: 0x7f0a018d
    public static int et_livestream_agora_token=0x7f0a018d;
    // aapt resource value: 0x7f0a018e
    public static int et_livestream_agora_uid=0x7f0a018e;
    // aapt resource value: 0x7f0a018f
    public static int et_livestream_gb28181_agent_id=0x7f0a018f;
    // aapt resource value: 0x7f0a0190
    public static int et_livestream_gb28181_channel=0x7f0a0190;
    // aapt resource value: 0x7f0a0191
    public static int et_livestream_gb28181_local_port=0x7f0a0191;
    // aapt resource value: 0x7f0a0192
    public static int et_livestream_gb28181_password=0x7f0a0192;
    // aapt resource value: 0x7f0a0193
    public static int et_livestream_gb28181_server_id=0x7f0a0193;
    // aapt resource value: 0x7f0a0194
    public static int et_livestream_gb28181_server_ip=0x7f0a0194;
    // aapt resource value: 0x7f0a0195
    public static int et_livestream_gb28181_server_port=0x7f0a0195;
    // aapt resource value: 0x7f0a0196
    public static int et_livestream_rtmp_config=0x7f0a0196;
    // aapt resource value: 0x7f0a0197
    public static int et_livestream_rtsp_password=0x7f0a0197;
    // aapt resource value: 0x7f0a0198
    public static int et_livestream_rtsp_port=0x7f0a0198;
    // aapt resource value: 0x7f0a0199
    public static int et_livestream_rtsp_username=0x7f0a0199;
    // aapt resource value: 0x7f0a019a
    public static int et_local_file_path=0x7f0a019a;
    // aapt resource value: 0x7f0a019b
    public static int et_speed=0x7f0a019b;
    // aapt resource value: 0x7f0a019c
    public static int et_tts=0x7f0a019c;
    // aapt resource value: 0x7f0a019d
    public static int et_upload_status=0x7f0a019d;
    // aapt resource value: 0x7f0a01d7
    public static int fab=0x7f0a01d7;
    // aapt resource value: 0x7f0a01d8
    public static int fab2=0x7f0a01d8;
    // aapt resource value: 0x7f0a01d9
    public static int fab3=0x7f0a01d9;
    // aapt resource value: 0x7f0a01da
    public static int fab_get_all_channels=0x7f0a01da;
    // aapt resource value: 0x7f0a01db
    public static int fab_reset_all_video_channel=0x7f0a01db;
    // aapt resource value: 0x7f0a01dd
    public static int fetchCount=0x7f0a01dd;
    // aapt resource value: 0x7f0a01de
    public static int fetch_progress=0x7f0a01de;
    // aapt resource value: 0x7f0a01df
    public static int file_list_frg_btn=0x7f0a01df;
    // aapt resource value: 0x7f0a01f8
    public static int flag=0x7f0a01f8;
    // aapt resource value: 0x7f0a01fd
    public static int fly_safe_button_list=0x7f0a01fd;
    // aapt resource value: 0x7f0a01fe
    public static int fly_safe_notification_msg=0x7f0a01fe;
    // aapt resource value: 0x7f0a01ff
    public static int fly_zone_info=0x7f0a01ff;
    // aapt resource value: 0x7f0a0203
    public static int fragment_container=0x7f0a0203;
    // aapt resource value: 0x7f0a020f
    public static int group_file=0x7f0a020f;
    // aapt resource value: 0x7f0a0210
    public static int group_layout=0x7f0a0210;
    // aapt resource value: 0x7f0a021e
    public static int horizontal_scrollView=0x7f0a021e;
    // aapt resource value: 0x7f0a021f
    public static int horizontal_scrollView_itemContainer=0x7f0a021f;
    // aapt resource value: 0x7f0a0223
    public static int id_numberPicker1=0x7f0a0223;
    // aapt resource value: 0x7f0a0224
    public static int id_numberPicker2=0x7f0a0224;
    // aapt resource value: 0x7f0a0225
    public static int id_select_imageButton1=0x7f0a0225;
    // aapt resource value: 0x7f0a0226
    public static int id_select_otherActionButton=0x7f0a0226;
    // aapt resource value: 0x7f0a022b
    public static int image=0x7f0a022b;
    // aapt resource value: 0x7f0a022c
    public static int imageView1=0x7f0a022c;
    // aapt resource value: 0x7f0a022d
    public static int image_content=0x7f0a022d;
    // aapt resource value: 0x7f0a022e
    public static int image_text=0x7f0a022e;
    // aapt resource value: 0x7f0a0238
    public static int info_view=0x7f0a0238;
    // aapt resource value: 0x7f0a0239
    public static int input=0x7f0a0239;
    // aapt resource value: 0x7f0a023f
    public static int item_current_version_info=0x7f0a023f;
    // aapt resource value: 0x7f0a0240
    public static int item_date=0x7f0a0240;
    // aapt resource value: 0x7f0a0241
    public static int item_description=0x7f0a0241;
    // aapt resource value: 0x7f0a0242
    public static int item_image=0x7f0a0242;
    // aapt resource value: 0x7f0a0243
    public static int item_latest_version_info=0x7f0a0243;
    // aapt resource value: 0x7f0a0244
    public static int item_title=0x7f0a0244;
    // aapt resource value: 0x7f0a0246
    public static int iv_action_arrow=0x7f0a0246;
    // aapt resource value: 0x7f0a0247
    public static int iv_action_arrow1=0x7f0a0247;
    // aapt resource value: 0x7f0a0248
    public static int iv_capability=0x7f0a0248;
    // aapt resource value: 0x7f0a0249
    public static int iv_question_mark=0x7f0a0249;
    // aapt resource value: 0x7f0a024a
    public static int iv_thumbnail=0x7f0a024a;
    // aapt resource value: 0x7f0a024b
    public static int iv_verification_code_image_info=0x7f0a024b;
    // aapt resource value: 0x7f0a024c
    public static int iv_widget_icon=0x7f0a024c;
    // aapt resource value: 0x7f0a024f
    public static int kml_img=0x7f0a024f;
    // aapt resource value: 0x7f0a0250
    public static int kmz_btn=0x7f0a0250;
    // aapt resource value: 0x7f0a0251
    public static int kmz_save=0x7f0a0251;
    // aapt resource value: 0x7f0a025a
    public static int left_stick_view=0x7f0a025a;
    // aapt resource value: 0x7f0a0261
    public static int linearLayout=0x7f0a0261;
    // aapt resource value: 0x7f0a0264
    public static int list_view=0x7f0a0264;
    // aapt resource value: 0x7f0a0265
    public static int ll_btn_container=0x7f0a0265;
    // aapt resource value: 0x7f0a0266
    public static int ll_btns=0x7f0a0266;
    // aapt resource value: 0x7f0a0267
    public static int ll_button=0x7f0a0267;
    // aapt resource value: 0x7f0a0268
    public static int ll_camera_preview_list=0x7f0a0268;
    // aapt resource value: 0x7f0a0269
    public static int ll_channel_filter_container=0x7f0a0269;
    // aapt resource value: 0x7f0a026a
    public static int ll_controler=0x7f0a026a;
    // aapt resource value: 0x7f0a026b
    public static int ll_file_chooser=0x7f0a026b;
    // aapt resource value: 0x7f0a026c
    public static int ll_filter=0x7f0a026c;
    // aapt resource value: 0x7f0a026d
    public static int ll_filter_container=0x7f0a026d;
    // aapt resource value: 0x7f0a026e
    public static int ll_live_info_layout=0x7f0a026e;
    // aapt resource value: 0x7f0a026f
    public static int ll_megaphone_title=0x7f0a026f;
    // aapt resource value: 0x7f0a0270
    public static int ll_top=0x7f0a0270;
    // aapt resource value: 0x7f0a0274
    public static int log_info_button_list=0x7f0a0274;
    // aapt resource value: 0x7f0a0275
    public static int login_button_list=0x7f0a0275;
    // aapt resource value: 0x7f0a0276
    public static int lte_button_list=0x7f0a0276;
    // aapt resource value: 0x7f0a0277
    public static int lte_fly_zone_text=0x7f0a0277;
    // aapt resource value: 0x7f0a0278
    public static int lte_msg=0x7f0a0278;
    // aapt resource value: 0x7f0a0279
    public static int lte_text=0x7f0a0279;
    // aapt resource value: 0x7f0a027a
    public static int lte_toast=0x7f0a027a;
    // aapt resource value: 0x7f0a027c
    public static int lyt_offline=0x7f0a027c;
    // aapt resource value: 0x7f0a027e
    public static int main_info_fragment_container=0x7f0a027e;
    // aapt resource value: 0x7f0a027f
    public static int main_title_layout=0x7f0a027f;
    // aapt resource value: 0x7f0a0281
    public static int map_locate=0x7f0a0281;
    // aapt resource value: 0x7f0a0282
    public static int map_widget=0x7f0a0282;
    // aapt resource value: 0x7f0a029c
    public static int mediaIndex=0x7f0a029c;
    // aapt resource value: 0x7f0a029e
    public static int media_button_list=0x7f0a029e;
    // aapt resource value: 0x7f0a02a0
    public static int media_play_video_container=0x7f0a02a0;
    // aapt resource value: 0x7f0a02a1
    public static int media_recycle_list=0x7f0a02a1;
    // aapt resource value: 0x7f0a02a5
    public static int message_listview=0x7f0a02a5;
    // aapt resource value: 0x7f0a02a8
    public static int mission_execute_state_tv=0x7f0a02a8;
    // aapt resource value: 0x7f0a02a9
    public static int mission_panel_container=0x7f0a02a9;
    // aapt resource value: 0x7f0a02aa
    public static int mission_upload_state_tv=0x7f0a02aa;
    // aapt resource value: 0x7f0a02b2
    public static int msdk_info_text_main=0x7f0a02b2;
    // aapt resource value: 0x7f0a02b3
    public static int msdk_info_text_second=0x7f0a02b3;
    // aapt resource value: 0x7f0a02b4
    public static int msg=0x7f0a02b4;
    // aapt resource value: 0x7f0a02b5
    public static int msg_panel=0x7f0a02b5;
    // aapt resource value: 0x7f0a02cf
    public static int nav_host_fragment_container=0x7f0a02cf;
    // aapt resource value: 0x7f0a02d7
    public static int network_rtk_button_list=0x7f0a02d7;
    // aapt resource value: 0x7f0a02e4
    public static int nv_btn_list=0x7f0a02e4;
    // aapt resource value: 0x7f0a02e6
    public static int offline_component_aircraft=0x7f0a02e6;
    // aapt resource value: 0x7f0a02e7
    public static int offline_component_package_name=0x7f0a02e7;
    // aapt resource value: 0x7f0a02e8
    public static int offline_component_package_select_btn=0x7f0a02e8;
    // aapt resource value: 0x7f0a02e9
    public static int offline_start_upgrade=0x7f0a02e9;
    // aapt resource value: 0x7f0a02ea
    public static int offline_upgrade_progress_tv=0x7f0a02ea;
    // aapt resource value: 0x7f0a02fc
    public static int operate=0x7f0a02fc;
    // aapt resource value: 0x7f0a02fd
    public static int operate_process=0x7f0a02fd;
    // aapt resource value: 0x7f0a0303
    public static int panel_expand_btn=0x7f0a0303;
    // aapt resource value: 0x7f0a0304
    public static int panel_icon_msg=0x7f0a0304;
    // aapt resource value: 0x7f0a0306
    public static int param_complex_data_item=0x7f0a0306;
    // aapt resource value: 0x7f0a0307
    public static int params_item=0x7f0a0307;
    // aapt resource value: 0x7f0a0310
    public static int payload_main_widget_list=0x7f0a0310;
    // aapt resource value: 0x7f0a0317
    public static int playingtime=0x7f0a0317;
    // aapt resource value: 0x7f0a031d
    public static int preview=0x7f0a031d;
    // aapt resource value: 0x7f0a031e
    public static int preview_file=0x7f0a031e;
    // aapt resource value: 0x7f0a031f
    public static int primary=0x7f0a031f;
    // aapt resource value: 0x7f0a0320
    public static int primary_video_channel_fragment=0x7f0a0320;
    // aapt resource value: 0x7f0a0321
    public static int product_improvement_switch=0x7f0a0321;
    // aapt resource value: 0x7f0a0322
    public static int progressBar=0x7f0a0322;
    // aapt resource value: 0x7f0a0323
    public static int progressContainer=0x7f0a0323;
    // aapt resource value: 0x7f0a0324
    public static int progressInfo=0x7f0a0324;
    // aapt resource value: 0x7f0a0327
    public static int pull_xmp_custom_info=0x7f0a0327;
    // aapt resource value: 0x7f0a0328
    public static int pull_xmp_file_data=0x7f0a0328;
    // aapt resource value: 0x7f0a032c
    public static int rb_1=0x7f0a032c;
    // aapt resource value: 0x7f0a032d
    public static int rb_2=0x7f0a032d;
    // aapt resource value: 0x7f0a032e
    public static int rb_3=0x7f0a032e;
    // aapt resource value: 0x7f0a032f
    public static int rb_agora=0x7f0a032f;
    // aapt resource value: 0x7f0a0330
    public static int rb_aircraft=0x7f0a0330;
    // aapt resource value: 0x7f0a0331
    public static int rb_bit_rate_auto=0x7f0a0331;
    // aapt resource value: 0x7f0a0332
    public static int rb_bit_rate_manual=0x7f0a0332;
    // aapt resource value: 0x7f0a0333
    public static int rb_camera_fpv=0x7f0a0333;
    // aapt resource value: 0x7f0a0334
    public static int rb_camera_left=0x7f0a0334;
    // aapt resource value: 0x7f0a0335
    public static int rb_camera_right=0x7f0a0335;
    // aapt resource value: 0x7f0a0336
    public static int rb_camera_up=0x7f0a0336;
    // aapt resource value: 0x7f0a0337
    public static int rb_center_crop=0x7f0a0337;
    // aapt resource value: 0x7f0a0338
    public static int rb_center_inside=0x7f0a0338;
    // aapt resource value: 0x7f0a0339
    public static int rb_default=0x7f0a0339;
    // aapt resource value: 0x7f0a033a
    public static int rb_fix_xy=0x7f0a033a;
    // aapt resource value: 0x7f0a033b
    public static int rb_gb28181=0x7f0a033b;
    // aapt resource value: 0x7f0a033c
    public static int rb_infrared=0x7f0a033c;
    // aapt resource value: 0x7f0a033d
    public static int rb_ms_g_camera=0x7f0a033d;
    // aapt resource value: 0x7f0a033e
    public static int rb_ms_nir_camera=0x7f0a033e;
    // aapt resource value: 0x7f0a033f
    public static int rb_ms_r_camera=0x7f0a033f;
    // aapt resource value: 0x7f0a0340
    public static int rb_ms_re_camera=0x7f0a0340;
    // aapt resource value: 0x7f0a0341
    public static int rb_ndvi_camera=0x7f0a0341;
    // aapt resource value: 0x7f0a0342
    public static int rb_on_board=0x7f0a0342;
    // aapt resource value: 0x7f0a0343
    public static int rb_payload=0x7f0a0343;
    // aapt resource value: 0x7f0a0344
    public static int rb_pcd_camera=0x7f0a0344;
    // aapt resource value: 0x7f0a0345
    public static int rb_quality_full_hd=0x7f0a0345;
    // aapt resource value: 0x7f0a0346
    public static int rb_quality_hd=0x7f0a0346;
    // aapt resource value: 0x7f0a0347
    public static int rb_quality_sd=0x7f0a0347;
    // aapt resource value: 0x7f0a0348
    public static int rb_rc=0x7f0a0348;
    // aapt resource value: 0x7f0a0349
    public static int rb_rgb_camera=0x7f0a0349;
    // aapt resource value: 0x7f0a034a
    public static int rb_rtmp=0x7f0a034a;
    // aapt resource value: 0x7f0a034b
    public static int rb_rtsp=0x7f0a034b;
    // aapt resource value: 0x7f0a034c
    public static int rb_vision_camera=0x7f0a034c;
    // aapt resource value: 0x7f0a034d
    public static int rb_wide=0x7f0a034d;
    // aapt resource value: 0x7f0a034e
    public static int rb_zoom=0x7f0a034e;
    // aapt resource value: 0x7f0a034f
    public static int rc_pipeline=0x7f0a034f;
    // aapt resource value: 0x7f0a0351
    public static int record_frg_btn=0x7f0a0351;
    // aapt resource value: 0x7f0a0352
    public static int record_tv=0x7f0a0352;
    // aapt resource value: 0x7f0a0353
    public static int recording_status_text=0x7f0a0353;
    // aapt resource value: 0x7f0a0355
    public static int recyclerView=0x7f0a0355;
    // aapt resource value: 0x7f0a0356
    public static int registerApp_btn=0x7f0a0356;
    // aapt resource value: 0x7f0a0357
    public static int relativeLayout=0x7f0a0357;
    // aapt resource value: 0x7f0a0358
    public static int relativeLayout2=0x7f0a0358;
    // aapt resource value: 0x7f0a0360
    public static int resumeType=0x7f0a0360;
    // aapt resource value: 0x7f0a0362
    public static int return_btn=0x7f0a0362;
    // aapt resource value: 0x7f0a0364
    public static int rg_bit_rate=0x7f0a0364;
    // aapt resource value: 0x7f0a0365
    public static int rg_camera=0x7f0a0365;
    // aapt resource value: 0x7f0a0366
    public static int rg_component_select=0x7f0a0366;
    // aapt resource value: 0x7f0a0367
    public static int rg_lens_type=0x7f0a0367;
    // aapt resource value: 0x7f0a0368
    public static int rg_mop_type=0x7f0a0368;
    // aapt resource value: 0x7f0a0369
    public static int rg_protocol=0x7f0a0369;
    // aapt resource value: 0x7f0a036a
    public static int rg_quality=0x7f0a036a;
    // aapt resource value: 0x7f0a036b
    public static int rg_scale=0x7f0a036b;
    // aapt resource value: 0x7f0a0370
    public static int right_stick_view=0x7f0a0370;
    // aapt resource value: 0x7f0a0371
    public static int right_top_icon=0x7f0a0371;
    // aapt resource value: 0x7f0a0373
    public static int rl_obstacle_avoidance_down_switch=0x7f0a0373;
    // aapt resource value: 0x7f0a0374
    public static int rl_obstacle_avoidance_horizontal_switch=0x7f0a0374;
    // aapt resource value: 0x7f0a0375
    public static int rl_obstacle_avoidance_up_switch=0x7f0a0375;
    // aapt resource value: 0x7f0a0376
    public static int rl_radar_obstacle_avoidance_horizontal_switch=0x7f0a0376;
    // aapt resource value: 0x7f0a0377
    public static int rl_radar_obstacle_avoidance_switch=0x7f0a0377;
    // aapt resource value: 0x7f0a0378
    public static int rl_radar_obstacle_avoidance_up_switch=0x7f0a0378;
    // aapt resource value: 0x7f0a0379
    public static int rl_rtk_all=0x7f0a0379;
    // aapt resource value: 0x7f0a037a
    public static int rl_rtk_info_show=0x7f0a037a;
    // aapt resource value: 0x7f0a037b
    public static int rl_rtk_location_info=0x7f0a037b;
    // aapt resource value: 0x7f0a037c
    public static int rl_rtk_precision_preservation=0x7f0a037c;
    // aapt resource value: 0x7f0a037d
    public static int rl_rtk_source=0x7f0a037d;
    // aapt resource value: 0x7f0a037e
    public static int rl_rtk_systemState_info=0x7f0a037e;
    // aapt resource value: 0x7f0a038c
    public static int rtk_source_radio_group=0x7f0a038c;
  }
}

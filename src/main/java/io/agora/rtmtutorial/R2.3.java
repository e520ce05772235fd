package io.agora.rtmtutorial;

/**
 * Every member here is a static final int initialised with a literal, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it. Changing a value here
 * has no effect on callers that were already compiled until they are rebuilt. Being constant
 * expressions, these fields can also serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * These values form one unbroken run from 1433 to 1475, one number per name. The numbers
     * follow the same alphabetical order as the names: tv_exit is 1433, and wrap_content, 42
     * entries later, is 1433 + 42 = 1475. To add a name without disturbing the ones after it, the
     * next free number is 1476 at the end of the run.
     */
    public static final class id {
        public static final int tv_exit=1433;
        public static final int tv_gameScor=1434;
        public static final int tv_gameScor1=1435;
        public static final int tv_harvest=1436;
        public static final int tv_integral=1437;
        public static final int tv_left=1438;
        public static final int tv_left_score=1439;
        public static final int tv_look_num=1440;
        public static final int tv_medal=1441;
        public static final int tv_msg=1442;
        public static final int tv_name=1443;
        public static final int tv_name1=1444;
        public static final int tv_num=1445;
        public static final int tv_point=1446;
        public static final int tv_point_score=1447;
        public static final int tv_ppt=1448;
        public static final int tv_prompt=1449;
        public static final int tv_ranks_1=1450;
        public static final int tv_ranks_2=1451;
        public static final int tv_report=1452;
        public static final int tv_right=1453;
        public static final int tv_right_score=1454;
        public static final int tv_seconds=1455;
        public static final int tv_share=1456;
        public static final int tv_socre=1457;
        public static final int tv_teacher=1458;
        public static final int tv_test=1459;
        public static final int tv_toast=1460;
        public static final int tv_user_team=1461;
        public static final int txt1=1462;
        public static final int txt2=1463;
        public static final int unchecked=1464;
        public static final int uniform=1465;
        public static final int up=1466;
        public static final int useLogo=1467;
        public static final int user_id=1468;
        public static final int v_line=1469;
        public static final int weak=1470;
        public static final int web_ponseloasis=1471;
        public static final int web_ponseloasis_l=1472;
        public static final int withText=1473;
        public static final int wrap=1474;
        /**
         * This is the last id, at 1475. An id placed after it alphabetically takes 1476. An id
         * inserted earlier in the sort shifts every later value up by one, so any literal copy of
         * those numbers elsewhere would stop matching.
         */
        public static final int wrap_content=1475;
    }

    /**
     * Drawable values run without gaps from 793 to 1053. That is 1053 - 793 + 1 = 261 entries, in
     * the same alphabetical order as the names. The whole range sits below the id range starting
     * at 1433, so no int here equals any id above.
     */
    public static final class drawable {
        /**
         * Numeric parts of a name, such as the 000 and 015 in the names below, belong to the name
         * only. They have no bearing on the value assigned. The value comes from the entry's
         * position in the sorted run.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=793;
        public static final int abc_action_bar_item_background_material=794;
        public static final int abc_btn_borderless_material=795;
        public static final int abc_btn_check_material=796;
        public static final int abc_btn_check_material_anim=797;
        /**
         * Two names that differ only in a trailing number still get their own consecutive values.
         * Here they are 798 and 799, so they cannot be used interchangeably in a comparison.
         */
        public static final int abc_btn_check_to_on_mtrl_000=798;
        public static final int abc_btn_check_to_on_mtrl_015=799;
        public static final int abc_btn_colored_material=800;
        public static final int abc_btn_default_mtrl_shape=801;
        public static final int abc_btn_radio_material=802;
        public static final int abc_btn_radio_material_anim=803;
        public static final int abc_btn_radio_to_on_mtrl_000=804;
        public static final int abc_btn_radio_to_on_mtrl_015=805;
        public static final int abc_btn_switch_to_on_mtrl_00001=806;
        public static final int abc_btn_switch_to_on_mtrl_00012=807;
        public static final int abc_cab_background_internal_bg=808;
        public static final int abc_cab_background_top_material=809;
        public static final int abc_cab_background_top_mtrl_alpha=810;
        public static final int abc_control_background_material=811;
        public static final int abc_dialog_material_background=812;
        public static final int abc_edit_text_material=813;
        public static final int abc_ic_ab_back_material=814;
        public static final int abc_ic_arrow_drop_right_black_24dp=815;
        public static final int abc_ic_clear_material=816;
        public static final int abc_ic_commit_search_api_mtrl_alpha=817;
        public static final int abc_ic_go_search_api_material=818;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=819;
        public static final int abc_ic_menu_cut_mtrl_alpha=820;
        public static final int abc_ic_menu_overflow_material=821;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=822;
        public static final int abc_ic_menu_selectall_mtrl_alpha=823;
        public static final int abc_ic_menu_share_mtrl_alpha=824;
        public static final int abc_ic_search_api_material=825;
        public static final int abc_ic_star_black_16dp=826;
        public static final int abc_ic_star_black_36dp=827;
        public static final int abc_ic_star_black_48dp=828;
        public static final int abc_ic_star_half_black_16dp=829;
        public static final int abc_ic_star_half_black_36dp=830;
        public static final int abc_ic_star_half_black_48dp=831;
        public static final int abc_ic_voice_search_api_material=832;
        public static final int abc_item_background_holo_dark=833;
        public static final int abc_item_background_holo_light=834;
        public static final int abc_list_divider_material=835;
        public static final int abc_list_divider_mtrl_alpha=836;
        public static final int abc_list_focused_holo=837;
        public static final int abc_list_longpressed_holo=838;
        public static final int abc_list_pressed_holo_dark=839;
        public static final int abc_list_pressed_holo_light=840;
        public static final int abc_list_selector_background_transition_holo_dark=841;
        public static final int abc_list_selector_background_transition_holo_light=842;
        public static final int abc_list_selector_disabled_holo_dark=843;
        public static final int abc_list_selector_disabled_holo_light=844;
        public static final int abc_list_selector_holo_dark=845;
        public static final int abc_list_selector_holo_light=846;
        public static final int abc_menu_hardkey_panel_mtrl_mult=847;
        public static final int abc_popup_background_mtrl_mult=848;
        public static final int abc_ratingbar_indicator_material=849;
        public static final int abc_ratingbar_material=850;
        public static final int abc_ratingbar_small_material=851;
        public static final int abc_scrubber_control_off_mtrl_alpha=852;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=853;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=854;
        public static final int abc_scrubber_primary_mtrl_alpha=855;
        public static final int abc_scrubber_track_mtrl_alpha=856;
        public static final int abc_seekbar_thumb_material=857;
        public static final int abc_seekbar_tick_mark_material=858;
        public static final int abc_seekbar_track_material=859;
        public static final int abc_spinner_mtrl_am_alpha=860;
        public static final int abc_spinner_textfield_background_material=861;
        public static final int abc_switch_thumb_material=862;
        public static final int abc_switch_track_mtrl_alpha=863;
        public static final int abc_tab_indicator_material=864;
        public static final int abc_tab_indicator_mtrl_alpha=865;
        public static final int abc_text_cursor_material=866;
        public static final int abc_text_select_handle_left_mtrl_dark=867;
        public static final int abc_text_select_handle_left_mtrl_light=868;
        public static final int abc_text_select_handle_middle_mtrl_dark=869;
        public static final int abc_text_select_handle_middle_mtrl_light=870;
        public static final int abc_text_select_handle_right_mtrl_dark=871;
        public static final int abc_text_select_handle_right_mtrl_light=872;
        public static final int abc_textfield_activated_mtrl_alpha=873;
        public static final int abc_textfield_default_mtrl_alpha=874;
        public static final int abc_textfield_search_activated_mtrl_alpha=875;
        public static final int abc_textfield_search_default_mtrl_alpha=876;
        public static final int abc_textfield_search_material=877;
        public static final int abc_vector_test=878;
        public static final int acess_blue_gray=879;
        public static final int acess_purple_live=880;
        public static final int acess_yellow_live=881;
        public static final int attack_add=882;
        public static final int bg_tips=883;
        public static final int bg_tips_no=884;
        public static final int blue_input_dialog=885;
        public static final int blue_send_button=886;
        public static final int blue_send_button_nocount=887;
        public static final int brvah_sample_footer_loading=888;
        public static final int brvah_sample_footer_loading_progress=889;
        public static final int btn_checkbox_checked_mtrl=890;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=891;
        public static final int btn_checkbox_unchecked_mtrl=892;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=893;
        public static final int btn_radio_off_mtrl=894;
        public static final int btn_radio_off_to_on_mtrl_animation=895;
        public static final int btn_radio_on_mtrl=896;
        public static final int btn_radio_on_to_off_mtrl_animation=897;
        public static final int classroom_keybord=898;
        public static final int classroom_smile=899;
        public static final int classroom_toast=900;
        public static final int classroom_toast2=901;
        public static final int crop_image_menu_flip=902;
        public static final int crop_image_menu_rotate_left=903;
        public static final int crop_image_menu_rotate_right=904;
        public static final int default_favor=905;
        public static final int drawing_3772ff_bg10=906;
        public static final int drawing_4d75e8_bg10=907;
        public static final int drawing_575757ff_bg360=908;
        public static final int drawing_6287ed_bg10=909;
        public static final int drawing_637dc3_bg10=910;
        public static final int drawing_board_bg=911;
        public static final int drawing_dca669_bg=912;
        public static final int drawing_dca669_bg30=913;
        public static final int drawing_e2595a_bg10=914;
        public static final int drawing_e4e4e4_bg10=915;
        public static final int drawing_fffcfcfc_bg10=916;
        public static final int drawing_fffff_bg10=917;
        public static final int drawing_ffffff_bg360=918;
        public static final int drawing_ffffff_bg360_black=919;
        public static final int drawing_fffffff_bg2=920;
        public static final int drawing_white_bg30=921;
        public static final int edittext_bg=922;
        public static final int emoticon_error=923;
        public static final int empty_personal=924;
        public static final int exit_background=925;
        public static final int exit_button=926;
        public static final int grey_input_hozital=927;
        public static final int group_face1=928;
        public static final int group_face2=929;
        public static final int group_face3=930;
        public static final int group_left_equal=931;
        public static final int group_left_high=932;
        public static final int group_left_low=933;
        public static final int group_right_equal=934;
        public static final int group_right_high=935;
        public static final int group_right_low=936;
        public static final int heart0=937;
        public static final int heart01=938;
        public static final int heart02=939;
        public static final int heart03=940;
        public static final int heart04=941;
        public static final int heart05=942;
        public static final int heart06=943;
        public static final int heart07=944;
        public static final int heart08=945;
        public static final int heart09=946;
        public static final int heart10=947;
        public static final int horzital_live_bg=948;
        public static final int ic_image_black_24dp=949;
        public static final int ic_launcher=950;
        public static final int ic_room_sdk_curse_report_circle=951;
        public static final int ic_room_sdk_curse_report_harvest=952;
        public static final int ic_room_sdk_curse_report_judge=953;
        public static final int ic_room_sdk_curse_report_storke=954;
        public static final int ic_room_sdk_paint_raise_hand=955;
        public static final int ic_room_sdk_paint_raise_withdraw=956;
        public static final int ic_room_sdk_paint_size_check_level_one=957;
        public static final int ic_room_sdk_paint_size_check_level_three=958;
        public static final int ic_room_sdk_paint_size_check_level_two=959;
        public static final int ic_room_sdk_paint_size_level_one=960;
        public static final int ic_room_sdk_paint_size_level_three=961;
        public static final int ic_room_sdk_paint_size_level_two=962;
        public static final int ic_room_sdk_piant_color_blue=963;
        public static final int ic_room_sdk_piant_color_blue_check=964;
        public static final int ic_room_sdk_piant_color_green=965;
        public static final int ic_room_sdk_piant_color_green_check=966;
        public static final int ic_room_sdk_piant_color_orange=967;
        public static final int ic_room_sdk_piant_color_orange_check=968;
        public static final int ic_room_sdk_piant_color_purple=969;
        public static final int ic_room_sdk_piant_color_purple_check=970;
        public static final int ic_room_sdk_piant_color_red=971;
        public static final int ic_room_sdk_piant_color_red_check=972;
        public static final int ic_room_sdk_piant_color_yellow=973;
        public static final int ic_room_sdk_piant_color_yellow_check=974;
        public static final int ic_room_sdk_report=975;
        public static final int ic_room_sdk_web_exit=976;
        public static final int icon_back=977;
        public static final int icon_back_cicle=978;
        public static final int icon_chat_channel=979;
        public static final int icon_chat_channel_p=980;
        public static final int icon_chat_onetoone=981;
        public static final int icon_chat_onetoone_p=982;
        public static final int icon_live_dianzan=983;
        public static final int icon_man=984;
        public static final int icon_msg_l=985;
        public static final int icon_msg_r=986;
        public static final int line_close=987;
        public static final int lion_tips=988;
        public static final int live_room_bg=989;
        public static final int logout=990;
        public static final int message_empty_bg=991;
        public static final int mytoast=992;
        public static final int net_bad=993;
        public static final int net_good=994;
        public static final int net_perfect=995;
        public static final int net_toast=996;
        public static final int notification_action_background=997;
        public static final int notification_bg=998;
        public static final int notification_bg_low=999;
        /**
         * Values pass from three to four digits at this entry, but the run continues unbroken.
         * notification_bg_low is 999 and this entry is 1000.
         */
        public static final int notification_bg_low_normal=1000;
        public static final int notification_bg_low_pressed=1001;
        public static final int notification_bg_normal=1002;
        public static final int notification_bg_normal_pressed=1003;
        public static final int notification_icon_background=1004;
        public static final int notification_template_icon_bg=1005;
        public static final int notification_template_icon_low_bg=1006;
        public static final int notification_tile_bg=1007;
        public static final int notify_panel_notification_icon_bg=1008;
        public static final int placeholder_common=1009;
        public static final int print_anwer=1010;
        public static final int print_bt_click=1011;
        public static final int print_check=1012;
        public static final int print_checked=1013;
        public static final int print_item_fefcdc_17=1014;
        public static final int redpack=1015;
        public static final int room_sdk_selector_check_report=1016;
        public static final int room_sdk_selector_checked_report=1017;
        public static final int room_sdk_selector_color_check_blue=1018;
        public static final int room_sdk_selector_color_check_green=1019;
        public static final int room_sdk_selector_color_check_orange=1020;
        public static final int room_sdk_selector_color_check_purple=1021;
        public static final int room_sdk_selector_color_check_red=1022;
        public static final int room_sdk_selector_color_check_report=1023;
        public static final int room_sdk_selector_color_check_yellow=1024;
        public static final int room_sdk_selector_color_checked_report=1025;
        public static final int room_sdk_selector_dialog_button_blue_s=1026;
        public static final int room_sdk_selector_dialog_button_red_s=1027;
        public static final int room_sdk_selector_size_check_level_one=1028;
        public static final int room_sdk_selector_size_check_level_three=1029;
        public static final int room_sdk_selector_size_check_level_two=1030;
        public static final int selector_channel_btn=1031;
        public static final int selector_single_btn=1032;
        public static final int shape_007d8f_10dp=1033;
        public static final int shape_64b5b5_10dp=1034;
        public static final int shape_acb1bd_10dp=1035;
        public static final int shape_circle_black=1036;
        public static final int shape_circle_blue=1037;
        public static final int shape_circle_green=1038;
        public static final int shape_circle_pink=1039;
        public static final int shape_circle_pink_dark=1040;
        public static final int shape_circle_red=1041;
        public static final int shape_circle_yellow=1042;
        public static final int shape_exit_7dp=1043;
        public static final int shape_white_10dp=1044;
        public static final int shape_white_5dp=1045;
        public static final int sprad_grey=1046;
        public static final int spread=1047;
        public static final int spread_out=1048;
        public static final int stroke_red_10dp=1049;
        public static final int tooltip_frame_dark=1050;
        public static final int tooltip_frame_light=1051;
        public static final int video_back_v=1052;
        /**
         * This is the last drawable, at 1053. Inserting a drawable anywhere above it shifts every
         * later drawable value up by one. No id changes, because the gap up to 1433 leaves room.
         */
        public static final int video_back_v_l=1053;
    }
}

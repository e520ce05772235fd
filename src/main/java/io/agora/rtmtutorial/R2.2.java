package io.agora.rtmtutorial;

import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Resource ID constants for styles, strings, menus, layouts and integers.
 */
public final class R2 {
    /**
     * Every field in R2 is a static final int set to a literal, so Java copies the value into each
     * class that reads it at compile time. Changing a number here does not reach already compiled
     * callers until they are rebuilt. Because they are constants, these fields can also be used in
     * annotation arguments and as switch case labels. Labels in one switch must differ, and every
     * value in this file is distinct. Integer constants take 1476 to 1480.
     */
    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur = 1476;
        @IntegerRes public static final int abc_config_activityShortDur = 1477;
        @IntegerRes public static final int cancel_button_image_alpha = 1478;
        @IntegerRes public static final int config_tooltipAnimTime = 1479;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 1480;
    }

    /**
     * Layout constants run from 1481 to 1564, which is 1564 − 1481 + 1 = 84 entries. This class
     * starts one past the last integer value and ends one before the menu value. Inserting an
     * entry here without renumbering would collide with 1565 in menu.
     */
    public static final class layout {
        /**
         * Values rise by exactly one per line in name order, so each value is fixed by its
         * position. Adding or removing a name shifts every value after it within this run.
         */
        @LayoutRes public static final int abc_action_bar_title_item = 1481;
        @LayoutRes public static final int abc_action_bar_up_container = 1482;
        @LayoutRes public static final int abc_action_bar_view_list_nav_layout = 1483;
        @LayoutRes public static final int abc_action_menu_item_layout = 1484;
        @LayoutRes public static final int abc_action_menu_layout = 1485;
        @LayoutRes public static final int abc_action_mode_bar = 1486;
        @LayoutRes public static final int abc_action_mode_close_item_material = 1487;
        @LayoutRes public static final int abc_activity_chooser_view = 1488;
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 1489;
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 1490;
        @LayoutRes public static final int abc_alert_dialog_material = 1491;
        @LayoutRes public static final int abc_alert_dialog_title_material = 1492;
        @LayoutRes public static final int abc_cascading_menu_item_layout = 1493;
        @LayoutRes public static final int abc_dialog_title_material = 1494;
        @LayoutRes public static final int abc_expanded_menu_layout = 1495;
        @LayoutRes public static final int abc_list_menu_item_checkbox = 1496;
        @LayoutRes public static final int abc_list_menu_item_icon = 1497;
        @LayoutRes public static final int abc_list_menu_item_layout = 1498;
        @LayoutRes public static final int abc_list_menu_item_radio = 1499;
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 1500;
        @LayoutRes public static final int abc_popup_menu_item_layout = 1501;
        @LayoutRes public static final int abc_screen_content_include = 1502;
        @LayoutRes public static final int abc_screen_simple = 1503;
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 1504;
        @LayoutRes public static final int abc_screen_toolbar = 1505;
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 1506;
        @LayoutRes public static final int abc_search_view = 1507;
        @LayoutRes public static final int abc_select_dialog_material = 1508;
        @LayoutRes public static final int abc_tooltip = 1509;
        @LayoutRes public static final int activity_classroom_login = 1510;
        @LayoutRes public static final int activity_course_report = 1511;
        @LayoutRes public static final int activity_face_detect = 1512;
        @LayoutRes public static final int activity_face_detect_v3100 = 1513;
        @LayoutRes public static final int activity_face_liveness = 1514;
        @LayoutRes public static final int activity_face_liveness_exp = 1515;
        @LayoutRes public static final int activity_face_liveness_v3100 = 1516;
        @LayoutRes public static final int activity_message = 1517;
        @LayoutRes public static final int activity_message_other = 1518;
        @LayoutRes public static final int activity_message_other_l = 1519;
        @LayoutRes public static final int activity_message_other_l_horiztal = 1520;
        @LayoutRes public static final int activity_selection = 1521;
        @LayoutRes public static final int brvah_quick_view_load_more = 1522;
        @LayoutRes public static final int crop_image_activity = 1523;
        @LayoutRes public static final int crop_image_view = 1524;
        @LayoutRes public static final int custom_dialog = 1525;
        @LayoutRes public static final int dialog_classroom_login = 1526;
        @LayoutRes public static final int dialog_exit = 1527;
        @LayoutRes public static final int dialog_input_text_msg_blue = 1528;
        @LayoutRes public static final int dialog_input_text_msg_l = 1529;
        @LayoutRes public static final int dialog_print = 1530;
        @LayoutRes public static final int item_emoticon = 1531;
        @LayoutRes public static final int medal_item = 1532;
        @LayoutRes public static final int msg_item_horzital_layout = 1533;
        @LayoutRes public static final int msg_item_layout = 1534;
        @LayoutRes public static final int msg_item_other_layout = 1535;
        @LayoutRes public static final int notification_action = 1536;
        @LayoutRes public static final int notification_action_tombstone = 1537;
        @LayoutRes public static final int notification_media_action = 1538;
        @LayoutRes public static final int notification_media_cancel_action = 1539;
        @LayoutRes public static final int notification_template_big_media = 1540;
        @LayoutRes public static final int notification_template_big_media_custom = 1541;
        @LayoutRes public static final int notification_template_big_media_narrow = 1542;
        @LayoutRes public static final int notification_template_big_media_narrow_custom = 1543;
        @LayoutRes public static final int notification_template_custom_big = 1544;
        @LayoutRes public static final int notification_template_icon_group = 1545;
        @LayoutRes public static final int notification_template_lines_media = 1546;
        @LayoutRes public static final int notification_template_media = 1547;
        @LayoutRes public static final int notification_template_media_custom = 1548;
        @LayoutRes public static final int notification_template_part_chronometer = 1549;
        @LayoutRes public static final int notification_template_part_time = 1550;
        @LayoutRes public static final int open_red_packets = 1551;
        @LayoutRes public static final int popupwindow_red_packets = 1552;
        @LayoutRes public static final int print_answer_item = 1553;
        @LayoutRes public static final int print_item = 1554;
        @LayoutRes public static final int print_medal_item = 1555;
        @LayoutRes public static final int print_port_item = 1556;
        @LayoutRes public static final int print_video_item = 1557;
        @LayoutRes public static final int print_vs_item = 1558;
        @LayoutRes public static final int print_vs_red_item = 1559;
        @LayoutRes public static final int red_rain = 1560;
        @LayoutRes public static final int select_dialog_item_material = 1561;
        @LayoutRes public static final int select_dialog_multichoice_material = 1562;
        @LayoutRes public static final int select_dialog_singlechoice_material = 1563;
        @LayoutRes public static final int support_simple_spinner_dropdown_item = 1564;
    }

    /**
     * The single menu value, 1565, is wedged between the last layout (1564) and the first string
     * (1566). There is no free number on either side, so a second menu entry needs the following
     * strings moved up.
     */
    public static final class menu {
        @MenuRes public static final int crop_image_menu = 1565;
    }

    /**
     * String constants span 1566 to 1698, which is 133 entries continuing straight on from menu.
     * Names are sorted by character code, and the values rise in that same order.
     */
    public static final class string {
        @StringRes public static final int abc_action_bar_home_description = 1566;
        @StringRes public static final int abc_action_bar_home_description_format = 1567;
        @StringRes public static final int abc_action_bar_home_subtitle_description_format = 1568;
        @StringRes public static final int abc_action_bar_up_description = 1569;
        @StringRes public static final int abc_action_menu_overflow_description = 1570;
        @StringRes public static final int abc_action_mode_done = 1571;
        @StringRes public static final int abc_activity_chooser_view_see_all = 1572;
        @StringRes public static final int abc_activitychooserview_choose_application = 1573;
        @StringRes public static final int abc_capital_off = 1574;
        @StringRes public static final int abc_capital_on = 1575;
        @StringRes public static final int abc_font_family_body_1_material = 1576;
        @StringRes public static final int abc_font_family_body_2_material = 1577;
        @StringRes public static final int abc_font_family_button_material = 1578;
        @StringRes public static final int abc_font_family_caption_material = 1579;
        @StringRes public static final int abc_font_family_display_1_material = 1580;
        @StringRes public static final int abc_font_family_display_2_material = 1581;
        @StringRes public static final int abc_font_family_display_3_material = 1582;
        @StringRes public static final int abc_font_family_display_4_material = 1583;
        @StringRes public static final int abc_font_family_headline_material = 1584;
        @StringRes public static final int abc_font_family_menu_material = 1585;
        @StringRes public static final int abc_font_family_subhead_material = 1586;
        @StringRes public static final int abc_font_family_title_material = 1587;
        @StringRes public static final int abc_menu_alt_shortcut_label = 1588;
        @StringRes public static final int abc_menu_ctrl_shortcut_label = 1589;
        @StringRes public static final int abc_menu_delete_shortcut_label = 1590;
        @StringRes public static final int abc_menu_enter_shortcut_label = 1591;
        @StringRes public static final int abc_menu_function_shortcut_label = 1592;
        @StringRes public static final int abc_menu_meta_shortcut_label = 1593;
        @StringRes public static final int abc_menu_shift_shortcut_label = 1594;
        @StringRes public static final int abc_menu_space_shortcut_label = 1595;
        @StringRes public static final int abc_menu_sym_shortcut_label = 1596;
        @StringRes public static final int abc_prepend_shortcut_label = 1597;
        @StringRes public static final int abc_search_hint = 1598;
        @StringRes public static final int abc_searchview_description_clear = 1599;
        @StringRes public static final int abc_searchview_description_query = 1600;
        @StringRes public static final int abc_searchview_description_search = 1601;
        @StringRes public static final int abc_searchview_description_submit = 1602;
        @StringRes public static final int abc_searchview_description_voice = 1603;
        @StringRes public static final int abc_shareactionprovider_share_with = 1604;
        @StringRes public static final int abc_shareactionprovider_share_with_application = 1605;
        @StringRes public static final int abc_toolbar_collapse_description = 1606;
        @StringRes public static final int account_cannot_be_yourself = 1607;
        @StringRes public static final int account_empty = 1608;
        @StringRes public static final int account_literal_null = 1609;
        @StringRes public static final int account_offline = 1610;
        @StringRes public static final int account_starts_with_space = 1611;
        @StringRes public static final int account_too_long = 1612;
        @StringRes public static final int agora_app_id = 1613;
        @StringRes public static final int app_name = 1614;
        @StringRes public static final int brvah_app_name = 1615;
        @StringRes public static final int brvah_load_end = 1616;
        @StringRes public static final int brvah_load_failed = 1617;
        @StringRes public static final int brvah_loading = 1618;
        @StringRes public static final int btn_chat = 1619;
        @StringRes public static final int btn_join = 1620;
        @StringRes public static final int channel_name_empty = 1621;
        @StringRes public static final int channel_name_literal_null = 1622;
        @StringRes public static final int channel_name_starts_with_space = 1623;
        @StringRes public static final int channel_name_too_long = 1624;
        @StringRes public static final int channel_title = 1625;
        @StringRes public static final int crop_image_activity_no_permissions = 1626;
        @StringRes public static final int crop_image_activity_title = 1627;
        @StringRes public static final int crop_image_menu_crop = 1628;
        @StringRes public static final int crop_image_menu_flip = 1629;
        @StringRes public static final int crop_image_menu_flip_horizontally = 1630;
        @StringRes public static final int crop_image_menu_flip_vertically = 1631;
        @StringRes public static final int crop_image_menu_rotate_left = 1632;
        @StringRes public static final int crop_image_menu_rotate_right = 1633;
        @StringRes public static final int detect_face_in = 1634;
        @StringRes public static final int detect_head_down = 1635;
        @StringRes public static final int detect_head_left = 1636;
        @StringRes public static final int detect_head_right = 1637;
        @StringRes public static final int detect_head_up = 1638;
        @StringRes public static final int detect_keep = 1639;
        @StringRes public static final int detect_low_light = 1640;
        @StringRes public static final int detect_no_face = 1641;
        @StringRes public static final int detect_occ_face = 1642;
        @StringRes public static final int detect_standard = 1643;
        @StringRes public static final int detect_timeout = 1644;
        @StringRes public static final int detect_zoom_in = 1645;
        @StringRes public static final int detect_zoom_out = 1646;
        @StringRes public static final int hint_channel = 1647;
        @StringRes public static final int hint_enable_offline_message = 1648;
        @StringRes public static final int hint_friend = 1649;
        @StringRes public static final int join_channel_failed = 1650;
        @StringRes public static final int liveness_eye = 1651;
        @StringRes public static final int liveness_eye_left = 1652;
        @StringRes public static final int liveness_eye_right = 1653;
        @StringRes public static final int liveness_good = 1654;
        @StringRes public static final int liveness_head_down = 1655;
        @StringRes public static final int liveness_head_left = 1656;
        @StringRes public static final int liveness_head_left_right = 1657;
        @StringRes public static final int liveness_head_right = 1658;
        @StringRes public static final int liveness_head_up = 1659;
        @StringRes public static final int liveness_mouth = 1660;
        @StringRes public static final int login_failed = 1661;
        @StringRes public static final int message_cached = 1662;
        @StringRes public static final int peer_offline = 1663;
        @StringRes public static final int pick_image_intent_chooser_title = 1664;
        @StringRes public static final int reconnecting = 1665;
        @StringRes public static final int search_menu_title = 1666;
        @StringRes public static final int send_msg_failed = 1667;
        @StringRes public static final int single_input = 1668;
        @StringRes public static final int status_bar_notification_info_overflow = 1669;
        /**
         * Upper-case letters sort before '_' here. That is why the strNetwork… and
         * strNotification… names (from 1670) come before str_account (1694), even though both
         * share the "str" prefix.
         */
        @StringRes public static final int strNetworkTipsCancelBtn = 1670;
        @StringRes public static final int strNetworkTipsConfirmBtn = 1671;
        @StringRes public static final int strNetworkTipsMessage = 1672;
        @StringRes public static final int strNetworkTipsTitle = 1673;
        @StringRes public static final int strNotificationClickToContinue = 1674;
        @StringRes public static final int strNotificationClickToInstall = 1675;
        @StringRes public static final int strNotificationClickToRetry = 1676;
        @StringRes public static final int strNotificationClickToView = 1677;
        @StringRes public static final int strNotificationDownloadError = 1678;
        @StringRes public static final int strNotificationDownloadSucc = 1679;
        @StringRes public static final int strNotificationDownloading = 1680;
        @StringRes public static final int strNotificationHaveNewVersion = 1681;
        @StringRes public static final int strToastCheckUpgradeError = 1682;
        @StringRes public static final int strToastCheckingUpgrade = 1683;
        @StringRes public static final int strToastYourAreTheLatestVersion = 1684;
        @StringRes public static final int strUpgradeDialogCancelBtn = 1685;
        @StringRes public static final int strUpgradeDialogContinueBtn = 1686;
        @StringRes public static final int strUpgradeDialogFeatureLabel = 1687;
        @StringRes public static final int strUpgradeDialogFileSizeLabel = 1688;
        @StringRes public static final int strUpgradeDialogInstallBtn = 1689;
        @StringRes public static final int strUpgradeDialogRetryBtn = 1690;
        @StringRes public static final int strUpgradeDialogUpdateTimeLabel = 1691;
        @StringRes public static final int strUpgradeDialogUpgradeBtn = 1692;
        @StringRes public static final int strUpgradeDialogVersionLabel = 1693;
        @StringRes public static final int str_account = 1694;
        @StringRes public static final int str_login = 1695;
        @StringRes public static final int str_send = 1696;
        @StringRes public static final int title_channel_message = 1697;
        @StringRes public static final int title_peer_msg = 1698;
    }

    /**
     * Style constants start at 2016 rather than continuing from 1698, and run to 2086, which is 71
     * entries. Within the class, names sort by character code, so '_' (0x5F) sorts after letters.
     * For example, Widget_AppCompat_ButtonBar (2019) precedes Widget_AppCompat_Button_Borderless
     * (2021).
     */
    public static final class style {
        @StyleRes public static final int Widget_AppCompat_ActivityChooserView = 2016;
        @StyleRes public static final int Widget_AppCompat_AutoCompleteTextView = 2017;
        @StyleRes public static final int Widget_AppCompat_Button = 2018;
        @StyleRes public static final int Widget_AppCompat_ButtonBar = 2019;
        @StyleRes public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2020;
        @StyleRes public static final int Widget_AppCompat_Button_Borderless = 2021;
        @StyleRes public static final int Widget_AppCompat_Button_Borderless_Colored = 2022;
        @StyleRes public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2023;
        @StyleRes public static final int Widget_AppCompat_Button_Colored = 2024;
        @StyleRes public static final int Widget_AppCompat_Button_Small = 2025;
        @StyleRes public static final int Widget_AppCompat_CompoundButton_CheckBox = 2026;
        @StyleRes public static final int Widget_AppCompat_CompoundButton_RadioButton = 2027;
        @StyleRes public static final int Widget_AppCompat_CompoundButton_Switch = 2028;
        @StyleRes public static final int Widget_AppCompat_DrawerArrowToggle = 2029;
        @StyleRes public static final int Widget_AppCompat_DropDownItem_Spinner = 2030;
        @StyleRes public static final int Widget_AppCompat_EditText = 2031;
        @StyleRes public static final int Widget_AppCompat_ImageButton = 2032;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar = 2033;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid = 2034;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2035;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2036;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2037;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText = 2038;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2039;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView = 2040;
        @StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2041;
        @StyleRes public static final int Widget_AppCompat_Light_ActionButton = 2042;
        @StyleRes public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2043;
        @StyleRes public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2044;
        @StyleRes public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2045;
        @StyleRes public static final int Widget_AppCompat_Light_ActivityChooserView = 2046;
        @StyleRes public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2047;
        @StyleRes public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2048;
        @StyleRes public static final int Widget_AppCompat_Light_ListPopupWindow = 2049;
        @StyleRes public static final int Widget_AppCompat_Light_ListView_DropDown = 2050;
        @StyleRes public static final int Widget_AppCompat_Light_PopupMenu = 2051;
        @StyleRes public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2052;
        @StyleRes public static final int Widget_AppCompat_Light_SearchView = 2053;
        @StyleRes public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2054;
        @StyleRes public static final int Widget_AppCompat_ListMenuView = 2055;
        @StyleRes public static final int Widget_AppCompat_ListPopupWindow = 2056;
        @StyleRes public static final int Widget_AppCompat_ListView = 2057;
        @StyleRes public static final int Widget_AppCompat_ListView_DropDown = 2058;
        @StyleRes public static final int Widget_AppCompat_ListView_Menu = 2059;
        @StyleRes public static final int Widget_AppCompat_NotificationActionContainer = 2060;
        @StyleRes public static final int Widget_AppCompat_NotificationActionText = 2061;
        @StyleRes public static final int Widget_AppCompat_PopupMenu = 2062;
        @StyleRes public static final int Widget_AppCompat_PopupMenu_Overflow = 2063;
        @StyleRes public static final int Widget_AppCompat_PopupWindow = 2064;
        @StyleRes public static final int Widget_AppCompat_ProgressBar = 2065;
        @StyleRes public static final int Widget_AppCompat_ProgressBar_Horizontal = 2066;
        @StyleRes public static final int Widget_AppCompat_RatingBar = 2067;
        @StyleRes public static final int Widget_AppCompat_RatingBar_Indicator = 2068;
        @StyleRes public static final int Widget_AppCompat_RatingBar_Small = 2069;
        @StyleRes public static final int Widget_AppCompat_SearchView = 2070;
        @StyleRes public static final int Widget_AppCompat_SearchView_ActionBar = 2071;
        @StyleRes public static final int Widget_AppCompat_SeekBar = 2072;
        @StyleRes public static final int Widget_AppCompat_SeekBar_Discrete = 2073;
        @StyleRes public static final int Widget_AppCompat_Spinner = 2074;
        @StyleRes public static final int Widget_AppCompat_Spinner_DropDown = 2075;
        @StyleRes public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2076;
        @StyleRes public static final int Widget_AppCompat_Spinner_Underlined = 2077;
        @StyleRes public static final int Widget_AppCompat_TextView = 2078;
        @StyleRes public static final int Widget_AppCompat_TextView_SpinnerItem = 2079;
        @StyleRes public static final int Widget_AppCompat_Toolbar = 2080;
        @StyleRes public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2081;
        @StyleRes public static final int Widget_Compat_NotificationActionContainer = 2082;
        @StyleRes public static final int Widget_Compat_NotificationActionText = 2083;
        @StyleRes public static final int Widget_Support_CoordinatorLayout = 2084;
        /**
         * Lower-case names sort after every upper-case Widget_ entry, so dialog_center and
         * main_menu_animstyle take the last two numbers.
         */
        @StyleRes public static final int dialog_center = 2085;
        @StyleRes public static final int main_menu_animstyle = 2086;
    }
}

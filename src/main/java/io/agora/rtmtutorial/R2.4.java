package io.agora.rtmtutorial;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Resource-id constants, grouped by resource type in nested holder classes.
 */
public final class R2 {
  /**
   * Attribute ids run from 32 to 218 with no gaps, one per name, 187 in all. Each is a
   * compile-time constant, so Java copies the value into every class that reads it. After a number
   * here changes, every user must be recompiled, or it keeps the old value.
   */
  public static final class attr {
    @AttrRes
    public static final int actionBarDivider = 32;

    @AttrRes
    public static final int actionBarItemBackground = 33;

    @AttrRes
    public static final int actionBarPopupTheme = 34;

    @AttrRes
    public static final int actionBarSize = 35;

    @AttrRes
    public static final int actionBarSplitStyle = 36;

    @AttrRes
    public static final int actionBarStyle = 37;

    @AttrRes
    public static final int actionBarTabBarStyle = 38;

    @AttrRes
    public static final int actionBarTabStyle = 39;

    @AttrRes
    public static final int actionBarTabTextStyle = 40;

    @AttrRes
    public static final int actionBarTheme = 41;

    @AttrRes
    public static final int actionBarWidgetTheme = 42;

    @AttrRes
    public static final int actionButtonStyle = 43;

    @AttrRes
    public static final int actionDropDownStyle = 44;

    @AttrRes
    public static final int actionLayout = 45;

    @AttrRes
    public static final int actionMenuTextAppearance = 46;

    @AttrRes
    public static final int actionMenuTextColor = 47;

    @AttrRes
    public static final int actionModeBackground = 48;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 49;

    @AttrRes
    public static final int actionModeCloseDrawable = 50;

    @AttrRes
    public static final int actionModeCopyDrawable = 51;

    @AttrRes
    public static final int actionModeCutDrawable = 52;

    @AttrRes
    public static final int actionModeFindDrawable = 53;

    @AttrRes
    public static final int actionModePasteDrawable = 54;

    @AttrRes
    public static final int actionModePopupWindowStyle = 55;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 56;

    @AttrRes
    public static final int actionModeShareDrawable = 57;

    @AttrRes
    public static final int actionModeSplitBackground = 58;

    @AttrRes
    public static final int actionModeStyle = 59;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 60;

    @AttrRes
    public static final int actionOverflowButtonStyle = 61;

    @AttrRes
    public static final int actionOverflowMenuStyle = 62;

    @AttrRes
    public static final int actionProviderClass = 63;

    @AttrRes
    public static final int actionViewClass = 64;

    @AttrRes
    public static final int activityChooserViewStyle = 65;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 66;

    @AttrRes
    public static final int alertDialogCenterButtons = 67;

    @AttrRes
    public static final int alertDialogStyle = 68;

    @AttrRes
    public static final int alertDialogTheme = 69;

    @AttrRes
    public static final int allowStacking = 70;

    @AttrRes
    public static final int alpha = 71;

    @AttrRes
    public static final int alphabeticModifiers = 72;

    @AttrRes
    public static final int arrowHeadLength = 73;

    @AttrRes
    public static final int arrowShaftLength = 74;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 75;

    @AttrRes
    public static final int autoSizeMaxTextSize = 76;

    @AttrRes
    public static final int autoSizeMinTextSize = 77;

    @AttrRes
    public static final int autoSizePresetSizes = 78;

    @AttrRes
    public static final int autoSizeStepGranularity = 79;

    @AttrRes
    public static final int autoSizeTextType = 80;

    @AttrRes
    public static final int background = 81;

    @AttrRes
    public static final int backgroundSplit = 82;

    @AttrRes
    public static final int backgroundStacked = 83;

    @AttrRes
    public static final int backgroundTint = 84;

    @AttrRes
    public static final int backgroundTintMode = 85;

    @AttrRes
    public static final int barLength = 86;

    @AttrRes
    public static final int barrierAllowsGoneWidgets = 87;

    @AttrRes
    public static final int barrierDirection = 88;

    @AttrRes
    public static final int borderlessButtonStyle = 89;

    @AttrRes
    public static final int buttonBarButtonStyle = 90;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 91;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 92;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 93;

    @AttrRes
    public static final int buttonBarStyle = 94;

    @AttrRes
    public static final int buttonCompat = 95;

    @AttrRes
    public static final int buttonGravity = 96;

    @AttrRes
    public static final int buttonIconDimen = 97;

    @AttrRes
    public static final int buttonPanelSideLayout = 98;

    @AttrRes
    public static final int buttonStyle = 99;

    @AttrRes
    public static final int buttonStyleSmall = 100;

    @AttrRes
    public static final int buttonTint = 101;

    @AttrRes
    public static final int buttonTintMode = 102;

    @AttrRes
    public static final int cardBackgroundColor = 103;

    @AttrRes
    public static final int cardCornerRadius = 104;

    @AttrRes
    public static final int cardElevation = 105;

    @AttrRes
    public static final int cardMaxElevation = 106;

    @AttrRes
    public static final int cardPreventCornerOverlap = 107;

    @AttrRes
    public static final int cardUseCompatPadding = 108;

    @AttrRes
    public static final int cardViewStyle = 109;

    @AttrRes
    public static final int chainUseRtl = 110;

    @AttrRes
    public static final int checkboxStyle = 111;

    @AttrRes
    public static final int checkedTextViewStyle = 112;

    @AttrRes
    public static final int closeIcon = 113;

    @AttrRes
    public static final int closeItemLayout = 114;

    @AttrRes
    public static final int collapseContentDescription = 115;

    @AttrRes
    public static final int collapseIcon = 116;

    @AttrRes
    public static final int color = 117;

    /**
     * R2.attr.colorAccent (118) and R2.color.colorAccent (507) share a name but not a value. Only
     * the nested class tells them apart, so using both by bare name through static imports would
     * be ambiguous.
     */
    @AttrRes
    public static final int colorAccent = 118;

    @AttrRes
    public static final int colorBackgroundFloating = 119;

    @AttrRes
    public static final int colorButtonNormal = 120;

    @AttrRes
    public static final int colorControlActivated = 121;

    @AttrRes
    public static final int colorControlHighlight = 122;

    @AttrRes
    public static final int colorControlNormal = 123;

    @AttrRes
    public static final int colorError = 124;

    @AttrRes
    public static final int colorPrimary = 125;

    @AttrRes
    public static final int colorPrimaryDark = 126;

    @AttrRes
    public static final int colorSwitchThumbNormal = 127;

    @AttrRes
    public static final int commitIcon = 128;

    @AttrRes
    public static final int constraintSet = 129;

    /**
     * Names are ordered by character code, so constraintSet comes before constraint_referenced_ids
     * ('S' sorts before '_'). Each id is one more than the one above it. Inserting a name in the
     * middle without renumbering everything after it would repeat a value already in use.
     */
    @AttrRes
    public static final int constraint_referenced_ids = 130;

    @AttrRes
    public static final int content = 131;

    @AttrRes
    public static final int contentDescription = 132;

    @AttrRes
    public static final int contentInsetEnd = 133;

    @AttrRes
    public static final int contentInsetEndWithActions = 134;

    @AttrRes
    public static final int contentInsetLeft = 135;

    @AttrRes
    public static final int contentInsetRight = 136;

    @AttrRes
    public static final int contentInsetStart = 137;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 138;

    @AttrRes
    public static final int contentPadding = 139;

    @AttrRes
    public static final int contentPaddingBottom = 140;

    @AttrRes
    public static final int contentPaddingLeft = 141;

    @AttrRes
    public static final int contentPaddingRight = 142;

    @AttrRes
    public static final int contentPaddingTop = 143;

    @AttrRes
    public static final int controlBackground = 144;

    @AttrRes
    public static final int coordinatorLayoutStyle = 145;

    @AttrRes
    public static final int count = 146;

    @AttrRes
    public static final int cropAspectRatioX = 147;

    @AttrRes
    public static final int cropAspectRatioY = 148;

    @AttrRes
    public static final int cropAutoZoomEnabled = 149;

    @AttrRes
    public static final int cropBackgroundColor = 150;

    @AttrRes
    public static final int cropBorderCornerColor = 151;

    @AttrRes
    public static final int cropBorderCornerLength = 152;

    @AttrRes
    public static final int cropBorderCornerOffset = 153;

    @AttrRes
    public static final int cropBorderCornerThickness = 154;

    @AttrRes
    public static final int cropBorderLineColor = 155;

    @AttrRes
    public static final int cropBorderLineThickness = 156;

    @AttrRes
    public static final int cropFixAspectRatio = 157;

    @AttrRes
    public static final int cropFlipHorizontally = 158;

    @AttrRes
    public static final int cropFlipVertically = 159;

    @AttrRes
    public static final int cropGuidelines = 160;

    @AttrRes
    public static final int cropGuidelinesColor = 161;

    @AttrRes
    public static final int cropGuidelinesThickness = 162;

    @AttrRes
    public static final int cropInitialCropWindowPaddingRatio = 163;

    @AttrRes
    public static final int cropMaxCropResultHeightPX = 164;

    @AttrRes
    public static final int cropMaxCropResultWidthPX = 165;

    @AttrRes
    public static final int cropMaxZoom = 166;

    @AttrRes
    public static final int cropMinCropResultHeightPX = 167;

    @AttrRes
    public static final int cropMinCropResultWidthPX = 168;

    @AttrRes
    public static final int cropMinCropWindowHeight = 169;

    @AttrRes
    public static final int cropMinCropWindowWidth = 170;

    @AttrRes
    public static final int cropMultiTouchEnabled = 171;

    @AttrRes
    public static final int cropSaveBitmapToInstanceState = 172;

    @AttrRes
    public static final int cropScaleType = 173;

    @AttrRes
    public static final int cropShape = 174;

    @AttrRes
    public static final int cropShowCropOverlay = 175;

    @AttrRes
    public static final int cropShowProgressBar = 176;

    @AttrRes
    public static final int cropSnapRadius = 177;

    @AttrRes
    public static final int cropTouchRadius = 178;

    @AttrRes
    public static final int customNavigationLayout = 179;

    @AttrRes
    public static final int defaultQueryHint = 180;

    @AttrRes
    public static final int dialogCornerRadius = 181;

    @AttrRes
    public static final int dialogPreferredPadding = 182;

    @AttrRes
    public static final int dialogTheme = 183;

    @AttrRes
    public static final int displayOptions = 184;

    @AttrRes
    public static final int divider = 185;

    @AttrRes
    public static final int dividerHorizontal = 186;

    @AttrRes
    public static final int dividerPadding = 187;

    @AttrRes
    public static final int dividerVertical = 188;

    @AttrRes
    public static final int drawableBottomCompat = 189;

    @AttrRes
    public static final int drawableEndCompat = 190;

    @AttrRes
    public static final int drawableLeftCompat = 191;

    @AttrRes
    public static final int drawableRightCompat = 192;

    @AttrRes
    public static final int drawableSize = 193;

    @AttrRes
    public static final int drawableStartCompat = 194;

    @AttrRes
    public static final int drawableTint = 195;

    @AttrRes
    public static final int drawableTintMode = 196;

    @AttrRes
    public static final int drawableTopCompat = 197;

    @AttrRes
    public static final int drawerArrowStyle = 198;

    @AttrRes
    public static final int dropDownListViewStyle = 199;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 200;

    @AttrRes
    public static final int editTextBackground = 201;

    @AttrRes
    public static final int editTextColor = 202;

    @AttrRes
    public static final int editTextStyle = 203;

    @AttrRes
    public static final int elevation = 204;

    @AttrRes
    public static final int emptyVisibility = 205;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 206;

    @AttrRes
    public static final int fastScrollEnabled = 207;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 208;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 209;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 210;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 211;

    @AttrRes
    public static final int firstBaselineToTopHeight = 212;

    @AttrRes
    public static final int font = 213;

    @AttrRes
    public static final int fontFamily = 214;

    @AttrRes
    public static final int fontProviderAuthority = 215;

    @AttrRes
    public static final int fontProviderCerts = 216;

    @AttrRes
    public static final int fontProviderFetchStrategy = 217;

    /**
     * This is the last attribute id. No constant in these classes uses 219 through 454, so the
     * bool ids do not follow on from this one.
     */
    @AttrRes
    public static final int fontProviderFetchTimeout = 218;
  }

  /**
   * Bool ids run from 455 to 459, five in all. Because they are compile-time constants they can
   * serve as switch case labels. Two constants used as labels in one switch must never share a
   * value, or the switch fails to compile. That is why ids stay distinct across all the nested
   * classes, not just within one.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 455;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 456;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 457;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 458;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 459;
  }

  /**
   * Color ids run from 460 to 606, 147 in all, starting right after the last bool id (459).
   * Sorting is by character code, so an uppercase-suffixed name like color_FFFFFF (546) comes
   * before a lowercase one like color_e4e4e4 (547).
   */
  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 460;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 461;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 462;

    @ColorRes
    public static final int abc_btn_colored_text_material = 463;

    @ColorRes
    public static final int abc_color_highlight_material = 464;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 465;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 466;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 467;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 468;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 469;

    @ColorRes
    public static final int abc_primary_text_material_dark = 470;

    @ColorRes
    public static final int abc_primary_text_material_light = 471;

    @ColorRes
    public static final int abc_search_url_text = 472;

    @ColorRes
    public static final int abc_search_url_text_normal = 473;

    @ColorRes
    public static final int abc_search_url_text_pressed = 474;

    @ColorRes
    public static final int abc_search_url_text_selected = 475;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 476;

    @ColorRes
    public static final int abc_secondary_text_material_light = 477;

    @ColorRes
    public static final int abc_tint_btn_checkable = 478;

    @ColorRes
    public static final int abc_tint_default = 479;

    @ColorRes
    public static final int abc_tint_edittext = 480;

    @ColorRes
    public static final int abc_tint_seek_thumb = 481;

    @ColorRes
    public static final int abc_tint_spinner = 482;

    @ColorRes
    public static final int abc_tint_switch_thumb = 483;

    @ColorRes
    public static final int abc_tint_switch_track = 484;

    @ColorRes
    public static final int accent_material_dark = 485;

    @ColorRes
    public static final int accent_material_light = 486;

    @ColorRes
    public static final int background_floating_material_dark = 487;

    @ColorRes
    public static final int background_floating_material_light = 488;

    @ColorRes
    public static final int background_material_dark = 489;

    @ColorRes
    public static final int background_material_light = 490;

    @ColorRes
    public static final int black = 491;

    @ColorRes
    public static final int black_21 = 492;

    @ColorRes
    public static final int blue = 493;

    @ColorRes
    public static final int blue_light = 494;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 495;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 496;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 497;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 498;

    @ColorRes
    public static final int bright_foreground_material_dark = 499;

    @ColorRes
    public static final int bright_foreground_material_light = 500;

    @ColorRes
    public static final int button_material_dark = 501;

    @ColorRes
    public static final int button_material_light = 502;

    @ColorRes
    public static final int cardview_dark_background = 503;

    @ColorRes
    public static final int cardview_light_background = 504;

    @ColorRes
    public static final int cardview_shadow_end_color = 505;

    @ColorRes
    public static final int cardview_shadow_start_color = 506;

    /**
     * These three names match attr constants (colorAccent 118, colorPrimary 125, colorPrimaryDark
     * 126); here they are 507 to 509. Passing an attr id where one of these is expected still
     * compiles, but lint reports the type mismatch through the annotations.
     */
    @ColorRes
    public static final int colorAccent = 507;

    @ColorRes
    public static final int colorPrimary = 508;

    @ColorRes
    public static final int colorPrimaryDark = 509;

    /**
     * A suffix on a name is only part of the name; the id comes from the name's place in the
     * sorted list. For example, color_003FD0 is 510 because it follows colorPrimaryDark at 509.
     */
    @ColorRes
    public static final int color_003FD0 = 510;

    @ColorRes
    public static final int color_0A4E61 = 511;

    @ColorRes
    public static final int color_0C7E9D = 512;

    @ColorRes
    public static final int color_333333 = 513;

    @ColorRes
    public static final int color_343434 = 514;

    @ColorRes
    public static final int color_3772FF = 515;

    @ColorRes
    public static final int color_38beb3 = 516;

    @ColorRes
    public static final int color_3B2397 = 517;

    @ColorRes
    public static final int color_4D75E8 = 518;

    @ColorRes
    public static final int color_505050 = 519;

    @ColorRes
    public static final int color_5B66C8 = 520;

    @ColorRes
    public static final int color_6287ED = 521;

    @ColorRes
    public static final int color_637DC3 = 522;

    @ColorRes
    public static final int color_6f = 523;

    @ColorRes
    public static final int color_7078CD = 524;

    @ColorRes
    public static final int color_777777 = 525;

    @ColorRes
    public static final int color_787878 = 526;

    @ColorRes
    public static final int color_819EF0 = 527;

    @ColorRes
    public static final int color_858180 = 528;

    @ColorRes
    public static final int color_898888 = 529;

    @ColorRes
    public static final int color_9D0C0C = 530;

    @ColorRes
    public static final int color_A3B8F3 = 531;

    @ColorRes
    public static final int color_AAAAAA = 532;

    @ColorRes
    public static final int color_DCA669 = 533;

    @ColorRes
    public static final int color_E2595A = 534;

    @ColorRes
    public static final int color_F26C2D = 535;

    @ColorRes
    public static final int color_FAC601 = 536;

    @ColorRes
    public static final int color_FCFCFC = 537;

    @ColorRes
    public static final int color_FDEBA6 = 538;

    @ColorRes
    public static final int color_FED175 = 539;

    @ColorRes
    public static final int color_FEFCDC = 540;

    @ColorRes
    public static final int color_FF4848 = 541;

    @ColorRes
    public static final int color_FF9D00 = 542;

    @ColorRes
    public static final int color_FFB841 = 543;

    @ColorRes
    public static final int color_FFC814 = 544;

    @ColorRes
    public static final int color_FFE385 = 545;

    @ColorRes
    public static final int color_FFFFFF = 546;

    @ColorRes
    public static final int color_e4e4e4 = 547;

    @ColorRes
    public static final int color_ff9d0c0c = 548;

    @ColorRes
    public static final int color_ff9d700c = 549;

    @ColorRes
    public static final int color_ffffffff = 550;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 551;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 552;

    @ColorRes
    public static final int dim_foreground_material_dark = 553;

    @ColorRes
    public static final int dim_foreground_material_light = 554;

    @ColorRes
    public static final int error_color_material_dark = 555;

    @ColorRes
    public static final int error_color_material_light = 556;

    @ColorRes
    public static final int foreground_material_dark = 557;

    @ColorRes
    public static final int foreground_material_light = 558;

    @ColorRes
    public static final int gray_d8 = 559;

    @ColorRes
    public static final int gray_light = 560;

    @ColorRes
    public static final int green = 561;

    @ColorRes
    public static final int highlighted_text_material_dark = 562;

    @ColorRes
    public static final int highlighted_text_material_light = 563;

    @ColorRes
    public static final int material_blue_grey_800 = 564;

    @ColorRes
    public static final int material_blue_grey_900 = 565;

    @ColorRes
    public static final int material_blue_grey_950 = 566;

    @ColorRes
    public static final int material_deep_teal_200 = 567;

    @ColorRes
    public static final int material_deep_teal_500 = 568;

    @ColorRes
    public static final int material_grey_100 = 569;

    @ColorRes
    public static final int material_grey_300 = 570;

    @ColorRes
    public static final int material_grey_50 = 571;

    @ColorRes
    public static final int material_grey_600 = 572;

    @ColorRes
    public static final int material_grey_800 = 573;

    @ColorRes
    public static final int material_grey_850 = 574;

    @ColorRes
    public static final int material_grey_900 = 575;

    @ColorRes
    public static final int notification_action_color_filter = 576;

    @ColorRes
    public static final int notification_icon_bg_color = 577;

    @ColorRes
    public static final int notification_material_background_media_default_color = 578;

    @ColorRes
    public static final int pink = 579;

    @ColorRes
    public static final int pink_dark = 580;

    @ColorRes
    public static final int primary_dark_material_dark = 581;

    @ColorRes
    public static final int primary_dark_material_light = 582;

    @ColorRes
    public static final int primary_material_dark = 583;

    @ColorRes
    public static final int primary_material_light = 584;

    @ColorRes
    public static final int primary_text_default_material_dark = 585;

    @ColorRes
    public static final int primary_text_default_material_light = 586;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 587;

    @ColorRes
    public static final int primary_text_disabled_material_light = 588;

    @ColorRes
    public static final int ripple_material_dark = 589;

    @ColorRes
    public static final int ripple_material_light = 590;

    @ColorRes
    public static final int secondary_text_default_material_dark = 591;

    @ColorRes
    public static final int secondary_text_default_material_light = 592;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 593;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 594;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 595;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 596;

    @ColorRes
    public static final int switch_thumb_material_dark = 597;

    @ColorRes
    public static final int switch_thumb_material_light = 598;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 599;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 600;

    @ColorRes
    public static final int tooltip_background_dark = 601;

    @ColorRes
    public static final int tooltip_background_light = 602;

    @ColorRes
    public static final int transparent = 603;

    @ColorRes
    public static final int white = 604;

    @ColorRes
    public static final int white_ru = 605;

    /**
     * This is the last color id. A new color sorted after yellow would take 607. Placing one
     * anywhere else in name order means moving every later id up by one.
     */
    @ColorRes
    public static final int yellow = 606;
  }
}

package io.agora.rtmtutorial;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. A changed value does not reach
 * callers that are already compiled until they are rebuilt too. Because they are constants, these
 * fields can be used as annotation arguments and as switch case labels, which non-final ints
 * cannot.
 */
public final class R2 {
    /**
     * Animation identifiers, numbered 1 to 31 with no gaps or repeats, in character-code order of
     * name. Keep each value unique within this class. Two equal constants used as case labels in
     * one switch stop that switch from compiling, and equal values used as lookup keys make the
     * two names impossible to tell apart.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int alpha_in = 13;
        @AnimRes
        public static final int alpha_out = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        @AnimRes
        public static final int enter_bottom_menu = 27;
        @AnimRes
        public static final int exit_bottom_menu = 28;
        @AnimRes
        public static final int in_toptobottom = 29;
        @AnimRes
        public static final int out_bottomtotop = 30;
        @AnimRes
        public static final int rotaterepeat = 31;
    }

    /**
     * Attribute identifiers, numbered 219 to 454 in steps of one, in character-code order of name.
     * For example, layoutManager sorts before layout_anchor because 'M' comes before '_'. This
     * range does not overlap the one in anim, so any value from either class maps back to a single
     * name across both. Inserting an entry mid-sequence shifts every value after it. Since all
     * values are inlined, every user of a shifted constant must be recompiled along with this
     * class.
     */
    public static final class attr {
        @AttrRes
        public static final int fontProviderPackage = 219;
        @AttrRes
        public static final int fontProviderQuery = 220;
        @AttrRes
        public static final int fontStyle = 221;
        @AttrRes
        public static final int fontVariationSettings = 222;
        @AttrRes
        public static final int fontWeight = 223;
        @AttrRes
        public static final int gapBetweenBars = 224;
        @AttrRes
        public static final int goIcon = 225;
        @AttrRes
        public static final int height = 226;
        @AttrRes
        public static final int hideOnContentScroll = 227;
        @AttrRes
        public static final int homeAsUpIndicator = 228;
        @AttrRes
        public static final int homeLayout = 229;
        @AttrRes
        public static final int icon = 230;
        @AttrRes
        public static final int iconTint = 231;
        @AttrRes
        public static final int iconTintMode = 232;
        @AttrRes
        public static final int iconifiedByDefault = 233;
        @AttrRes
        public static final int imageButtonStyle = 234;
        @AttrRes
        public static final int indeterminateProgressStyle = 235;
        @AttrRes
        public static final int initialActivityCount = 236;
        @AttrRes
        public static final int isLightTheme = 237;
        @AttrRes
        public static final int itemPadding = 238;
        @AttrRes
        public static final int keylines = 239;
        @AttrRes
        public static final int ksg_curve_duration = 240;
        @AttrRes
        public static final int ksg_default_image = 241;
        @AttrRes
        public static final int ksg_enter_duration = 242;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 243;
        @AttrRes
        public static final int layout = 244;
        @AttrRes
        public static final int layoutManager = 245;
        @AttrRes
        public static final int layout_anchor = 246;
        @AttrRes
        public static final int layout_anchorGravity = 247;
        @AttrRes
        public static final int layout_aspectRatio = 248;
        @AttrRes
        public static final int layout_behavior = 249;
        @AttrRes
        public static final int layout_constrainedHeight = 250;
        @AttrRes
        public static final int layout_constrainedWidth = 251;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 252;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 253;
        @AttrRes
        public static final int layout_constraintBottom_creator = 254;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 255;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 256;
        @AttrRes
        public static final int layout_constraintCircle = 257;
        @AttrRes
        public static final int layout_constraintCircleAngle = 258;
        @AttrRes
        public static final int layout_constraintCircleRadius = 259;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 260;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 261;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 262;
        @AttrRes
        public static final int layout_constraintGuide_begin = 263;
        @AttrRes
        public static final int layout_constraintGuide_end = 264;
        @AttrRes
        public static final int layout_constraintGuide_percent = 265;
        @AttrRes
        public static final int layout_constraintHeight_default = 266;
        @AttrRes
        public static final int layout_constraintHeight_max = 267;
        @AttrRes
        public static final int layout_constraintHeight_min = 268;
        @AttrRes
        public static final int layout_constraintHeight_percent = 269;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 270;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 271;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 272;
        @AttrRes
        public static final int layout_constraintLeft_creator = 273;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 274;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 275;
        @AttrRes
        public static final int layout_constraintRight_creator = 276;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 277;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 278;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 279;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 280;
        @AttrRes
        public static final int layout_constraintTop_creator = 281;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 282;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 283;
        @AttrRes
        public static final int layout_constraintVertical_bias = 284;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 285;
        @AttrRes
        public static final int layout_constraintVertical_weight = 286;
        @AttrRes
        public static final int layout_constraintWidth_default = 287;
        @AttrRes
        public static final int layout_constraintWidth_max = 288;
        @AttrRes
        public static final int layout_constraintWidth_min = 289;
        @AttrRes
        public static final int layout_constraintWidth_percent = 290;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 291;
        @AttrRes
        public static final int layout_editor_absoluteX = 292;
        @AttrRes
        public static final int layout_editor_absoluteY = 293;
        @AttrRes
        public static final int layout_goneMarginBottom = 294;
        @AttrRes
        public static final int layout_goneMarginEnd = 295;
        @AttrRes
        public static final int layout_goneMarginLeft = 296;
        @AttrRes
        public static final int layout_goneMarginRight = 297;
        @AttrRes
        public static final int layout_goneMarginStart = 298;
        @AttrRes
        public static final int layout_goneMarginTop = 299;
        @AttrRes
        public static final int layout_heightPercent = 300;
        @AttrRes
        public static final int layout_insetEdge = 301;
        @AttrRes
        public static final int layout_keyline = 302;
        @AttrRes
        public static final int layout_marginBottomPercent = 303;
        @AttrRes
        public static final int layout_marginEndPercent = 304;
        @AttrRes
        public static final int layout_marginLeftPercent = 305;
        @AttrRes
        public static final int layout_marginPercent = 306;
        @AttrRes
        public static final int layout_marginRightPercent = 307;
        @AttrRes
        public static final int layout_marginStartPercent = 308;
        @AttrRes
        public static final int layout_marginTopPercent = 309;
        @AttrRes
        public static final int layout_optimizationLevel = 310;
        @AttrRes
        public static final int layout_widthPercent = 311;
        @AttrRes
        public static final int lineHeight = 312;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 313;
        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated = 314;
        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated = 315;
        @AttrRes
        public static final int listDividerAlertDialog = 316;
        @AttrRes
        public static final int listItemLayout = 317;
        @AttrRes
        public static final int listLayout = 318;
        @AttrRes
        public static final int listMenuViewStyle = 319;
        @AttrRes
        public static final int listPopupWindowStyle = 320;
        @AttrRes
        public static final int listPreferredItemHeight = 321;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 322;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 323;
        @AttrRes
        public static final int listPreferredItemPaddingEnd = 324;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 325;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 326;
        @AttrRes
        public static final int listPreferredItemPaddingStart = 327;
        @AttrRes
        public static final int logo = 328;
        @AttrRes
        public static final int logoDescription = 329;
        @AttrRes
        public static final int lottie_autoPlay = 330;
        @AttrRes
        public static final int lottie_cacheStrategy = 331;
        @AttrRes
        public static final int lottie_fileName = 332;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 333;
        @AttrRes
        public static final int lottie_loop = 334;
        @AttrRes
        public static final int lottie_progress = 335;
        @AttrRes
        public static final int maxButtonHeight = 336;
        @AttrRes
        public static final int max_size = 337;
        @AttrRes
        public static final int measureWithLargestChild = 338;
        @AttrRes
        public static final int menu = 339;
        @AttrRes
        public static final int min_size = 340;
        @AttrRes
        public static final int multiChoiceItemLayout = 341;
        @AttrRes
        public static final int navigationContentDescription = 342;
        @AttrRes
        public static final int navigationIcon = 343;
        @AttrRes
        public static final int navigationMode = 344;
        @AttrRes
        public static final int numericModifiers = 345;
        @AttrRes
        public static final int overlapAnchor = 346;
        @AttrRes
        public static final int paddingBottomNoButtons = 347;
        @AttrRes
        public static final int paddingEnd = 348;
        @AttrRes
        public static final int paddingStart = 349;
        @AttrRes
        public static final int paddingTopNoTitle = 350;
        @AttrRes
        public static final int panelBackground = 351;
        @AttrRes
        public static final int panelMenuListTheme = 352;
        @AttrRes
        public static final int panelMenuListWidth = 353;
        @AttrRes
        public static final int popupMenuStyle = 354;
        @AttrRes
        public static final int popupTheme = 355;
        @AttrRes
        public static final int popupWindowStyle = 356;
        @AttrRes
        public static final int preserveIconSpacing = 357;
        @AttrRes
        public static final int progressBarPadding = 358;
        @AttrRes
        public static final int progressBarStyle = 359;
        @AttrRes
        public static final int queryBackground = 360;
        @AttrRes
        public static final int queryHint = 361;
        @AttrRes
        public static final int radioButtonStyle = 362;
        @AttrRes
        public static final int ratingBarStyle = 363;
        @AttrRes
        public static final int ratingBarStyleIndicator = 364;
        @AttrRes
        public static final int ratingBarStyleSmall = 365;
        @AttrRes
        public static final int recyclerViewStyle = 366;
        @AttrRes
        public static final int reverseLayout = 367;
        @AttrRes
        public static final int searchHintIcon = 368;
        @AttrRes
        public static final int searchIcon = 369;
        @AttrRes
        public static final int searchViewStyle = 370;
        @AttrRes
        public static final int seekBarStyle = 371;
        @AttrRes
        public static final int selectableItemBackground = 372;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 373;
        @AttrRes
        public static final int showAsAction = 374;
        @AttrRes
        public static final int showDividers = 375;
        @AttrRes
        public static final int showText = 376;
        @AttrRes
        public static final int showTitle = 377;
        @AttrRes
        public static final int singleChoiceItemLayout = 378;
        @AttrRes
        public static final int spacing_horizontal = 379;
        @AttrRes
        public static final int spacing_vertical = 380;
        @AttrRes
        public static final int spanCount = 381;
        @AttrRes
        public static final int speed = 382;
        @AttrRes
        public static final int spinBars = 383;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 384;
        @AttrRes
        public static final int spinnerStyle = 385;
        @AttrRes
        public static final int splitTrack = 386;
        @AttrRes
        public static final int srcCompat = 387;
        @AttrRes
        public static final int stackFromEnd = 388;
        @AttrRes
        public static final int state_above_anchor = 389;
        @AttrRes
        public static final int statusBarBackground = 390;
        @AttrRes
        public static final int subMenuArrow = 391;
        @AttrRes
        public static final int submitBackground = 392;
        @AttrRes
        public static final int subtitle = 393;
        @AttrRes
        public static final int subtitleTextAppearance = 394;
        @AttrRes
        public static final int subtitleTextColor = 395;
        @AttrRes
        public static final int subtitleTextStyle = 396;
        @AttrRes
        public static final int suggestionRowLayout = 397;
        @AttrRes
        public static final int switchMinWidth = 398;
        @AttrRes
        public static final int switchPadding = 399;
        @AttrRes
        public static final int switchStyle = 400;
        @AttrRes
        public static final int switchTextAppearance = 401;
        @AttrRes
        public static final int textAllCaps = 402;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 403;
        @AttrRes
        public static final int textAppearanceListItem = 404;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 405;
        @AttrRes
        public static final int textAppearanceListItemSmall = 406;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 407;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 408;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 409;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 410;
        @AttrRes
        public static final int textColorAlertDialogListItem = 411;
        @AttrRes
        public static final int textColorSearchUrl = 412;
        @AttrRes
        public static final int textLocale = 413;
        @AttrRes
        public static final int theme = 414;
        @AttrRes
        public static final int thickness = 415;
        @AttrRes
        public static final int thumbTextPadding = 416;
        @AttrRes
        public static final int thumbTint = 417;
        @AttrRes
        public static final int thumbTintMode = 418;
        @AttrRes
        public static final int tickMark = 419;
        @AttrRes
        public static final int tickMarkTint = 420;
        @AttrRes
        public static final int tickMarkTintMode = 421;
        @AttrRes
        public static final int tint = 422;
        @AttrRes
        public static final int tintMode = 423;
        @AttrRes
        public static final int title = 424;
        @AttrRes
        public static final int titleMargin = 425;
        @AttrRes
        public static final int titleMarginBottom = 426;
        @AttrRes
        public static final int titleMarginEnd = 427;
        @AttrRes
        public static final int titleMarginStart = 428;
        @AttrRes
        public static final int titleMarginTop = 429;
        @AttrRes
        public static final int titleMargins = 430;
        @AttrRes
        public static final int titleTextAppearance = 431;
        @AttrRes
        public static final int titleTextColor = 432;
        @AttrRes
        public static final int titleTextStyle = 433;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 434;
        @AttrRes
        public static final int toolbarStyle = 435;
        @AttrRes
        public static final int tooltipForegroundColor = 436;
        @AttrRes
        public static final int tooltipFrameBackground = 437;
        @AttrRes
        public static final int tooltipText = 438;
        @AttrRes
        public static final int track = 439;
        @AttrRes
        public static final int trackTint = 440;
        @AttrRes
        public static final int trackTintMode = 441;
        @AttrRes
        public static final int ttcIndex = 442;
        @AttrRes
        public static final int viewInflaterClass = 443;
        @AttrRes
        public static final int voiceIcon = 444;
        @AttrRes
        public static final int windowActionBar = 445;
        @AttrRes
        public static final int windowActionBarOverlay = 446;
        @AttrRes
        public static final int windowActionModeOverlay = 447;
        @AttrRes
        public static final int windowFixedHeightMajor = 448;
        @AttrRes
        public static final int windowFixedHeightMinor = 449;
        @AttrRes
        public static final int windowFixedWidthMajor = 450;
        @AttrRes
        public static final int windowFixedWidthMinor = 451;
        @AttrRes
        public static final int windowMinWidthMajor = 452;
        @AttrRes
        public static final int windowMinWidthMinor = 453;
        @AttrRes
        public static final int windowNoTitle = 454;
    }
}

/*
 * Maps resource names to fixed int identifiers, grouped by resource kind into nested holder
 * classes: animations, attributes, booleans, colors, drawables, ids, integers, layouts, a menu,
 * strings, styles and styleable entries. There are no methods and no mutable state: every field is
 * a public static final int set from a literal, so values are read directly and no call order
 * applies. Because each field is a constant variable, javac copies its number into any class that
 * references it, and the names can serve as switch case labels and annotation arguments. Across
 * the nested classes the numeric ranges never overlap, running from 1 in anim to 2568 in
 * styleable, so each number names at most one constant here.
 */
package io.agora.rtmtutorial;

import androidx.annotation.StyleableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.AnimRes;

/**
 * Final holder containing only nested static classes. Callers qualify every constant by kind, as
 * in R2.string.app_name, and that qualifier matters because one simple name can appear under two
 * kinds with different numbers: colorAccent is 118 in attr and 507 in color. Nothing here depends
 * on an instance; every read is a static field access.
 */
public final class R2 {
  public static final class styleable {
    /**
     * The ConstraintLayout_Layout group spans 54 fields, 2334 through 2387. It opens with four
     * entries, barrierDirection to constraint_referenced_ids at 2334 to 2337, whose attribute part
     * has no layout_ prefix. The long run of layout_ names starts after them at 2338.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 2334;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 2335;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 2336;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 2337;
    /**
     * From this field to layout_goneMarginTop at 2386, the same 49 names repeat in the same order
     * in the ConstraintSet group, from 2413 to 2461. Each shared name therefore differs by exactly
     * 75 between the two groups: constrainedHeight is 2338 here and 2413 there. The two are still
     * separate constants, so choose by group prefix, not by the attribute name alone.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 2338;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 2339;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 2340;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 2341;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 2342;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 2343;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 2344;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 2345;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 2346;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 2347;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 2348;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 2349;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 2350;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 2351;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 2352;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 2353;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 2354;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 2355;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 2356;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 2357;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 2358;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 2359;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 2360;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 2361;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 2362;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 2363;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 2364;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 2365;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 2366;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 2367;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 2368;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 2369;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 2370;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 2371;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 2372;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 2373;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 2374;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 2375;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 2376;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 2377;
    /**
     * Width_percent is 2378 here and 290 in attr, a gap of 2088 that holds for every
     * layout_constraint name from constrainedHeight on. The next field, editor_absoluteX, is 2379
     * against attr's 292, a gap of 2087, because attr places layout_dodgeInsetEdges at 291 between
     * them. No single offset maps this group onto attr, so each constant has to be used by its own
     * name.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2378;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2379;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2380;
    /**
     * goneMarginBottom at 2381 against attr layout_goneMarginBottom at 294 shows the 2087 gap that
     * holds from editor_absoluteX down to goneMarginTop (2386 against 299).
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2381;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2382;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2383;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2384;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2385;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2386;
    /**
     * optimizationLevel, at 2387, is the one layout_ name in this group with no counterpart in
     * ConstraintSet, which is why the shared run ends at goneMarginTop. It also breaks the 2087
     * gap to attr: attr holds layout_optimizationLevel at 310, giving a gap of 2077.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2387;
    /**
     * The placeholder pair at 2388 and 2389 uses its own prefix, ConstraintLayout_placeholder,
     * even though it follows the Layout run numerically. Its attribute names, content and
     * emptyVisibility, appear in attr as 131 and 205.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 2388;
    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 2389;
    /**
     * ConstraintSet opens with 23 android_ entries, 2390 through 2412, before its 49 layout_
     * entries at 2413 to 2461, giving 72 fields in all. ConstraintSet_android_alpha at 2390 is not
     * interchangeable with attr alpha at 71.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 2390;
    @StyleableRes
    public static final int ConstraintSet_android_elevation = 2391;
    @StyleableRes
    public static final int ConstraintSet_android_id = 2392;
    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 2393;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 2394;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 2395;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 2396;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 2397;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 2398;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 2399;
    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 2400;
    /**
     * Three styleable constants end in android_orientation: this one at 2401,
     * LinearConstraintLayout_android_orientation at 2544 and
     * LinearLayoutCompat_android_orientation at 2548. Each is tied to its own group prefix, so
     * reading one group's value with another group's constant picks the wrong number.
     */
    @StyleableRes
    public static final int ConstraintSet_android_orientation = 2401;
    @StyleableRes
    public static final int ConstraintSet_android_rotation = 2402;
    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 2403;
    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 2404;
    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 2405;
    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 2406;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 2407;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 2408;
    @StyleableRes
    public static final int ConstraintSet_android_translationX = 2409;
    @StyleableRes
    public static final int ConstraintSet_android_translationY = 2410;
    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 2411;
    @StyleableRes
    public static final int ConstraintSet_android_visibility = 2412;
    /**
     * Worked example of the 75 shift: ConstraintLayout_Layout_layout_constrainedHeight is 2338 and
     * this field is 2413. The shift holds down to goneMarginTop (2386 and 2461) because both runs
     * list the same 49 names in the same order.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 2413;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 2414;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 2415;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2416;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 2417;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2418;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2419;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 2420;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 2421;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 2422;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 2423;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2424;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2425;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 2426;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 2427;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 2428;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 2429;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 2430;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 2431;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 2432;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 2433;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2434;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 2435;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 2436;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 2437;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 2438;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 2439;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 2440;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 2441;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 2442;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 2443;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 2444;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 2445;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 2446;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 2447;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 2448;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 2449;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 2450;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 2451;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 2452;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 2453;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 2454;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 2455;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 2456;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 2457;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 2458;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 2459;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 2460;
    /**
     * goneMarginTop closes the ConstraintSet group at 2461. CoordinatorLayout starts at 2462 with
     * no gap, and every styleable group in this class likewise follows the previous one directly.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 2461;
    /**
     * CoordinatorLayout holds two group-level entries, keylines at 2462 and statusBarBackground at
     * 2463, ahead of the CoordinatorLayout_Layout entries at 2464 to 2470. Attr keeps keylines at
     * 239 and statusBarBackground at 390, so the styleable numbers follow declaration order here,
     * not attr order.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 2462;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 2463;
    /**
     * The seven CoordinatorLayout_Layout entries run 2464 through 2470. The first is
     * android_layout_gravity; the rest are layout_ names whose attr counterparts are scattered:
     * anchor 246, anchorGravity 247, behavior 249, dodgeInsetEdges 291, insetEdge 301 and keyline
     * 302.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2464;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 2465;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2466;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 2467;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2468;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2469;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 2470;
    /**
     * The 32 CropImageView entries, 2471 through 2502, list the same crop names in the same order
     * as attr does from 147 to 178. Each styleable value here is therefore its attr value plus
     * 2324, for example cropAspectRatioX at 147 and 2471, and cropTouchRadius at 178 and 2502.
     * That match holds only for these listed numbers, and DrawerArrowToggle below shows a group
     * without one steady offset.
     */
    @StyleableRes
    public static final int CropImageView_cropAspectRatioX = 2471;
    @StyleableRes
    public static final int CropImageView_cropAspectRatioY = 2472;
    @StyleableRes
    public static final int CropImageView_cropAutoZoomEnabled = 2473;
    @StyleableRes
    public static final int CropImageView_cropBackgroundColor = 2474;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerColor = 2475;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerLength = 2476;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerOffset = 2477;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerThickness = 2478;
    @StyleableRes
    public static final int CropImageView_cropBorderLineColor = 2479;
    @StyleableRes
    public static final int CropImageView_cropBorderLineThickness = 2480;
    @StyleableRes
    public static final int CropImageView_cropFixAspectRatio = 2481;
    @StyleableRes
    public static final int CropImageView_cropFlipHorizontally = 2482;
    @StyleableRes
    public static final int CropImageView_cropFlipVertically = 2483;
    @StyleableRes
    public static final int CropImageView_cropGuidelines = 2484;
    @StyleableRes
    public static final int CropImageView_cropGuidelinesColor = 2485;
    @StyleableRes
    public static final int CropImageView_cropGuidelinesThickness = 2486;
    @StyleableRes
    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 2487;
    @StyleableRes
    public static final int CropImageView_cropMaxCropResultHeightPX = 2488;
    @StyleableRes
    public static final int CropImageView_cropMaxCropResultWidthPX = 2489;
    @StyleableRes
    public static final int CropImageView_cropMaxZoom = 2490;
    @StyleableRes
    public static final int CropImageView_cropMinCropResultHeightPX = 2491;
    @StyleableRes
    public static final int CropImageView_cropMinCropResultWidthPX = 2492;
    @StyleableRes
    public static final int CropImageView_cropMinCropWindowHeight = 2493;
    @StyleableRes
    public static final int CropImageView_cropMinCropWindowWidth = 2494;
    @StyleableRes
    public static final int CropImageView_cropMultiTouchEnabled = 2495;
    @StyleableRes
    public static final int CropImageView_cropSaveBitmapToInstanceState = 2496;
    @StyleableRes
    public static final int CropImageView_cropScaleType = 2497;
    @StyleableRes
    public static final int CropImageView_cropShape = 2498;
    @StyleableRes
    public static final int CropImageView_cropShowCropOverlay = 2499;
    @StyleableRes
    public static final int CropImageView_cropShowProgressBar = 2500;
    @StyleableRes
    public static final int CropImageView_cropSnapRadius = 2501;
    @StyleableRes
    public static final int CropImageView_cropTouchRadius = 2502;
    /**
     * DrawerArrowToggle's attribute names are spread through attr. arrowHeadLength is 2503 here
     * and 73 there, barLength is 2505 and 86, and thickness is 2510 and 415. Because the gap
     * changes from entry to entry, each constant must be referenced by name.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 2503;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 2504;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 2505;
    /**
     * The attribute part, color, matches attr color at 117, while the nested color class holds its
     * own ids such as black at 491. DrawerArrowToggle_color at 2506 is neither of these.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_color = 2506;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 2507;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 2508;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 2509;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 2510;
    /**
     * FontFamily's six fontProvider entries, 2511 through 2516, mirror attr 215 through 220 in the
     * same order, a steady gap of 2296.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 2511;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 2512;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 2513;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 2514;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 2515;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 2516;
    /**
     * FontFamilyFont lists five android_ entries (2517 to 2521) and then the same five property
     * names without the prefix (2522 to 2526). Each pair therefore differs by exactly 5, for
     * example android_fontWeight at 2520 and fontWeight at 2525. The two members of a pair are
     * separate constants.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 2517;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 2518;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 2519;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 2520;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 2521;
    /**
     * The unprefixed FontFamilyFont entries match attr names with no steady offset. font is 2522
     * against attr 213, fontStyle is 2523 against 221, and ttcIndex is 2526 against 442.
     */
    @StyleableRes
    public static final int FontFamilyFont_font = 2522;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 2523;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 2524;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 2525;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 2526;
    /**
     * GradientColor holds twelve android_ entries, 2527 through 2538, and GradientColorItem
     * follows with two more at 2539 and 2540. The attr class has no android_ names, so these
     * entries have no attr counterpart here.
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor = 2527;
    @StyleableRes
    public static final int GradientColor_android_centerX = 2528;
    @StyleableRes
    public static final int GradientColor_android_centerY = 2529;
    @StyleableRes
    public static final int GradientColor_android_endColor = 2530;
    @StyleableRes
    public static final int GradientColor_android_endX = 2531;
    @StyleableRes
    public static final int GradientColor_android_endY = 2532;
    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 2533;
    @StyleableRes
    public static final int GradientColor_android_startColor = 2534;
    @StyleableRes
    public static final int GradientColor_android_startX = 2535;
    @StyleableRes
    public static final int GradientColor_android_startY = 2536;
    @StyleableRes
    public static final int GradientColor_android_tileMode = 2537;
    @StyleableRes
    public static final int GradientColor_android_type = 2538;
    @StyleableRes
    public static final int GradientColorItem_android_color = 2539;
    @StyleableRes
    public static final int GradientColorItem_android_offset = 2540;
    /**
     * KsgLikeView's three entries, 2541 to 2543, match attr ksg_curve_duration, ksg_default_image
     * and ksg_enter_duration at 240 to 242 by name, a gap of 2301.
     */
    @StyleableRes
    public static final int KsgLikeView_ksg_curve_duration = 2541;
    @StyleableRes
    public static final int KsgLikeView_ksg_default_image = 2542;
    @StyleableRes
    public static final int KsgLikeView_ksg_enter_duration = 2543;
    /**
     * LinearConstraintLayout has a single entry at 2544, between the last KsgLikeView value and
     * the first LinearLayoutCompat value.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 2544;
    /**
     * LinearLayoutCompat spans nine entries, 2545 through 2553. Five android_ names come first,
     * then divider, dividerPadding, measureWithLargestChild and showDividers, whose attr numbers
     * are 185, 187, 338 and 375.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 2545;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2546;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 2547;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 2548;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 2549;
    @StyleableRes
    public static final int LinearLayoutCompat_divider = 2550;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 2551;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 2552;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 2553;
    /**
     * The LinearLayoutCompat_Layout entries, 2554 to 2557, are all android_layout_ names and form
     * their own group after LinearLayoutCompat.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2554;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 2555;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2556;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 2557;
    /**
     * ListPopupWindow has two entries, at 2558 and 2559. Both carry the android_ prefix, so no
     * attr entry shares their names.
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2558;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2559;
    /**
     * LottieAnimationView's six lottie_ entries, 2560 to 2565, keep attr's order for
     * lottie_autoPlay through lottie_progress (330 to 335), a constant gap of 2230.
     */
    @StyleableRes
    public static final int LottieAnimationView_lottie_autoPlay = 2560;
    @StyleableRes
    public static final int LottieAnimationView_lottie_cacheStrategy = 2561;
    @StyleableRes
    public static final int LottieAnimationView_lottie_fileName = 2562;
    @StyleableRes
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 2563;
    @StyleableRes
    public static final int LottieAnimationView_lottie_loop = 2564;
    @StyleableRes
    public static final int LottieAnimationView_lottie_progress = 2565;
    /**
     * MenuGroup closes styleable with three android_ entries, 2566 to 2568; 2568 is the highest
     * value anywhere in R2.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 2566;
    @StyleableRes
    public static final int MenuGroup_android_enabled = 2567;
    /**
     * MenuGroup_android_id (2568) and ConstraintSet_android_id (2392) share the attribute part
     * android_id but are two constants. Neither is a value of the id class, which spans 1433 to
     * 1475.
     */
    @StyleableRes
    public static final int MenuGroup_android_id = 2568;
  };

  /**
   * Resource ID constants for styles, strings, menus, layouts and integers.
   */
    public static final class integer {
        /**
         * The five integer entries run 1476 through 1480, directly after the last id value, 1475,
         * and just before layout starts at 1481.
         */
        @IntegerRes public static final int abc_config_activityDefaultDur = 1476;
        @IntegerRes public static final int abc_config_activityShortDur = 1477;
        @IntegerRes public static final int cancel_button_image_alpha = 1478;
        @IntegerRes public static final int config_tooltipAnimTime = 1479;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 1480;
    }

    public static final class layout {
        /**
         * The 29 abc_ entries come first, 1481 to 1509. The activity_ run follows at 1510 and ends
         * with activity_selection at 1521.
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
        /**
         * activity_face_detect (1512) and activity_face_detect_v3100 (1513) are separate constants
         * despite the shared stem, as are the three activity_face_liveness variants at 1514 to
         * 1516.
         */
        @LayoutRes public static final int activity_face_detect_v3100 = 1513;
        @LayoutRes public static final int activity_face_liveness = 1514;
        @LayoutRes public static final int activity_face_liveness_exp = 1515;
        @LayoutRes public static final int activity_face_liveness_v3100 = 1516;
        @LayoutRes public static final int activity_message = 1517;
        @LayoutRes public static final int activity_message_other = 1518;
        @LayoutRes public static final int activity_message_other_l = 1519;
        @LayoutRes public static final int activity_message_other_l_horiztal = 1520;
        @LayoutRes public static final int activity_selection = 1521;
        /**
         * The brvah_ stem appears under three kinds: this layout at 1522, strings at 1615 to 1618
         * and drawables at 888 and 889. Each kind uses its own number.
         */
        @LayoutRes public static final int brvah_quick_view_load_more = 1522;
        /**
         * crop_image_activity (1523) and crop_image_view (1524) share a stem with the single menu
         * entry crop_image_menu (1565) and the crop_image_ strings at 1626 to 1633. Each lives in
         * its own class with its own number.
         */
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
        /**
         * The notification_ layouts form one contiguous run of 15 entries, 1536 through 1550, from
         * notification_action to notification_template_part_time.
         */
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
        /**
         * support_simple_spinner_dropdown_item ends layout at 1564, and the only menu entry takes
         * 1565. Layout, menu and string together occupy 1481 to 1698 without gaps.
         */
        @LayoutRes public static final int support_simple_spinner_dropdown_item = 1564;
    }

    public static final class menu {
        @MenuRes public static final int crop_image_menu = 1565;
    }

    /**
     * Holds 133 string entries, 1566 through 1698. Each field holds only the identifier of a
     * string resource; the text is not in this class and has to be looked up through the app's
     * resources using the id.
     */
    public static final class string {
        /**
         * The 41 abc_ strings come first, 1566 to 1606, ahead of the account_ entries that start
         * at 1607.
         */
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
        /**
         * The account_ entries (1607 to 1612) and channel_name_ entries (1621 to 1624) share the
         * suffixes empty, literal_null, starts_with_space and too_long. Each suffix still yields
         * two different numbers, for example account_empty at 1608 and channel_name_empty at 1621.
         */
        @StringRes public static final int account_cannot_be_yourself = 1607;
        @StringRes public static final int account_empty = 1608;
        @StringRes public static final int account_literal_null = 1609;
        @StringRes public static final int account_offline = 1610;
        @StringRes public static final int account_starts_with_space = 1611;
        @StringRes public static final int account_too_long = 1612;
        /**
         * agora_app_id is only the id 1613 of a string resource. Whatever text it names is
         * resolved at run time from resources and is not stored here.
         */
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
        /**
         * The crop_image_activity_ and crop_image_menu_ strings run 1626 to 1633. The strings
         * crop_image_menu_flip, rotate_left and rotate_right share names with drawables 902 to
         * 904, so R2.string.crop_image_menu_flip (1629) and R2.drawable.crop_image_menu_flip (902)
         * must not be swapped.
         */
        @StringRes public static final int crop_image_activity_no_permissions = 1626;
        @StringRes public static final int crop_image_activity_title = 1627;
        @StringRes public static final int crop_image_menu_crop = 1628;
        @StringRes public static final int crop_image_menu_flip = 1629;
        @StringRes public static final int crop_image_menu_flip_horizontally = 1630;
        @StringRes public static final int crop_image_menu_flip_vertically = 1631;
        @StringRes public static final int crop_image_menu_rotate_left = 1632;
        @StringRes public static final int crop_image_menu_rotate_right = 1633;
        /**
         * The detect_ strings take 13 values, 1634 to 1646. Within them, detect_head_down,
         * detect_head_left, detect_head_right and detect_head_up lie at 1635 to 1638.
         */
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
        /**
         * The liveness_ strings take ten values, 1651 to 1660. liveness_head_left_right (1657)
         * sits between liveness_head_left (1656) and liveness_head_right (1658) as a separate
         * constant, not a combination of the two.
         */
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
         * The str-prefixed entries use camel case after the prefix, unlike the underscore names
         * around them. strNetworkTips spans 1670 to 1673, strNotification 1674 to 1681, strToast
         * 1682 to 1684 and strUpgradeDialog 1685 to 1693.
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
        /**
         * title_peer_msg ends string at 1698. The next-higher value declared in R2 is style's
         * first entry at 2016.
         */
        @StringRes public static final int title_peer_msg = 1698;
    }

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
        /**
         * Widget_AppCompat_Light_ names occupy 2033 to 2054. They are distinct from the plain
         * Widget_AppCompat_ names with the same tail, for example Widget_AppCompat_Light_PopupMenu
         * at 2051 against Widget_AppCompat_PopupMenu at 2062.
         */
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
        @StyleRes public static final int dialog_center = 2085;
        @StyleRes public static final int main_menu_animstyle = 2086;
    }

    /**
     * Holds 43 values, 1433 through 1475. Unlike integer, layout, menu, string and style, these
     * fields have no resource-type annotation, so to tooling they are plain int constants.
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
        /**
         * Names here, such as tv_socre, tv_gameScor1 or web_ponseloasis_l, are used exactly as
         * spelled. Each maps to one number, and the spelling is part of the reference.
         */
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
         * wrap_content is an id constant, 1475, that ends the class. It stands beside wrap (1474)
         * as a different id.
         */
        public static final int wrap_content=1475;
    }

    /**
     * Holds 261 drawable entries, 793 through 1053, also without a resource-type annotation. The
     * 86 abc_ entries run first, 793 to 878.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha=793;
        public static final int abc_action_bar_item_background_material=794;
        public static final int abc_btn_borderless_material=795;
        public static final int abc_btn_check_material=796;
        public static final int abc_btn_check_material_anim=797;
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
        /**
         * These three drawables (902 to 904) share their names with strings at 1629, 1632 and
         * 1633. The enclosing class decides which number a reference yields.
         */
        public static final int crop_image_menu_flip=902;
        public static final int crop_image_menu_rotate_left=903;
        public static final int crop_image_menu_rotate_right=904;
        public static final int default_favor=905;
        /**
         * The drawing_ and shape_ names are kept exactly as declared; only the numbers 906 to 921
         * and 1033 to 1045 are stored for them.
         */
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
        /**
         * heart0 at 937 and heart01 to heart10 at 938 to 947 form a consecutive run of eleven.
         * heart0 has one digit while the others have two, so each name must be written as
         * declared.
         */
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
        /**
         * The ic_room_sdk_ entries span 951 to 976, ending with ic_room_sdk_web_exit. The piant
         * spelling in 963 to 974 is part of those names.
         */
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
        /**
         * The notification_ drawables run 997 to 1007, next to notify_panel_notification_icon_bg
         * at 1008. They share stems with the notification_ layouts (1536 to 1550) and colors (576
         * to 578) without sharing numbers.
         */
        public static final int notification_action_background=997;
        public static final int notification_bg=998;
        public static final int notification_bg_low=999;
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
         * video_back_v_l closes drawable at 1053. The next value above it in R2 is the first id,
         * 1433.
         */
        public static final int video_back_v_l=1053;
    }

  /**
   * Resource-id constants, grouped by resource type in nested holder classes.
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

    /**
     * alpha, at 71, is an attr entry. ConstraintSet_android_alpha in styleable is 2390 and is a
     * separate constant.
     */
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

    /**
     * Two constants use color as their whole attribute name: this attr entry at 117 and
     * DrawerArrowToggle_color at 2506. R2.color is a nested type, not a field, so R2.attr.color
     * and R2.color name different things.
     */
    @AttrRes
    public static final int color = 117;

    /**
     * colorAccent is 118 here and 507 in the color class; likewise colorPrimary is 125 against 508
     * and colorPrimaryDark is 126 against 509. The attr and color entries are different kinds, so
     * the qualifying class has to be kept.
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

    /**
     * The crop attr entries, 147 to 178, line up one-to-one with the CropImageView_ styleable
     * entries at 2471 to 2502, each pair 2324 apart.
     */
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

    @AttrRes
    public static final int fontProviderFetchTimeout = 218;
        /**
         * From fontProviderPackage at 219 the entries continue the same sequence. The deeper
         * indentation from here on does not change scope: every field stays inside the attr class
         * up to its closing brace after windowNoTitle.
         */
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
        /**
         * The attr fields layout (244) and menu (339) share simple names with the nested classes
         * R2.layout and R2.menu. Inside attr, an unqualified layout in an expression resolves to
         * this int field, so code here that means the layout class must write R2.layout.
         */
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
        /**
         * layout_constrainedHeight through layout_constraintWidth_percent (250 to 290) follow the
         * same order as the ConstraintLayout_Layout styleable run at 2338 to 2378, each 2088
         * lower.
         */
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
        /**
         * layout_dodgeInsetEdges at 291 sits among the ConstraintLayout names. From
         * layout_editor_absoluteX on, the gap to ConstraintLayout_Layout therefore drops to 2087
         * (292 against 2379).
         */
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
        /**
         * layout_heightPercent, the layout_margin...Percent names at 303 to 309 and
         * layout_widthPercent at 311 have no styleable entries in R2.
         */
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
        /**
         * The six lottie_ attr entries, 330 to 335, match the LottieAnimationView_ styleable
         * entries at 2560 to 2565 in the same order.
         */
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
        /**
         * windowNoTitle closes attr at 454. bool takes over at 455, keeping the numbers contiguous
         * from 1 through 606.
         */
        @AttrRes
        public static final int windowNoTitle = 454;
    
  }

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
     * colorAccent, colorPrimary and colorPrimaryDark here (507 to 509) are color resource ids.
     * Their attr namesakes at 118, 125 and 126 are attribute ids and cannot substitute for them.
     */
    @ColorRes
    public static final int colorAccent = 507;

    @ColorRes
    public static final int colorPrimary = 508;

    @ColorRes
    public static final int colorPrimaryDark = 509;

    /**
     * The color_ entries, 510 to 550, keep the exact letter case of their names, so color_FFFFFF
     * (546) and color_ffffffff (550) are distinct fields. In this run, capitalised names come
     * before lower-case ones, so color_e4e4e4 (547) follows color_FFFFFF.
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
     * yellow, at 606, is the highest color id; numbering resumes with the drawable class at 793.
     */
    @ColorRes
    public static final int yellow = 606;
  }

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
        /**
         * alpha_in (13) and alpha_out (14) are animation ids. attr alpha (71) and styleable
         * ConstraintSet_android_alpha (2390) are unrelated constants that share the word.
         */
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
        /**
         * rotaterepeat, at 31, is the last anim entry. attr continues at 32, so no number is
         * skipped from anim through color.
         */
        @AnimRes
        public static final int rotaterepeat = 31;
    }
}

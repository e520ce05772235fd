package io.agora.rtmtutorial;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants and is final, so it is never subclassed. Callers reach each value
 * through the nested class, as R2.styleable.NAME.
 */
public final class R2 {
  /**
   * Every field here is static final int with a constant initializer, so Java treats it as a
   * compile-time constant. That lets it appear in annotation arguments and switch case labels. It
   * also means the number is copied into each class that uses it, so a changed value reaches a
   * caller only after that caller is recompiled.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 2334;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 2335;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 2336;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 2337;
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
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2378;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2379;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2380;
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
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2387;
    /**
     * The two placeholder entries follow the 54 Layout entries, which run from 2334 to 2387 (2387
     * - 2334 + 1 = 54). They take 2388 and 2389, so the ConstraintLayout prefix covers 2334 to
     * 2389.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 2388;
    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 2389;
    /**
     * ConstraintSet repeats most ConstraintLayout_Layout names but with its own numbers. For
     * example, layout_constraintCircle is 2345 under ConstraintLayout_Layout and 2420 here, so a
     * value from one group cannot stand in for the same-named entry of the other. ConstraintSet's
     * 72 entries run from 2390 to 2461.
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
     * From here on, ConstraintSet entries keep the layout_ part of the name but drop the Layout_
     * segment that the ConstraintLayout group carries. Code that builds or looks up a name by
     * pattern has to follow each group's own spelling.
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
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 2461;
    /**
     * CoordinatorLayout and CoordinatorLayout_Layout are separate prefixes. keylines and
     * statusBarBackground take 2462 and 2463, and the layout_ entries continue without a gap at
     * 2464 to 2470.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 2462;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 2463;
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
     * The crop entries run from 2471 to 2502, which is 32 values. Each name has a number of its
     * own, even where two names differ only in an X/Y or Height/Width suffix, such as
     * cropAspectRatioX at 2471 and cropAspectRatioY at 2472.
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
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 2503;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 2504;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 2505;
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
     * FontFamilyFont lists each attribute twice, once with the android_ prefix and once without.
     * For example, android_fontWeight is 2520 and fontWeight is 2525, five apart, since the five
     * prefixed names come first. Code that reads one of the pair does not get the other's index.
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
     * GradientColor and GradientColorItem are distinct prefixes. The twelve GradientColor entries
     * run from 2527 to 2538, and the two item entries take 2539 and 2540.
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
    @StyleableRes
    public static final int KsgLikeView_ksg_curve_duration = 2541;
    @StyleableRes
    public static final int KsgLikeView_ksg_default_image = 2542;
    @StyleableRes
    public static final int KsgLikeView_ksg_enter_duration = 2543;
    /**
     * orientation appears under several prefixes, each with a different number: 2401 for
     * ConstraintSet, 2544 here, and 2548 for LinearLayoutCompat. The prefix decides which value
     * applies.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 2544;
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
     * LinearLayoutCompat_Layout entries differ from the LinearLayoutCompat ones above only by the
     * Layout_ segment. android_layout_gravity here is 2554, while
     * LinearLayoutCompat_android_gravity is 2547, so the two are not interchangeable.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2554;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 2555;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2556;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 2557;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2558;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2559;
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
     * MenuGroup_android_id (2568) and ConstraintSet_android_id (2392) share the suffix but not the
     * value. A switch over these constants tells them apart only by number, not by attribute name.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 2566;
    @StyleableRes
    public static final int MenuGroup_android_enabled = 2567;
    /**
     * Highest value in the class, closing the run that began at 2334. That is 2568 - 2334 + 1 =
     * 235 constants, all distinct, which is what lets any mix of them serve together as case
     * labels.
     */
    @StyleableRes
    public static final int MenuGroup_android_id = 2568;
  };
}

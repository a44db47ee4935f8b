/*
 * Holds integer identifiers as static final int fields that other code reads by name; the class
 * stores values and has no behavior of its own. Most fields take their value from an initializer
 * on the declaration, while a smaller set is declared blank and given its value once in the static
 * block near the end. That split decides how callers see each field: initialized fields are
 * compile-time constants that javac copies into the reading class, while the blank ones are read
 * from this class at run time and cause it to be initialized. Values rise with declaration order
 * but skip numbers in many places.
 */
package in.lanrelin.liveher.lib_common;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated,
 * and every member is reached statically as R$id.name. Fields are ordered by name in plain
 * character-code order, so every name that starts with an uppercase letter, ALT through Translate,
 * comes before every lowercase name, and the values follow that same order.
 */
public final class R$id {
  /**
   * Because this field's value is inlined wherever it is read, changing 0x7f090000 here has no
   * effect on a class compiled against the old value until that class is recompiled. It is the
   * smallest value in the class; written in decimal it is 2131296256. Every value keeps the top
   * bit clear, so each one is a positive int when printed or compared.
   */
  public static final int ALT = 0x7f090000;

  /**
   * From ALT at 0x7f090000 through accessibility_custom_action_9 at 0x7f090037, each declaration
   * adds exactly one to the previous value. That gives 56 values in a row with no gap, which is
   * the longest unbroken run at the start of the class.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Backward sorts after BOTTOM_START because the second characters differ: 'O' is code 79 and 'a'
   * is code 97, so the all-uppercase name wins. The same rule puts CTRL before Clear ('T' 84
   * against 'l' 108) and FUNCTION before FixedBehind ('U' 85 against 'i' 105).
   */
  public static final int Backward = 0x7f090003;

  public static final int CTRL = 0x7f090004;

  public static final int Clear = 0x7f090005;

  public static final int FUNCTION = 0x7f090006;

  public static final int FixedBehind = 0x7f090007;

  public static final int FixedFront = 0x7f090008;

  public static final int Forward = 0x7f090009;

  public static final int META = 0x7f09000a;

  public static final int MatchLayout = 0x7f09000b;

  public static final int NO_DEBUG = 0x7f09000c;

  public static final int SHIFT = 0x7f09000d;

  public static final int SHOW_ALL = 0x7f09000e;

  public static final int SHOW_PATH = 0x7f09000f;

  public static final int SHOW_PROGRESS = 0x7f090010;

  public static final int SYM = 0x7f090011;

  public static final int Scale = 0x7f090012;

  public static final int TOP_END = 0x7f090013;

  public static final int TOP_START = 0x7f090014;

  public static final int Translate = 0x7f090015;

  public static final int accelerate = 0x7f090016;

  /**
   * The word action sorts before custom, so this field takes 0x7f090017 and the custom action
   * series starts one value later, at 0x7f090018.
   */
  public static final int accessibility_action_clickable_span = 0x7f090017;

  /**
   * The 32 fields accessibility_custom_action_0 through _31 are ordered by their names as text,
   * not by the number at the end. As a result _10 through _19 come right after _1, and _2 appears
   * only after _19. Code that needs the field for index n must name that field directly. Adding n
   * to the value of _0 does not work.
   */
  public static final int accessibility_custom_action_0 = 0x7f090018;

  public static final int accessibility_custom_action_1 = 0x7f090019;

  /**
   * Worked example of the text ordering: _1 is 0x7f090019 and _10 is 0x7f09001a. The expression _0
   * + 2 gives 0x7f09001a, which is the value of _10 and not of _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f09001a;

  public static final int accessibility_custom_action_11 = 0x7f09001b;

  public static final int accessibility_custom_action_12 = 0x7f09001c;

  public static final int accessibility_custom_action_13 = 0x7f09001d;

  public static final int accessibility_custom_action_14 = 0x7f09001e;

  public static final int accessibility_custom_action_15 = 0x7f09001f;

  public static final int accessibility_custom_action_16 = 0x7f090020;

  public static final int accessibility_custom_action_17 = 0x7f090021;

  public static final int accessibility_custom_action_18 = 0x7f090022;

  public static final int accessibility_custom_action_19 = 0x7f090023;

  /**
   * This field has the value 0x7f090024, one above _19 at 0x7f090023, because the text "2" sorts
   * after "19". The same rule places _20 through _29 right after it, then _3, then _30 and _31.
   */
  public static final int accessibility_custom_action_2 = 0x7f090024;

  public static final int accessibility_custom_action_20 = 0x7f090025;

  public static final int accessibility_custom_action_21 = 0x7f090026;

  public static final int accessibility_custom_action_22 = 0x7f090027;

  public static final int accessibility_custom_action_23 = 0x7f090028;

  public static final int accessibility_custom_action_24 = 0x7f090029;

  public static final int accessibility_custom_action_25 = 0x7f09002a;

  public static final int accessibility_custom_action_26 = 0x7f09002b;

  public static final int accessibility_custom_action_27 = 0x7f09002c;

  public static final int accessibility_custom_action_28 = 0x7f09002d;

  public static final int accessibility_custom_action_29 = 0x7f09002e;

  public static final int accessibility_custom_action_3 = 0x7f09002f;

  public static final int accessibility_custom_action_30 = 0x7f090030;

  public static final int accessibility_custom_action_31 = 0x7f090031;

  public static final int accessibility_custom_action_4 = 0x7f090032;

  public static final int accessibility_custom_action_5 = 0x7f090033;

  public static final int accessibility_custom_action_6 = 0x7f090034;

  public static final int accessibility_custom_action_7 = 0x7f090035;

  public static final int accessibility_custom_action_8 = 0x7f090036;

  /**
   * This is the last field of the gap-free opening run. The next field, action0, is 0x7f09003a, so
   * 0x7f090038 and 0x7f090039 are used by no field in this class. Values are unique, but there is
   * no number for every position between two fields.
   */
  public static final int accessibility_custom_action_9 = 0x7f090037;

  public static final int action0 = 0x7f09003a;

  /**
   * actionDown and actionDownUp are adjacent at 0x7f09003b and 0x7f09003c, while actionUp two
   * lines below jumps to 0x7f090042. Nothing in this class uses the five values in between.
   */
  public static final int actionDown = 0x7f09003b;

  public static final int actionDownUp = 0x7f09003c;

  /**
   * This is the start of the action_ names. The underscore is code 95, which is higher than every
   * uppercase letter and lower than every lowercase letter, so actionUp sorts before action_bar
   * and all the action_ names sort before actions.
   */
  public static final int actionUp = 0x7f090042;

  public static final int action_bar = 0x7f090043;

  public static final int action_bar_activity_content = 0x7f090044;

  public static final int action_bar_container = 0x7f090045;

  public static final int action_bar_root = 0x7f090046;

  public static final int action_bar_spinner = 0x7f090047;

  public static final int action_bar_subtitle = 0x7f090048;

  public static final int action_bar_title = 0x7f090049;

  public static final int action_container = 0x7f09004a;

  public static final int action_context_bar = 0x7f09004b;

  public static final int action_divider = 0x7f09004c;

  public static final int action_image = 0x7f09004d;

  public static final int action_menu_divider = 0x7f09004e;

  public static final int action_menu_presenter = 0x7f09004f;

  public static final int action_mode_bar = 0x7f090050;

  public static final int action_mode_bar_stub = 0x7f090051;

  public static final int action_mode_close_button = 0x7f090052;

  public static final int action_text = 0x7f090053;

  public static final int actions = 0x7f090054;

  /**
   * The first blank final in the class. It has no initializer here, so it is not a constant
   * expression. It cannot appear as a case label in a switch or as an annotation element value;
   * code that must branch on it has to use if comparisons. It gets 0x7f090055 in the static block.
   */
  public static final int active;

  /**
   * This value, 0x7f090056, comes directly after the 0x7f090055 that the static block gives to
   * active, one line up. Blank and initialized fields therefore share one numbering in name order,
   * and the static block fills in the values that are not written on the declarations.
   */
  public static final int activity_chooser_view_content = 0x7f090056;

  public static final int add = 0x7f090057;

  public static final int adjust_height = 0x7f090058;

  public static final int adjust_width = 0x7f090059;

  public static final int alertTitle = 0x7f09005a;

  public static final int alignBounds = 0x7f09005b;

  public static final int alignMargins = 0x7f09005c;

  public static final int aligned = 0x7f09005d;

  public static final int all = 0x7f09005e;

  public static final int allStates = 0x7f09005f;

  public static final int always = 0x7f090060;

  /**
   * Reading this field from another class triggers initialization of R$id if it has not happened
   * yet, and that runs the whole static block. Reading a field with an initializer, such as always
   * just above, does not trigger initialization, because its value is already compiled into the
   * reading class.
   */
  public static final int animView;

  public static final int animateToEnd = 0x7f090064;

  public static final int animateToStart = 0x7f090065;

  public static final int antiClockwise = 0x7f090066;

  public static final int anticipate = 0x7f090067;

  /**
   * After anticipate at 0x7f090067, this field jumps to 0x7f09006c, so four values in between
   * belong to no field here.
   */
  public static final int arc = 0x7f09006c;

  public static final int asConfigured = 0x7f09006d;

  public static final int async = 0x7f09006e;

  public static final int auto = 0x7f09006f;

  public static final int autoComplete = 0x7f090070;

  public static final int autoCompleteToEnd = 0x7f090071;

  public static final int autoCompleteToStart = 0x7f090072;

  public static final int automatic = 0x7f090073;

  /**
   * Given 0x7f09007d in the static block. The next field, bannerPosKey, gets 0x7f09007f, so the
   * two differ by two and 0x7f09007e belongs to neither.
   */
  public static final int bannerDataKey;

  public static final int bannerPosKey;

  public static final int barrier = 0x7f090081;

  public static final int baseline = 0x7f090083;

  public static final int beginning = 0x7f090085;

  public static final int below_section_mark = 0x7f090086;

  public static final int bestChoice = 0x7f090087;

  /**
   * bindLoading (blank, 0x7f09008d) and bindLoadingOriginTextColor on the next line (initialized,
   * 0x7f09008e) are adjacent in value but behave differently. A switch can use the second as a
   * case label but not the first, and only a read of the first triggers class initialization.
   */
  public static final int bindLoading;

  public static final int bindLoadingOriginTextColor = 0x7f09008e;

  public static final int blocking = 0x7f090090;

  public static final int bottom = 0x7f090091;

  public static final int bottomEndToTopStart = 0x7f090092;

  public static final int bottomLeftToTopRight = 0x7f090094;

  public static final int bottomLine = 0x7f090095;

  public static final int bottomNarBar = 0x7f090096;

  /**
   * Given 0x7f090097, which lies between bottomNarBar at 0x7f090096 and bottomRightToTopLeft at
   * 0x7f090098. This shows that the static block values keep the same ascending order as the
   * declarations.
   */
  public static final int bottomOverlay;

  public static final int bottomRightToTopLeft = 0x7f090098;

  public static final int bottomStartToTopEnd = 0x7f090099;

  public static final int bottomToTop = 0x7f09009a;

  /**
   * Given 0x7f09009b, one above bottomToTop at 0x7f09009a. The next declared field, bottom_sides,
   * is 0x7f09009f, so three values are skipped.
   */
  public static final int bottomView;

  public static final int bottom_sides = 0x7f09009f;

  public static final int bounce = 0x7f0900a0;

  public static final int box_count = 0x7f0900a4;

  public static final int browser_actions_header_text = 0x7f0900a7;

  public static final int browser_actions_menu_item_icon = 0x7f0900a8;

  public static final int browser_actions_menu_item_text = 0x7f0900a9;

  public static final int browser_actions_menu_items = 0x7f0900aa;

  public static final int browser_actions_menu_view = 0x7f0900ab;

  public static final int btnCancel = 0x7f0900ad;

  public static final int btnCheck = 0x7f0900ae;

  public static final int btnCommit = 0x7f0900b1;

  /**
   * The btn fields mix both kinds: btnFace, btnHint, btnPic, btnSend, btnTryAgain, btnVoice and
   * btnVoiceOrText are blank, while btnCancel, btnCheck, btnCommit and btnOk have initializers.
   * Code that uses several of them in one switch compiles only for the initialized ones.
   */
  public static final int btnFace;

  public static final int btnHint;

  /**
   * btnOk has the value 0x7f0900bc, between btnHint at 0x7f0900ba and btnPic at 0x7f0900bd. Those
   * two neighbours are set in the static block.
   */
  public static final int btnOk = 0x7f0900bc;

  public static final int btnPic;

  public static final int btnSend;

  public static final int btnTryAgain;

  public static final int btnVoice;

  public static final int btnVoiceOrText;

  /**
   * After btnVoiceOrText at 0x7f0900ca, button is 0x7f0900cc, so one value is skipped between
   * them.
   */
  public static final int button = 0x7f0900cc;

  public static final int buttonPanel = 0x7f0900cd;

  public static final int callMeasure = 0x7f0900d3;

  public static final int cancel_action = 0x7f0900d4;

  public static final int cancel_button = 0x7f0900d5;

  public static final int carryVelocity = 0x7f0900d6;

  /**
   * Blank, given 0x7f0900d7. The next field, cbFlashPhoto, has the initializer 0x7f0900d9, and
   * cbOriginal jumps to 0x7f0900de.
   */
  public static final int cbChecked;

  public static final int cbFlashPhoto = 0x7f0900d9;

  public static final int cbOriginal = 0x7f0900de;

  public static final int center = 0x7f0900e1;

  public static final int centerCrop = 0x7f0900e2;

  public static final int centerInside = 0x7f0900e3;

  public static final int center_horizontal = 0x7f0900e4;

  public static final int center_vertical = 0x7f0900e5;

  public static final int chain = 0x7f0900e6;

  public static final int chain2 = 0x7f0900e7;

  public static final int chains = 0x7f0900e8;

  public static final int checkbox = 0x7f0900ec;

  public static final int checked = 0x7f0900ed;

  public static final int chronometer = 0x7f0900ef;

  /**
   * Given 0x7f0900f0, which lies between chronometer at 0x7f0900ef and circle_center at
   * 0x7f0900f1. It sorts before circle_center because 'P' (80) is lower than '_' (95).
   */
  public static final int circleProgressBar;

  public static final int circle_center = 0x7f0900f1;

  public static final int circular = 0x7f0900f2;

  /**
   * clError (0x7f0900fb) and clHint (0x7f0900fd) are both blank and are two apart. The next
   * initialized field, clear_text, is 0x7f090110.
   */
  public static final int clError;

  public static final int clHint;

  public static final int clear_text = 0x7f090110;

  public static final int clip_horizontal = 0x7f090111;

  public static final int clip_vertical = 0x7f090112;

  public static final int clockwise = 0x7f090113;

  public static final int closest = 0x7f090114;

  public static final int collapseActionView = 0x7f090116;

  public static final int column = 0x7f090118;

  public static final int column_reverse = 0x7f090119;

  /**
   * The ten fields starting with com_ run without a gap from 0x7f09011a to 0x7f090123, one value
   * per declaration.
   */
  public static final int com_facebook_body_frame = 0x7f09011a;

  public static final int com_facebook_button_xout = 0x7f09011b;

  public static final int com_facebook_device_auth_instructions = 0x7f09011c;

  public static final int com_facebook_fragment_container = 0x7f09011d;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f09011e;

  public static final int com_facebook_smart_instructions_0 = 0x7f09011f;

  public static final int com_facebook_smart_instructions_or = 0x7f090120;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090121;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090122;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090123;

  public static final int compress = 0x7f090126;

  public static final int confirm_button = 0x7f090128;

  public static final int confirmation_code = 0x7f090129;

  public static final int constraint = 0x7f09012a;

  public static final int constraintEasyrecyclearviewRoot = 0x7f09012c;

  /**
   * Blank, given 0x7f090133, while content two lines down is initialized to 0x7f090135. Two
   * similar names can therefore differ in whether they count as constants.
   */
  public static final int container;

  public static final int content = 0x7f090135;

  public static final int contentPanel = 0x7f090137;

  public static final int contiguous = 0x7f09013a;

  public static final int continuousVelocity = 0x7f09013b;

  public static final int controlsShadow = 0x7f09013f;

  public static final int controlsWrapper = 0x7f090140;

  public static final int coordinator = 0x7f090141;

  public static final int cos = 0x7f090144;

  public static final int counterclockwise = 0x7f090145;

  public static final int cradle = 0x7f09014a;

  public static final int currentState = 0x7f09014c;

  public static final int custom = 0x7f09014d;

  public static final int customPanel = 0x7f090150;

  public static final int cut = 0x7f090151;

  public static final int dark = 0x7f090152;

  public static final int date_picker_actions = 0x7f090153;

  public static final int decelerate = 0x7f090154;

  public static final int decelerateAndComplete = 0x7f090155;

  public static final int decor_content_parent = 0x7f090156;

  public static final int default_activity_button = 0x7f090157;

  public static final int deltaRelative = 0x7f09015a;

  public static final int design_bottom_sheet = 0x7f09015c;

  public static final int design_menu_item_action_area = 0x7f09015d;

  public static final int design_menu_item_action_area_stub = 0x7f09015e;

  public static final int design_menu_item_text = 0x7f09015f;

  public static final int design_navigation_view = 0x7f090160;

  public static final int dialog_button = 0x7f090164;

  public static final int disableHome = 0x7f09016e;

  public static final int disjoint = 0x7f090172;

  public static final int display_always = 0x7f090173;

  public static final int dragAnticlockwise = 0x7f090175;

  public static final int dragClockwise = 0x7f090176;

  public static final int dragDown = 0x7f090178;

  public static final int dragEnd = 0x7f090179;

  public static final int dragLeft = 0x7f09017a;

  public static final int dragRight = 0x7f09017b;

  public static final int dragStart = 0x7f09017c;

  public static final int dragUp = 0x7f09017d;

  public static final int dropdown_menu = 0x7f090180;

  public static final int dynamic = 0x7f090182;

  public static final int easeIn = 0x7f090183;

  public static final int easeInOut = 0x7f090184;

  public static final int easeOut = 0x7f090185;

  public static final int east = 0x7f090186;

  public static final int edge = 0x7f090187;

  public static final int edit_query = 0x7f09018b;

  public static final int edit_text_id = 0x7f09018c;

  /**
   * After edit_text_id at 0x7f09018c, this field is 0x7f0901b1, a jump of 0x25, which is 37
   * values.
   */
  public static final int elastic = 0x7f0901b1;

  public static final int embed = 0x7f0901b2;

  public static final int end = 0x7f0901b6;

  public static final int endToStart = 0x7f0901b8;

  public static final int end_padder = 0x7f0901b9;

  public static final int escape = 0x7f0901bf;

  /**
   * Blank, given 0x7f0901c0 in the static block. It lies between escape at 0x7f0901bf and
   * expand_activities_button at 0x7f0901c3.
   */
  public static final int etChat;

  public static final int expand_activities_button = 0x7f0901c3;

  public static final int expanded_menu = 0x7f0901c4;

  public static final int fade = 0x7f0901c6;

  public static final int fill = 0x7f0901cb;

  public static final int fill_horizontal = 0x7f0901cf;

  public static final int fill_vertical = 0x7f0901d0;

  public static final int filled = 0x7f0901d1;

  public static final int firstImage = 0x7f0901d2;

  public static final int fitCenter = 0x7f0901d3;

  public static final int fitEnd = 0x7f0901d4;

  public static final int fitStart = 0x7f0901d5;

  public static final int fitXY = 0x7f0901d7;

  public static final int fixed = 0x7f0901d8;

  public static final int flex_end = 0x7f0901e5;

  public static final int flex_start = 0x7f0901e6;

  public static final int flip = 0x7f0901e7;

  public static final int floating = 0x7f0901e8;

  public static final int folderList = 0x7f0901ea;

  public static final int forever = 0x7f0901eb;

  public static final int fragmentContainer = 0x7f0901ec;

  public static final int fragment_container_view_tag = 0x7f0901ee;

  public static final int frameDialogradioRoot = 0x7f0901f4;

  /**
   * frameFeature, framePike and frameTake are blank and get 0x7f0901f5, 0x7f0901fd and 0x7f090205,
   * eight apart each time. That spacing comes only from the assigned values. No code in this class
   * depends on it, and it does not carry over to other groups.
   */
  public static final int frameFeature;

  public static final int framePike;

  public static final int frameTake;

  public static final int frost = 0x7f09020a;

  public static final int fullscreen_header = 0x7f090217;

  public static final int ghost_view = 0x7f090226;

  public static final int ghost_view_holder = 0x7f090227;

  public static final int glide_custom_view_target_tag = 0x7f090238;

  public static final int gone = 0x7f090239;

  public static final int group_divider = 0x7f090283;

  public static final int gvEmotion = 0x7f090289;

  public static final int hardware = 0x7f09028b;

  public static final int header_title = 0x7f09028d;

  public static final int hide_ime_id = 0x7f090291;

  /**
   * Blank, given 0x7f090296. It sits between hide_ime_id at 0x7f090291 and home at 0x7f09029d.
   */
  public static final int hintView;

  public static final int home = 0x7f09029d;

  public static final int homeAsUp = 0x7f09029e;

  /**
   * Given 0x7f09029f, just above homeAsUp at 0x7f09029e. honorRequest follows at 0x7f0902a3.
   */
  public static final int homePageBottomAnimId;

  public static final int honorRequest = 0x7f0902a3;

  public static final int horizontal = 0x7f0902a4;

  public static final int horizontal_only = 0x7f0902a5;

  public static final int hsvToolbar = 0x7f0902a9;

  public static final int icon = 0x7f0902ab;

  /**
   * Given 0x7f0902ac, between icon at 0x7f0902ab and icon_group at 0x7f0902ad. It sorts before the
   * underscore name for the same reason as circleProgressBar.
   */
  public static final int iconRadar;

  public static final int icon_group = 0x7f0902ad;

  public static final int icon_only = 0x7f0902ae;

  public static final int idAutoLayout = 0x7f0902af;

  public static final int idTagPageSet = 0x7f0902b0;

  public static final int idToolbarLeft = 0x7f0902b1;

  public static final int idToolbarRight = 0x7f0902b2;

  public static final int ifRoom = 0x7f0902b4;

  public static final int ignore = 0x7f0902b5;

  public static final int ignoreRequest = 0x7f0902b6;

  public static final int image = 0x7f0902b7;

  public static final int imageViewCrop = 0x7f0902b9;

  public static final int imageViewLogo = 0x7f0902ba;

  public static final int imageViewStateAspectRatio = 0x7f0902bb;

  public static final int imageViewStateRotate = 0x7f0902bc;

  public static final int imageViewStateScale = 0x7f0902bd;

  /**
   * img1 through img9 are blank and get consecutive values in the static block, 0x7f0902bf through
   * 0x7f0902c7. So img1 + 8 equals img9 only as long as those nine assignments stay consecutive.
   * An index computed that way depends on the listed values and not on anything the class
   * requires.
   */
  public static final int img1;

  public static final int img2;

  public static final int img3;

  public static final int img4;

  public static final int img5;

  public static final int img6;

  public static final int img7;

  public static final int img8;

  public static final int img9;

  /**
   * From here to imgZoom, every img name is blank. Their values run from 0x7f0902d1 to 0x7f0905a2,
   * with large gaps between neighbours; for example, imgBig is 0x7f0902eb and imgBigClose is
   * 0x7f0902ed.
   */
  public static final int imgAnmHeart;

  public static final int imgBig;

  public static final int imgBigClose;

  public static final int imgClose;

  public static final int imgDialogRechargeIcon;

  public static final int imgEmoji;

  public static final int imgFrame;

  public static final int imgGender;

  public static final int imgHead;

  public static final int imgHi;

  public static final int imgMenu;

  public static final int imgMenu2;

  public static final int imgMenu3;

  public static final int imgMyHead;

  public static final int imgRecommendHead;

  public static final int imgTitle;

  public static final int imgTitleBack;

  public static final int imgTitleBack2;

  public static final int imgToolbarBg;

  public static final int imgType;

  public static final int imgWarningLogo;

  public static final int imgZoom;

  /**
   * Initialized to 0x7f0905a3, one above imgZoom at 0x7f0905a2 from the static block. It is the
   * first constant after the long run of blank img fields.
   */
  public static final int immediateStop = 0x7f0905a3;

  /**
   * Blank, given 0x7f0905a4. It shares the blank kind with active, so code that compares a value
   * against both of them has to use if checks rather than a switch.
   */
  public static final int inactive;

  public static final int included = 0x7f0905a8;

  public static final int indeterminate = 0x7f0905a9;

  public static final int info = 0x7f0905b0;

  public static final int inline = 0x7f0905b3;

  public static final int insideInset = 0x7f0905b6;

  public static final int insideOverlay = 0x7f0905b7;

  public static final int invisible = 0x7f0905b9;

  public static final int inward = 0x7f0905bb;

  public static final int italic = 0x7f0905bd;

  public static final int item_touch_helper_previous_elevation = 0x7f0905c1;

  public static final int ivEditor = 0x7f0905e5;

  public static final int ivEmoticon = 0x7f0905e7;

  /**
   * ivError (0x7f0905e9) and ivHint (0x7f09060a) are blank. The surrounding ivEditor, ivEmoticon,
   * ivIcon and ivImage are initialized, so the iv group is mixed as well.
   */
  public static final int ivError;

  public static final int ivHint;

  public static final int ivIcon = 0x7f09060e;

  public static final int ivImage = 0x7f09060f;

  /**
   * Blank, given 0x7f090622, between ivImage at 0x7f09060f and ivPhoto at 0x7f09063c.
   */
  public static final int ivLoading;

  public static final int ivPhoto = 0x7f09063c;

  public static final int ivPicture = 0x7f09063d;

  public static final int ivPlay = 0x7f09063e;

  public static final int ivPlayBack = 0x7f09063f;

  public static final int ivPlayFast = 0x7f090640;

  public static final int ivPlayVideo = 0x7f090641;

  /**
   * ivRefreshing (0x7f090645) and ivVip (0x7f090677) are both blank. jumpToEnd follows at
   * 0x7f09067a.
   */
  public static final int ivRefreshing;

  public static final int ivVip;

  public static final int jumpToEnd = 0x7f09067a;

  public static final int jumpToStart = 0x7f09067b;

  public static final int labeled = 0x7f090682;

  public static final int large = 0x7f090683;

  public static final int layout = 0x7f090688;

  /**
   * layout1 through layout3 are blank and consecutive at 0x7f090689, 0x7f09068a and 0x7f09068b,
   * directly after layout at 0x7f090688. The next field, layoutAspectRatio, is initialized.
   */
  public static final int layout1;

  public static final int layout2;

  public static final int layout3;

  public static final int layoutAspectRatio = 0x7f090692;

  /**
   * layoutFuncRoot (0x7f0906a7), layoutInAppNotification (0x7f0906af) and layoutMotion
   * (0x7f0906c1) are blank and spread out. The initialized layoutMemberRoot at 0x7f0906bd sits
   * between the last two.
   */
  public static final int layoutFuncRoot;

  public static final int layoutInAppNotification;

  public static final int layoutMemberRoot = 0x7f0906bd;

  public static final int layoutMotion;

  public static final int layoutRoot = 0x7f0906e9;

  public static final int layoutRotateWheel = 0x7f0906ea;

  public static final int layoutScaleWheel = 0x7f0906eb;

  public static final int left = 0x7f090705;

  public static final int leftOverlay;

  public static final int leftToRight = 0x7f090707;

  public static final int legacy = 0x7f090708;

  public static final int light = 0x7f09070a;

  public static final int line = 0x7f09070b;

  /**
   * line1 is 0x7f09070c and line3 is 0x7f09070d, so their values are adjacent even though the
   * numbers in their names are not. The names say nothing about how far apart the values are.
   */
  public static final int line1 = 0x7f09070c;

  public static final int line3 = 0x7f09070d;

  public static final int linear = 0x7f09070e;

  public static final int listMode = 0x7f090722;

  public static final int list_item = 0x7f090724;

  public static final int llPlayMenu = 0x7f090754;

  public static final int loading = 0x7f090764;

  public static final int loadingView;

  public static final int lottie_layer_name = 0x7f090776;

  /**
   * Blank, given 0x7f090777, between lottie_layer_name at 0x7f090776 and lyRoot at 0x7f090778.
   */
  public static final int lyKvml;

  public static final int lyRoot = 0x7f090778;

  public static final int lyTool = 0x7f090779;

  public static final int lytCameraPick = 0x7f09077a;

  public static final int lytGalleryPick = 0x7f09077b;

  public static final int m3_side_sheet = 0x7f09077c;

  /**
   * Most of the m-prefixed fields from here to mWheelView are blank. The only initialized ones are
   * the three mBroadcastChannel fields and the two mGiftAnimView fields. Blank values in this
   * stretch run from 0x7f0907f5 for mBgView up to 0x7f090dda for mWheelView.
   */
  public static final int mBgView;

  /**
   * mBroadcastChannel1 through 3 are initialized and consecutive, 0x7f090805 to 0x7f090807. Unlike
   * the img series, all three can be used as switch case labels.
   */
  public static final int mBroadcastChannel1 = 0x7f090805;

  public static final int mBroadcastChannel2 = 0x7f090806;

  public static final int mBroadcastChannel3 = 0x7f090807;

  /**
   * mChat, mMe, mMoment, mRoom and mSocial each have the same five suffixes: CheckedView, Icon,
   * RedNumView, RedView and TextView. All 25 fields are blank. Code that works on one group by
   * name must be changed for each group, because the values are not spaced evenly from one group
   * to the next.
   */
  public static final int mChatCheckedView;

  public static final int mChatIcon;

  public static final int mChatRedNumView;

  public static final int mChatRedView;

  public static final int mChatTextView;

  public static final int mDesc;

  public static final int mDiamondIcon;

  public static final int mFullScreenAnimContainer;

  /**
   * mGiftAnimView (0x7f09096a) and mGiftAnimViewChat (0x7f09096b) are initialized, while mGiftBg
   * two lines later is blank at 0x7f09096d.
   */
  public static final int mGiftAnimView = 0x7f09096a;

  public static final int mGiftAnimViewChat = 0x7f09096b;

  public static final int mGiftBg;

  public static final int mGiftIcon;

  public static final int mHistoryDeleteIv;

  public static final int mIdIcon;

  public static final int mIdView;

  public static final int mImg;

  public static final int mImgIcon;

  public static final int mImgView;

  public static final int mInnerRecyclerView;

  public static final int mInteractionAnimContainer;

  public static final int mLoadingView;

  public static final int mMainBg;

  /**
   * Within the mMe group the values are not consecutive: CheckedView is 0x7f090a97, Icon is
   * 0x7f090a99, RedNumView is 0x7f090a9e, RedView is 0x7f090a9f and TextView is 0x7f090aa3. The
   * mChat group, by contrast, runs without a gap.
   */
  public static final int mMeCheckedView;

  public static final int mMeIcon;

  public static final int mMeRedNumView;

  public static final int mMeRedView;

  public static final int mMeTextView;

  public static final int mMenuRecyclerView;

  public static final int mMenuUnreadView;

  public static final int mMomentCheckedView;

  public static final int mMomentIcon;

  public static final int mMomentRedNumView;

  public static final int mMomentRedView;

  public static final int mMomentTextView;

  public static final int mNavHeightView;

  public static final int mNewLabel;

  public static final int mNumberAnimContainer;

  public static final int mPriceBg;

  public static final int mPriceTv;

  public static final int mRankIconView;

  public static final int mRankingView;

  public static final int mRecyclerView;

  public static final int mRoomCheckedView;

  public static final int mRoomIcon;

  public static final int mRoomRedNumView;

  public static final int mRoomRedView;

  public static final int mRoomTextView;

  public static final int mSaveView;

  public static final int mSelectFlagView;

  public static final int mSocialCheckedView;

  public static final int mSocialIcon;

  public static final int mSocialRedNumView;

  public static final int mSocialRedView;

  public static final int mSocialTextView;

  public static final int mStickyLayoutTabLayout;

  public static final int mStickyLayoutTopView;

  public static final int mStickyLayoutViewPager;

  public static final int mText1;

  public static final int mTitleLayout;

  public static final int mTitleView;

  /**
   * mTop1, mTop2 and mTop3 each have Avatar, Frame, Group, IdView, InfoBgView and Name, all blank.
   * The distance between matching fields is not fixed. mTop1Avatar is 0x7f090cae and mTop2Avatar
   * is 0x7f090cc1, a difference of 19, while mTop2Name is 0x7f090cd0 and mTop3Name is 0x7f090ce4,
   * a difference of 20.
   */
  public static final int mTop1Avatar;

  public static final int mTop1Frame;

  public static final int mTop1Group;

  public static final int mTop1IdView;

  public static final int mTop1InfoBgView;

  public static final int mTop1Name;

  /**
   * Second group: mTop2Avatar is 0x7f090cc1 and mTop2Name is 0x7f090cd0, a spread of 15. The
   * spread in the first group is also 15, from 0x7f090cae to 0x7f090cbd.
   */
  public static final int mTop2Avatar;

  public static final int mTop2Frame;

  public static final int mTop2Group;

  public static final int mTop2IdView;

  public static final int mTop2InfoBgView;

  public static final int mTop2Name;

  /**
   * Third group: mTop3Avatar is 0x7f090cd4 and mTop3Name is 0x7f090ce4, a spread of 16. This is
   * why adding a fixed offset to a mTop1 field does not give the matching mTop3 field.
   */
  public static final int mTop3Avatar;

  public static final int mTop3Frame;

  public static final int mTop3Group;

  public static final int mTop3IdView;

  public static final int mTop3InfoBgView;

  public static final int mTop3Name;

  public static final int mTvContent;

  public static final int mTxT;

  /**
   * Blank, given 0x7f090dda. It is the last of the blank m fields; the initialized magical follows
   * at 0x7f090dee.
   */
  public static final int mWheelView;

  /**
   * Initialized to 0x7f090dee, 20 above mWheelView. Lowercase names resume here because 'a'
   * follows the uppercase letters that appear second in the m names.
   */
  public static final int magical = 0x7f090dee;

  public static final int marquee = 0x7f090df3;

  public static final int masked = 0x7f090df4;

  public static final int match_constraint = 0x7f090df5;

  public static final int match_parent = 0x7f090df6;

  public static final int material_clock_display = 0x7f090df7;

  public static final int material_clock_display_and_toggle = 0x7f090df8;

  public static final int material_clock_face = 0x7f090df9;

  public static final int material_clock_hand = 0x7f090dfa;

  public static final int material_clock_level = 0x7f090dfb;

  public static final int material_clock_period_am_button = 0x7f090dfc;

  public static final int material_clock_period_pm_button = 0x7f090dfd;

  public static final int material_clock_period_toggle = 0x7f090dfe;

  public static final int material_hour_text_input = 0x7f090dff;

  public static final int material_hour_tv = 0x7f090e00;

  public static final int material_label = 0x7f090e01;

  public static final int material_minute_text_input = 0x7f090e02;

  public static final int material_minute_tv = 0x7f090e03;

  public static final int material_textinput_timepicker = 0x7f090e04;

  public static final int material_timepicker_cancel_button = 0x7f090e05;

  public static final int material_timepicker_container = 0x7f090e06;

  public static final int material_timepicker_mode_button = 0x7f090e07;

  public static final int material_timepicker_ok_button = 0x7f090e08;

  public static final int material_timepicker_view = 0x7f090e09;

  public static final int material_value_index = 0x7f090e0a;

  public static final int matrix = 0x7f090e0b;

  public static final int media_actions = 0x7f090e2a;

  public static final int menuCrop = 0x7f090e2d;

  public static final int menuLoader = 0x7f090e2e;

  public static final int message = 0x7f090e30;

  public static final int middle = 0x7f090e35;

  public static final int mini = 0x7f090e36;

  public static final int month_grid = 0x7f090e3e;

  public static final int month_navigation_bar = 0x7f090e3f;

  public static final int month_navigation_fragment_toggle = 0x7f090e40;

  public static final int month_navigation_next = 0x7f090e41;

  public static final int month_navigation_previous = 0x7f090e42;

  public static final int month_title = 0x7f090e43;

  public static final int motion_base = 0x7f090e44;

  /**
   * The mtrl_ fields are initialized and run without a gap from 0x7f090e49 to 0x7f090e5f, 23
   * values for 23 declarations.
   */
  public static final int mtrl_anchor_parent = 0x7f090e49;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090e4a;

  public static final int mtrl_calendar_days_of_week = 0x7f090e4b;

  public static final int mtrl_calendar_frame = 0x7f090e4c;

  public static final int mtrl_calendar_main_pane = 0x7f090e4d;

  public static final int mtrl_calendar_months = 0x7f090e4e;

  public static final int mtrl_calendar_selection_frame = 0x7f090e4f;

  public static final int mtrl_calendar_text_input_frame = 0x7f090e50;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090e51;

  public static final int mtrl_card_checked_layer_id = 0x7f090e52;

  public static final int mtrl_child_content_container = 0x7f090e53;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090e54;

  public static final int mtrl_motion_snapshot_view = 0x7f090e55;

  public static final int mtrl_picker_fullscreen = 0x7f090e56;

  public static final int mtrl_picker_header = 0x7f090e57;

  public static final int mtrl_picker_header_selection_text = 0x7f090e58;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090e59;

  public static final int mtrl_picker_header_toggle = 0x7f090e5a;

  public static final int mtrl_picker_text_input_date = 0x7f090e5b;

  public static final int mtrl_picker_text_input_range_end = 0x7f090e5c;

  public static final int mtrl_picker_text_input_range_start = 0x7f090e5d;

  public static final int mtrl_picker_title_text = 0x7f090e5e;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090e5f;

  public static final int multiply = 0x7f090e60;

  public static final int musicSeekBar = 0x7f090e61;

  public static final int navigation_bar_item_active_indicator_view = 0x7f090e6b;

  public static final int navigation_bar_item_icon_container = 0x7f090e6c;

  public static final int navigation_bar_item_icon_view = 0x7f090e6d;

  public static final int navigation_bar_item_labels_group = 0x7f090e6e;

  public static final int navigation_bar_item_large_label_view = 0x7f090e6f;

  public static final int navigation_bar_item_small_label_view = 0x7f090e70;

  public static final int navigation_header_container = 0x7f090e71;

  public static final int never = 0x7f090e73;

  public static final int neverCompleteToEnd = 0x7f090e74;

  public static final int neverCompleteToStart = 0x7f090e75;

  public static final int never_display = 0x7f090e76;

  public static final int noState = 0x7f090e78;

  public static final int none = 0x7f090e79;

  public static final int normal = 0x7f090e7a;

  /**
   * Blank, given 0x7f090e7b, which falls exactly between normal at 0x7f090e7a and north at
   * 0x7f090e7c.
   */
  public static final int normalView;

  public static final int north = 0x7f090e7c;

  public static final int notification_background = 0x7f090e7d;

  public static final int notification_main_column = 0x7f090e7e;

  public static final int notification_main_column_container = 0x7f090e7f;

  public static final int nowrap = 0x7f090e80;

  public static final int off = 0x7f090e81;

  public static final int on = 0x7f090e82;

  public static final int open_graph = 0x7f090e86;

  public static final int open_search_bar_text_view = 0x7f090e87;

  public static final int open_search_view_background = 0x7f090e88;

  public static final int open_search_view_clear_button = 0x7f090e89;

  public static final int open_search_view_content_container = 0x7f090e8a;

  public static final int open_search_view_divider = 0x7f090e8b;

  public static final int open_search_view_dummy_toolbar = 0x7f090e8c;

  public static final int open_search_view_edit_text = 0x7f090e8d;

  public static final int open_search_view_header_container = 0x7f090e8e;

  public static final int open_search_view_root = 0x7f090e8f;

  public static final int open_search_view_scrim = 0x7f090e90;

  public static final int open_search_view_search_prefix = 0x7f090e91;

  public static final int open_search_view_status_bar_spacer = 0x7f090e92;

  public static final int open_search_view_toolbar = 0x7f090e93;

  public static final int open_search_view_toolbar_container = 0x7f090e94;

  public static final int outline = 0x7f090e95;

  public static final int outsideInset = 0x7f090e96;

  public static final int outsideOverlay = 0x7f090e97;

  public static final int outward = 0x7f090e98;

  public static final int oval = 0x7f090e99;

  public static final int overshoot = 0x7f090e9a;

  public static final int packed = 0x7f090e9b;

  public static final int page = 0x7f090e9c;

  public static final int parallax = 0x7f090e9f;

  public static final int parent = 0x7f090ea0;

  public static final int parentPanel = 0x7f090ea1;

  public static final int parentRelative = 0x7f090ea2;

  public static final int parent_matrix = 0x7f090ea3;

  public static final int password_toggle = 0x7f090ea5;

  public static final int path = 0x7f090ea6;

  public static final int pathRelative = 0x7f090ea7;

  public static final int percent = 0x7f090eaa;

  public static final int pin = 0x7f090ebf;

  /**
   * Blank, given 0x7f090ec0, one above pin at 0x7f090ebf. position then jumps to 0x7f090ec6.
   */
  public static final int placeholder;

  public static final int position = 0x7f090ec6;

  public static final int postLayout = 0x7f090ec7;

  public static final int pressed = 0x7f090eca;

  public static final int previewImage = 0x7f090ecb;

  public static final int progress = 0x7f090ecc;

  public static final int progress_bar = 0x7f090ed1;

  public static final int progress_circular = 0x7f090ed2;

  public static final int progress_horizontal = 0x7f090ed3;

  /**
   * The 16 ps fields are initialized and consecutive from 0x7f090ed4 to 0x7f090ee3, so any of them
   * can serve as a case label.
   */
  public static final int psCompleteSelect = 0x7f090ed4;

  public static final int psIvArrow = 0x7f090ed5;

  public static final int psIvDelete = 0x7f090ed6;

  public static final int psIvLeftBack = 0x7f090ed7;

  public static final int psRlAlbumBg = 0x7f090ed8;

  public static final int psRlAlbumClick = 0x7f090ed9;

  public static final int psTvCancel = 0x7f090eda;

  public static final int psTvComplete = 0x7f090edb;

  public static final int psTvEditor = 0x7f090edc;

  public static final int psTvPhoto = 0x7f090edd;

  public static final int psTvPreview = 0x7f090ede;

  public static final int psTvSelectNum = 0x7f090edf;

  public static final int psTvSelected = 0x7f090ee0;

  public static final int psTvSelectedWord = 0x7f090ee1;

  public static final int psTvTitle = 0x7f090ee2;

  public static final int psTvVideo = 0x7f090ee3;

  /**
   * Blank, given 0x7f090ee4, one above psTvVideo at 0x7f090ee3, although no other ps-like name
   * follows it. radial then jumps to 0x7f090ee9.
   */
  public static final int ptrLayout;

  public static final int radial = 0x7f090ee9;

  public static final int radio = 0x7f090eea;

  public static final int rectangle = 0x7f090f16;

  public static final int rectangles = 0x7f090f17;

  public static final int recycler = 0x7f090f18;

  public static final int recyclerGallery = 0x7f090f19;

  /**
   * Blank, given 0x7f090f1b, while recycler (0x7f090f18) and recyclerGallery (0x7f090f19) just
   * above are initialized. Names that differ only in letter case or suffix can still differ in
   * kind.
   */
  public static final int recyclerview;

  /**
   * relativeToolbarRoot (0x7f090f22) and relativeToolbarRoot2 (0x7f090f23) are blank and
   * consecutive.
   */
  public static final int relativeToolbarRoot;

  public static final int relativeToolbarRoot2;

  public static final int report_drawn = 0x7f090f2a;

  public static final int restart = 0x7f090f2b;

  public static final int reverse = 0x7f090f2c;

  public static final int reverseSawtooth = 0x7f090f2d;

  public static final int right = 0x7f090f3d;

  public static final int rightOverlay;

  public static final int rightToLeft = 0x7f090f3f;

  public static final int right_icon = 0x7f090f40;

  public static final int right_side = 0x7f090f41;

  public static final int ring = 0x7f090f42;

  /**
   * rlBac (0x7f090f49), rlInput (0x7f090f52) and rlKeyboardbar (0x7f090f55) are blank, while
   * rlTitleBar two lines below them is initialized to 0x7f090f59.
   */
  public static final int rlBac;

  public static final int rlInput;

  public static final int rlKeyboardbar;

  public static final int rlTitleBar = 0x7f090f59;

  public static final int rootView = 0x7f090f6d;

  public static final int rootViewBg = 0x7f090f6e;

  public static final int rotateScrollWheel = 0x7f090f6f;

  public static final int roundGroup = 0x7f090f71;

  public static final int rounded = 0x7f090f72;

  public static final int row = 0x7f090f73;

  public static final int row_index_key = 0x7f090f74;

  public static final int row_reverse = 0x7f090f75;

  /**
   * runningTest (0x7f090f78) and runningTestTips (0x7f090f79) are blank and adjacent.
   * save_non_transition_alpha resumes the initialized fields at 0x7f090f97.
   */
  public static final int runningTest;

  public static final int runningTestTips;

  public static final int save_non_transition_alpha = 0x7f090f97;

  public static final int save_overlay_view = 0x7f090f98;

  public static final int sawtooth = 0x7f090f99;

  public static final int scale = 0x7f090f9e;

  public static final int scaleScrollWheel = 0x7f090f9f;

  public static final int screen = 0x7f090fa0;

  public static final int scrollIndicatorDown = 0x7f090fa2;

  public static final int scrollIndicatorUp = 0x7f090fa3;

  public static final int scrollView = 0x7f090fa4;

  public static final int scrollable = 0x7f090fa5;

  public static final int search_badge = 0x7f090fa8;

  public static final int search_bar = 0x7f090fa9;

  public static final int search_button = 0x7f090faa;

  public static final int search_close_btn = 0x7f090fab;

  public static final int search_edit_frame = 0x7f090fac;

  public static final int search_go_btn = 0x7f090fad;

  public static final int search_mag_icon = 0x7f090fae;

  public static final int search_plate = 0x7f090faf;

  public static final int search_src_text = 0x7f090fb0;

  public static final int search_voice_btn = 0x7f090fb1;

  public static final int selectClickArea = 0x7f090fb4;

  public static final int select_dialog_listview = 0x7f090fb5;

  public static final int selected = 0x7f090fb6;

  public static final int selection_type = 0x7f090fb7;

  public static final int sharedValueSet = 0x7f090fb8;

  public static final int sharedValueUnset = 0x7f090fb9;

  public static final int shortcut = 0x7f090fbe;

  public static final int showCustom = 0x7f090fbf;

  public static final int showHome = 0x7f090fc0;

  public static final int showTitle = 0x7f090fc1;

  public static final int sides = 0x7f090fc2;

  public static final int sin = 0x7f090fc3;

  public static final int skipped = 0x7f090fc5;

  public static final int slide = 0x7f090fc7;

  public static final int small = 0x7f090fc8;

  public static final int snackbar_action = 0x7f090fc9;

  public static final int snackbar_text = 0x7f090fca;

  public static final int software = 0x7f090fcd;

  public static final int south = 0x7f090fd0;

  public static final int space_around = 0x7f090fd2;

  public static final int space_between = 0x7f090fd3;

  public static final int space_evenly = 0x7f090fd4;

  public static final int spacer = 0x7f090fd5;

  public static final int special_effects_controller_view_tag = 0x7f090fd6;

  public static final int splashscreen_icon_view = 0x7f090fd9;

  public static final int spline = 0x7f090fda;

  public static final int split_action_bar = 0x7f090fdb;

  public static final int spread = 0x7f090fdc;

  public static final int spread_inside = 0x7f090fdd;

  public static final int spring = 0x7f090fde;

  public static final int square = 0x7f090fdf;

  public static final int src_atop = 0x7f090fe0;

  public static final int src_in = 0x7f090fe1;

  public static final int src_over = 0x7f090fe2;

  public static final int srl_classics_arrow = 0x7f090fe3;

  public static final int srl_classics_center = 0x7f090fe4;

  public static final int srl_classics_progress = 0x7f090fe5;

  public static final int srl_classics_title = 0x7f090fe6;

  public static final int srl_classics_update = 0x7f090fe7;

  public static final int srl_tag = 0x7f090fe8;

  public static final int standard = 0x7f090fe9;

  public static final int start = 0x7f090fea;

  public static final int startHorizontal = 0x7f090fec;

  public static final int startToEnd = 0x7f090fef;

  public static final int startVertical = 0x7f090ff0;

  public static final int stateAspectRatio = 0x7f090ff2;

  public static final int stateRotate = 0x7f090ff3;

  public static final int stateScale = 0x7f090ff4;

  public static final int staticLayout = 0x7f090ff5;

  public static final int staticPostLayout = 0x7f090ff6;

  public static final int status_bar_latest_event_content = 0x7f090ff7;

  public static final int stop = 0x7f090ff8;

  public static final int stretch = 0x7f090ff9;

  public static final int submenuarrow = 0x7f090ffd;

  public static final int submit_area = 0x7f090ffe;

  public static final int supportContainer = 0x7f090fff;

  /**
   * Blank, given 0x7f091006, between supportContainer at 0x7f090fff and sweep at 0x7f09100d.
   */
  public static final int svgaView;

  public static final int sweep = 0x7f09100d;

  public static final int tabMode = 0x7f09102a;

  public static final int tag_accessibility_actions = 0x7f091032;

  public static final int tag_accessibility_clickable_spans = 0x7f091033;

  public static final int tag_accessibility_heading = 0x7f091034;

  public static final int tag_accessibility_pane_title = 0x7f091035;

  public static final int tag_on_apply_window_listener = 0x7f091036;

  public static final int tag_on_receive_content_listener = 0x7f091037;

  public static final int tag_on_receive_content_mime_types = 0x7f091038;

  public static final int tag_screen_reader_focusable = 0x7f091039;

  public static final int tag_state_description = 0x7f09103a;

  public static final int tag_transition_group = 0x7f09103b;

  public static final int tag_unhandled_key_event_manager = 0x7f09103c;

  public static final int tag_unhandled_key_listeners = 0x7f09103d;

  public static final int tag_window_insets_animation_callback = 0x7f09103e;

  public static final int text = 0x7f091040;

  /**
   * Blank, given 0x7f091041, while text2 on the next line is initialized to 0x7f091042. The two
   * are adjacent in value but only text2 is a compile-time constant.
   */
  public static final int text1;

  public static final int text2 = 0x7f091042;

  public static final int textSpacerNoButtons = 0x7f091049;

  public static final int textSpacerNoTitle = 0x7f09104a;

  public static final int textViewCrop = 0x7f09104f;

  public static final int textViewRotate = 0x7f091050;

  public static final int textViewScale = 0x7f091051;

  public static final int text_input_end_icon = 0x7f091052;

  public static final int text_input_error_icon = 0x7f091053;

  public static final int text_input_start_icon = 0x7f091054;

  public static final int textinput_counter = 0x7f091055;

  public static final int textinput_error = 0x7f091056;

  public static final int textinput_helper_text = 0x7f091057;

  public static final int textinput_placeholder = 0x7f091058;

  public static final int textinput_prefix_text = 0x7f091059;

  public static final int textinput_suffix_text = 0x7f09105a;

  /**
   * The six thinking_analytics fields are initialized and consecutive, 0x7f09105c to 0x7f091061.
   */
  public static final int thinking_analytics_tag_view_fragment_name = 0x7f09105c;

  public static final int thinking_analytics_tag_view_id = 0x7f09105d;

  public static final int thinking_analytics_tag_view_ignored = 0x7f09105e;

  public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f09105f;

  public static final int thinking_analytics_tag_view_properties = 0x7f091060;

  public static final int thinking_analytics_tag_view_value = 0x7f091061;

  public static final int time = 0x7f091062;

  public static final int title = 0x7f09106a;

  public static final int titleBar = 0x7f09106c;

  public static final int titleBarLine = 0x7f09106d;

  public static final int titleBarRoot = 0x7f09106e;

  public static final int titleDividerNoCustom = 0x7f09106f;

  public static final int title_template = 0x7f091072;

  /**
   * Blank, given 0x7f091074, while toolbarTitle right after it is initialized to 0x7f091075.
   */
  public static final int toolbar;

  public static final int toolbarTitle = 0x7f091075;

  public static final int top = 0x7f091076;

  public static final int topEndToBottomStart = 0x7f091078;

  public static final int topLeftToBottomRight = 0x7f091079;

  public static final int topLine = 0x7f09107a;

  /**
   * Blank, given 0x7f09107b, between topLine at 0x7f09107a and topPanel at 0x7f09107c.
   */
  public static final int topOverlay;

  public static final int topPanel = 0x7f09107c;

  public static final int topRightToBottomLeft = 0x7f09107d;

  public static final int topStartToBottomEnd = 0x7f09107e;

  public static final int topStatusBar = 0x7f09107f;

  public static final int topToBottom = 0x7f091080;

  public static final int touch_outside = 0x7f091081;

  public static final int transition_clip = 0x7f091084;

  public static final int transition_current_scene = 0x7f091085;

  public static final int transition_image_transform = 0x7f091086;

  public static final int transition_layout_save = 0x7f091087;

  public static final int transition_pause_alpha = 0x7f091088;

  public static final int transition_position = 0x7f091089;

  public static final int transition_scene_layoutid_cache = 0x7f09108a;

  public static final int transition_transform = 0x7f09108b;

  public static final int triangle = 0x7f09108c;

  public static final int tvAudioName = 0x7f091098;

  public static final int tvCamera = 0x7f0910a5;

  /**
   * Blank, given 0x7f0910a6, one above the initialized tvCamera at 0x7f0910a5. tvDesc, tvDesc2,
   * tvError, tvHint, tvHintTitle, tvOk, tvReply and tvTitle below are blank as well.
   */
  public static final int tvCancel;

  public static final int tvCheck = 0x7f0910aa;

  public static final int tvContent = 0x7f0910af;

  public static final int tvCurrentDataTime = 0x7f0910b1;

  public static final int tvCurrentTime = 0x7f0910b4;

  public static final int tvDataEmpty = 0x7f0910b8;

  public static final int tvDesc;

  public static final int tvDesc2;

  public static final int tvDuration = 0x7f0910c9;

  public static final int tvError;

  public static final int tvFolderName = 0x7f0910d3;

  public static final int tvHint;

  public static final int tvHintTitle;

  public static final int tvMediaTag = 0x7f091118;

  public static final int tvOk;

  public static final int tvReply;

  public static final int tvSelectTag = 0x7f09114a;

  public static final int tvTitle;

  public static final int tvTotalDuration = 0x7f091174;

  /**
   * Every txt field from here to txtWarningRetry is blank. Their values run from 0x7f0911cb to
   * 0x7f091595 with wide gaps; txtCopy at 0x7f091204 and txtDelete at 0x7f091212, for example, are
   * 14 apart.
   */
  public static final int txtCancel;

  public static final int txtConfirm;

  public static final int txtContent;

  public static final int txtCopy;

  public static final int txtDelete;

  public static final int txtDes;

  public static final int txtDialogRechargeGoTo;

  public static final int txtDialogRechargeTips;

  public static final int txtDialogradioMale;

  public static final int txtGo;

  public static final int txtGoAnim;

  public static final int txtMenu;

  public static final int txtNetwork;

  public static final int txtReport;

  public static final int txtResult;

  public static final int txtShow;

  public static final int txtTest;

  public static final int txtText;

  public static final int txtTips;

  public static final int txtTitle;

  public static final int txtTitleSub;

  public static final int txtToolbarTitle;

  public static final int txtUlevel;

  public static final int txtWarningHint;

  public static final int txtWarningRetry;

  /**
   * The type_ fields are initialized and consecutive, 0x7f0915a8 to 0x7f0915b1, which is 19 above
   * txtWarningRetry.
   */
  public static final int type_16_9 = 0x7f0915a8;

  public static final int type_4_3 = 0x7f0915a9;

  public static final int type_center_crop = 0x7f0915aa;

  public static final int type_circle = 0x7f0915ab;

  public static final int type_default = 0x7f0915ac;

  public static final int type_fill_circle = 0x7f0915ad;

  public static final int type_match_parent = 0x7f0915ae;

  public static final int type_original = 0x7f0915af;

  public static final int type_rect = 0x7f0915b0;

  public static final int type_round_rect = 0x7f0915b1;

  public static final int ucrop = 0x7f0915b2;

  public static final int ucropFrame = 0x7f0915b3;

  public static final int ucropMultiple = 0x7f0915b4;

  public static final int ucropPhotobox = 0x7f0915b5;

  public static final int unchecked = 0x7f0915c2;

  public static final int uniform = 0x7f0915c3;

  public static final int unknown = 0x7f0915c5;

  public static final int unlabeled = 0x7f0915c6;

  public static final int up = 0x7f0915c7;

  public static final int useLogo = 0x7f0915c9;

  public static final int utvBottomIconView = 0x7f0915cf;

  public static final int utvLeftIconView = 0x7f0915d0;

  public static final int utvRightIconView = 0x7f0915d1;

  public static final int utvTopIconView = 0x7f0915d2;

  public static final int vertical = 0x7f0915d5;

  public static final int vertical_only = 0x7f0915d6;

  public static final int videoLine = 0x7f0915d8;

  /**
   * The view fields mix both kinds. viewBg, viewBottomLine, viewCommTipsBg, viewDialogRechargeBg,
   * viewHolder, viewToolbarLine, viewUmoSettingBg, viewWave and viewWeb are blank; the others,
   * such as viewBorder at 0x7f0915fa, are initialized.
   */
  public static final int viewBg;

  public static final int viewBorder = 0x7f0915fa;

  public static final int viewBottomLine;

  public static final int viewCommTipsBg;

  public static final int viewCurrentSelect = 0x7f091628;

  public static final int viewDialogRechargeBg;

  public static final int viewEiv = 0x7f091654;

  public static final int viewEpv = 0x7f091658;

  public static final int viewEtv = 0x7f091659;

  /**
   * Blank, given 0x7f09167d, between viewEtv at 0x7f091659 and viewOverlay at 0x7f091773.
   */
  public static final int viewHolder;

  public static final int viewOverlay = 0x7f091773;

  public static final int viewSpit = 0x7f0917e3;

  public static final int viewToolbarLine;

  public static final int viewUmoSettingBg;

  public static final int viewWave;

  public static final int viewWeb;

  public static final int view_offset_helper = 0x7f091830;

  public static final int view_transition = 0x7f091831;

  public static final int view_tree_lifecycle_owner = 0x7f091832;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f091833;

  public static final int view_tree_saved_state_registry_owner = 0x7f091834;

  public static final int view_tree_view_model_store_owner = 0x7f091835;

  public static final int viewpager = 0x7f091837;

  public static final int visible = 0x7f09183b;

  public static final int visible_removing_fragment_view_tag = 0x7f09183c;

  /**
   * Blank, given 0x7f09184c, which lies between visible_removing_fragment_view_tag at 0x7f09183c
   * and west at 0x7f091850. It is the last blank field in the class.
   */
  public static final int warningview;

  public static final int west = 0x7f091850;

  public static final int wide = 0x7f091852;

  public static final int widget = 0x7f091853;

  public static final int withText = 0x7f091855;

  public static final int with_icon = 0x7f091856;

  public static final int withinBounds = 0x7f091857;

  public static final int wrap = 0x7f091859;

  public static final int wrap_content = 0x7f09185a;

  public static final int wrap_content_constrained = 0x7f09185b;

  public static final int wrap_reverse = 0x7f09185c;

  public static final int wrapperControls = 0x7f09185e;

  public static final int wrapperResetRotate = 0x7f09185f;

  public static final int wrapperRotateByAngle = 0x7f091860;

  public static final int wrapperStates = 0x7f091861;

  public static final int x_left = 0x7f091863;

  public static final int x_right = 0x7f091864;

  public static final int xtablayout = 0x7f091867;

  /**
   * The last and largest initialized value, 0x7f09186e. Across the class the values therefore stay
   * between 0x7f090000 and 0x7f09186e, and only the low 16 bits change, from 0x0000 to 0x186e.
   */
  public static final int ysToolbar = 0x7f09186e;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs once, during class initialization, and the JVM locks that step, so every thread that
    // reads a blank field afterwards sees its assigned value. The compiler requires each blank
    // final to be assigned exactly once here: leaving one out or assigning it twice will not
    // compile. Assignments follow the same name order as the declarations.
    active = 0x7f090055;
    animView = 0x7f090063;
    bannerDataKey = 0x7f09007d;
    bannerPosKey = 0x7f09007f;
    bindLoading = 0x7f09008d;
    bottomOverlay = 0x7f090097;
    bottomView = 0x7f09009b;
    btnFace = 0x7f0900b4;
    btnHint = 0x7f0900ba;
    btnPic = 0x7f0900bd;
    btnSend = 0x7f0900c1;
    btnTryAgain = 0x7f0900c7;
    btnVoice = 0x7f0900c9;
    btnVoiceOrText = 0x7f0900ca;
    cbChecked = 0x7f0900d7;
    circleProgressBar = 0x7f0900f0;
    clError = 0x7f0900fb;
    clHint = 0x7f0900fd;
    container = 0x7f090133;
    etChat = 0x7f0901c0;
    frameFeature = 0x7f0901f5;
    framePike = 0x7f0901fd;
    frameTake = 0x7f090205;
    hintView = 0x7f090296;
    homePageBottomAnimId = 0x7f09029f;
    iconRadar = 0x7f0902ac;
    // These nine assignments are the only reason img1 through img9 are consecutive. Changing any
    // one of them breaks arithmetic between them without any compile error.
    img1 = 0x7f0902bf;
    img2 = 0x7f0902c0;
    img3 = 0x7f0902c1;
    img4 = 0x7f0902c2;
    img5 = 0x7f0902c3;
    img6 = 0x7f0902c4;
    img7 = 0x7f0902c5;
    img8 = 0x7f0902c6;
    img9 = 0x7f0902c7;
    imgAnmHeart = 0x7f0902d1;
    imgBig = 0x7f0902eb;
    imgBigClose = 0x7f0902ed;
    imgClose = 0x7f09031a;
    imgDialogRechargeIcon = 0x7f09033d;
    imgEmoji = 0x7f09036e;
    imgFrame = 0x7f09037c;
    imgGender = 0x7f09037f;
    imgHead = 0x7f090398;
    imgHi = 0x7f0903a6;
    imgMenu = 0x7f09042d;
    imgMenu2 = 0x7f09042e;
    imgMenu3 = 0x7f09042f;
    imgMyHead = 0x7f09045e;
    imgRecommendHead = 0x7f0904c6;
    imgTitle = 0x7f090557;
    imgTitleBack = 0x7f090558;
    imgTitleBack2 = 0x7f090559;
    imgToolbarBg = 0x7f09055b;
    imgType = 0x7f09056e;
    imgWarningLogo = 0x7f090591;
    imgZoom = 0x7f0905a2;
    inactive = 0x7f0905a4;
    ivError = 0x7f0905e9;
    ivHint = 0x7f09060a;
    ivLoading = 0x7f090622;
    ivRefreshing = 0x7f090645;
    ivVip = 0x7f090677;
    layout1 = 0x7f090689;
    layout2 = 0x7f09068a;
    layout3 = 0x7f09068b;
    layoutFuncRoot = 0x7f0906a7;
    layoutInAppNotification = 0x7f0906af;
    layoutMotion = 0x7f0906c1;
    leftOverlay = 0x7f090706;
    loadingView = 0x7f09076b;
    lyKvml = 0x7f090777;
    mBgView = 0x7f0907f5;
    // The mChat group is the only one of the five tab-style groups whose values have no gaps,
    // 0x7f090825 through 0x7f090829.
    mChatCheckedView = 0x7f090825;
    mChatIcon = 0x7f090826;
    mChatRedNumView = 0x7f090827;
    mChatRedView = 0x7f090828;
    mChatTextView = 0x7f090829;
    mDesc = 0x7f09089f;
    mDiamondIcon = 0x7f0908bb;
    mFullScreenAnimContainer = 0x7f090942;
    mGiftBg = 0x7f09096d;
    mGiftIcon = 0x7f090974;
    mHistoryDeleteIv = 0x7f0909c3;
    mIdIcon = 0x7f0909cb;
    mIdView = 0x7f0909cd;
    mImg = 0x7f0909e1;
    mImgIcon = 0x7f090a03;
    mImgView = 0x7f090a1c;
    mInnerRecyclerView = 0x7f090a28;
    mInteractionAnimContainer = 0x7f090a2a;
    mLoadingView = 0x7f090a6e;
    mMainBg = 0x7f090a8a;
    mMeCheckedView = 0x7f090a97;
    mMeIcon = 0x7f090a99;
    mMeRedNumView = 0x7f090a9e;
    mMeRedView = 0x7f090a9f;
    mMeTextView = 0x7f090aa3;
    mMenuRecyclerView = 0x7f090ab0;
    mMenuUnreadView = 0x7f090ab1;
    mMomentCheckedView = 0x7f090ac3;
    mMomentIcon = 0x7f090ac4;
    mMomentRedNumView = 0x7f090ac5;
    mMomentRedView = 0x7f090ac6;
    mMomentTextView = 0x7f090ac7;
    mNavHeightView = 0x7f090aec;
    mNewLabel = 0x7f090af1;
    mNumberAnimContainer = 0x7f090b10;
    mPriceBg = 0x7f090b50;
    mPriceTv = 0x7f090b55;
    mRankIconView = 0x7f090b82;
    mRankingView = 0x7f090b87;
    mRecyclerView = 0x7f090b97;
    mRoomCheckedView = 0x7f090bd0;
    mRoomIcon = 0x7f090bd8;
    mRoomRedNumView = 0x7f090be7;
    mRoomRedView = 0x7f090be8;
    mRoomTextView = 0x7f090be9;
    mSaveView = 0x7f090bed;
    mSelectFlagView = 0x7f090c07;
    mSocialCheckedView = 0x7f090c31;
    mSocialIcon = 0x7f090c33;
    mSocialRedNumView = 0x7f090c34;
    mSocialRedView = 0x7f090c35;
    mSocialTextView = 0x7f090c36;
    mStickyLayoutTabLayout = 0x7f090c4b;
    mStickyLayoutTopView = 0x7f090c4c;
    mStickyLayoutViewPager = 0x7f090c4d;
    mText1 = 0x7f090c7c;
    mTitleLayout = 0x7f090ca4;
    mTitleView = 0x7f090ca7;
    // Traced offsets: mTop2Avatar minus mTop1Avatar is 0xcc1 - 0xcae = 19, and mTop3Avatar minus
    // mTop2Avatar is 0xcd4 - 0xcc1 = 19. But mTop3Name minus mTop2Name is 0xce4 - 0xcd0 = 20, so
    // no single offset maps every field in one group to its match in the next.
    mTop1Avatar = 0x7f090cae;
    mTop1Frame = 0x7f090cb5;
    mTop1Group = 0x7f090cb7;
    mTop1IdView = 0x7f090cb8;
    mTop1InfoBgView = 0x7f090cb9;
    mTop1Name = 0x7f090cbd;
    mTop2Avatar = 0x7f090cc1;
    mTop2Frame = 0x7f090cc8;
    mTop2Group = 0x7f090cca;
    mTop2IdView = 0x7f090ccb;
    mTop2InfoBgView = 0x7f090ccc;
    mTop2Name = 0x7f090cd0;
    mTop3Avatar = 0x7f090cd4;
    mTop3Frame = 0x7f090cdc;
    mTop3Group = 0x7f090cde;
    mTop3IdView = 0x7f090cdf;
    mTop3InfoBgView = 0x7f090ce0;
    mTop3Name = 0x7f090ce4;
    mTvContent = 0x7f090d2f;
    mTxT = 0x7f090d35;
    mWheelView = 0x7f090dda;
    normalView = 0x7f090e7b;
    placeholder = 0x7f090ec0;
    ptrLayout = 0x7f090ee4;
    recyclerview = 0x7f090f1b;
    relativeToolbarRoot = 0x7f090f22;
    relativeToolbarRoot2 = 0x7f090f23;
    rightOverlay = 0x7f090f3e;
    rlBac = 0x7f090f49;
    rlInput = 0x7f090f52;
    rlKeyboardbar = 0x7f090f55;
    runningTest = 0x7f090f78;
    runningTestTips = 0x7f090f79;
    svgaView = 0x7f091006;
    // text1 gets 0x7f091041, which leaves it adjacent to the initialized text2, as the declaration
    // shows.
    text1 = 0x7f091041;
    toolbar = 0x7f091074;
    topOverlay = 0x7f09107b;
    tvCancel = 0x7f0910a6;
    tvDesc = 0x7f0910bf;
    tvDesc2 = 0x7f0910c0;
    tvError = 0x7f0910d1;
    tvHint = 0x7f0910ed;
    tvHintTitle = 0x7f0910ee;
    tvOk = 0x7f09112a;
    tvReply = 0x7f09113b;
    tvTitle = 0x7f09116f;
    txtCancel = 0x7f0911cb;
    txtConfirm = 0x7f0911fa;
    txtContent = 0x7f0911fe;
    txtCopy = 0x7f091204;
    txtDelete = 0x7f091212;
    txtDes = 0x7f091216;
    txtDialogRechargeGoTo = 0x7f09121c;
    txtDialogRechargeTips = 0x7f09121d;
    txtDialogradioMale = 0x7f09121e;
    txtGo = 0x7f091293;
    txtGoAnim = 0x7f091294;
    txtMenu = 0x7f091336;
    txtNetwork = 0x7f091385;
    txtReport = 0x7f091414;
    txtResult = 0x7f091417;
    txtShow = 0x7f0914e5;
    txtTest = 0x7f0914fd;
    txtText = 0x7f0914fe;
    txtTips = 0x7f09150a;
    txtTitle = 0x7f09150e;
    txtTitleSub = 0x7f091519;
    txtToolbarTitle = 0x7f09151d;
    txtUlevel = 0x7f091534;
    txtWarningHint = 0x7f091594;
    txtWarningRetry = 0x7f091595;
    viewBg = 0x7f0915f6;
    viewBottomLine = 0x7f0915fe;
    viewCommTipsBg = 0x7f091616;
    viewDialogRechargeBg = 0x7f09162d;
    viewHolder = 0x7f09167d;
    viewToolbarLine = 0x7f0917f5;
    viewUmoSettingBg = 0x7f091813;
    viewWave = 0x7f09181d;
    viewWeb = 0x7f09181e;
    // The final assignment. Once it completes, initialization of R$id is finished, and reads of
    // any blank field from then on return these values.
    warningview = 0x7f09184c;
  }

  /**
   * Private and empty, so no code outside this class can create an instance, and no instance is
   * ever needed to read the static fields.
   */
  private R$id() {}
}

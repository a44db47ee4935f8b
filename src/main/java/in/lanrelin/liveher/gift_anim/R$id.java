/*
 * Defines id resource numbers for the gift animation package as public static final int fields of
 * one final class. Android code passes them to calls such as View.findViewById or compares them
 * with View.getId. No method reads or changes them, and the class holds no state beyond these
 * compile-time constants. Because each field is a constant expression, javac copies its number
 * into every class that names it, so callers carry the value itself. Many names echo layout,
 * gravity or flag constants, but every value here is an id, never one of those small framework
 * numbers.
 */
package in.lanrelin.liveher.gift_anim;

/**
 * Every member is static and the class is final, so it cannot be subclassed and its fields are
 * constant variables. That lets them appear as case labels in a switch over View.getId(). Since
 * javac inlines constant values into the classes that use them, editing a number here without
 * recompiling each caller leaves that caller holding the old number, and its lookups then miss the
 * view.
 */
public final class R$id {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM carry key-modifier names but are ids: ALT is
         * 2131296256, while KeyEvent.META_ALT_ON is 2 and KeyEvent.META_SHIFT_ON is 1. Masking
         * KeyEvent.getMetaState() with these, or combining them with |, gives numbers unrelated to
         * any modifier state, so key handling must use the KeyEvent masks.
         */
        public static final int ALT = 2131296256;
        public static final int BOTTOM_END = 2131296257;
        public static final int BOTTOM_START = 2131296258;
        public static final int Backward = 2131296259;
        public static final int CTRL = 2131296260;
        public static final int Clear = 2131296261;
        public static final int FUNCTION = 2131296262;
        public static final int FixedBehind = 2131296263;
        public static final int FixedFront = 2131296264;
        public static final int Forward = 2131296265;
        public static final int META = 2131296266;
        public static final int MatchLayout = 2131296267;
        /**
         * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are ids as well. A setter that expects a
         * small debug-mode int would receive a ten-digit number such as 2131296268 if given
         * NO_DEBUG. Pass that component's own mode constants, and keep these for resource lookups.
         */
        public static final int NO_DEBUG = 2131296268;
        public static final int SHIFT = 2131296269;
        public static final int SHOW_ALL = 2131296270;
        public static final int SHOW_PATH = 2131296271;
        public static final int SHOW_PROGRESS = 2131296272;
        public static final int SYM = 2131296273;
        public static final int Scale = 2131296274;
        public static final int TOP_END = 2131296275;
        /**
         * Names are ordered by character code, so capitals sort before lowercase letters and the
         * values follow that order across the case change: TOP_START is 2131296276, Translate
         * 2131296277 and accelerate 2131296278. Alphabetical position within this class therefore
         * says nothing about what a name means.
         */
        public static final int TOP_START = 2131296276;
        public static final int Translate = 2131296277;
        public static final int accelerate = 2131296278;
        public static final int accessibility_action_clickable_span = 2131296279;
        /**
         * The numbered accessibility_custom_action names are sorted as text, not as numbers, so
         * _10 through _19 fall between _1 and _2. Computing an id as the _0 value plus an index
         * fails: 2131296280 + 2 gives 2131296282, which is _10, while _2 is 2131296292. Code that
         * maps an index to one of these ids needs an explicit table built from the named fields.
         */
        public static final int accessibility_custom_action_0 = 2131296280;
        public static final int accessibility_custom_action_1 = 2131296281;
        public static final int accessibility_custom_action_10 = 2131296282;
        public static final int accessibility_custom_action_11 = 2131296283;
        public static final int accessibility_custom_action_12 = 2131296284;
        public static final int accessibility_custom_action_13 = 2131296285;
        public static final int accessibility_custom_action_14 = 2131296286;
        public static final int accessibility_custom_action_15 = 2131296287;
        public static final int accessibility_custom_action_16 = 2131296288;
        public static final int accessibility_custom_action_17 = 2131296289;
        public static final int accessibility_custom_action_18 = 2131296290;
        public static final int accessibility_custom_action_19 = 2131296291;
        public static final int accessibility_custom_action_2 = 2131296292;
        public static final int accessibility_custom_action_20 = 2131296293;
        public static final int accessibility_custom_action_21 = 2131296294;
        public static final int accessibility_custom_action_22 = 2131296295;
        public static final int accessibility_custom_action_23 = 2131296296;
        public static final int accessibility_custom_action_24 = 2131296297;
        public static final int accessibility_custom_action_25 = 2131296298;
        public static final int accessibility_custom_action_26 = 2131296299;
        public static final int accessibility_custom_action_27 = 2131296300;
        public static final int accessibility_custom_action_28 = 2131296301;
        public static final int accessibility_custom_action_29 = 2131296302;
        public static final int accessibility_custom_action_3 = 2131296303;
        public static final int accessibility_custom_action_30 = 2131296304;
        public static final int accessibility_custom_action_31 = 2131296305;
        public static final int accessibility_custom_action_4 = 2131296306;
        public static final int accessibility_custom_action_5 = 2131296307;
        public static final int accessibility_custom_action_6 = 2131296308;
        public static final int accessibility_custom_action_7 = 2131296309;
        public static final int accessibility_custom_action_8 = 2131296310;
        public static final int accessibility_custom_action_9 = 2131296311;
        /**
         * Adjacent names need not have adjacent values: accessibility_custom_action_9 is
         * 2131296311 and action0 is 2131296314, a gap of 3. Stepping from one field's value by id
         * + 1 therefore does not reliably reach the next declared field.
         */
        public static final int action0 = 2131296314;
        public static final int actionDown = 2131296315;
        public static final int actionDownUp = 2131296316;
        /**
         * actionDownUp is 2131296316 and actionUp is 2131296322, a jump of 6. From actionUp
         * onward, the run that ends at action_text climbs by exactly one per name, showing that
         * runs of consecutive values start and stop at places the names do not reveal.
         */
        public static final int actionUp = 2131296322;
        /**
         * action_bar is 2131296323 and action_text is 2131296339: seventeen names over a span of
         * 16, one value each. Treat that as a property of the listed values, not a rule to compute
         * with, because the run above breaks after actionDownUp.
         */
        public static final int action_bar = 2131296323;
        public static final int action_bar_activity_content = 2131296324;
        public static final int action_bar_container = 2131296325;
        public static final int action_bar_root = 2131296326;
        public static final int action_bar_spinner = 2131296327;
        public static final int action_bar_subtitle = 2131296328;
        public static final int action_bar_title = 2131296329;
        public static final int action_container = 2131296330;
        public static final int action_context_bar = 2131296331;
        public static final int action_divider = 2131296332;
        public static final int action_image = 2131296333;
        public static final int action_menu_divider = 2131296334;
        public static final int action_menu_presenter = 2131296335;
        public static final int action_mode_bar = 2131296336;
        public static final int action_mode_bar_stub = 2131296337;
        public static final int action_mode_close_button = 2131296338;
        public static final int action_text = 2131296339;
        public static final int actions = 2131296340;
        public static final int active = 2131296341;
        public static final int activity_chooser_view_content = 2131296342;
        public static final int add = 2131296343;
        public static final int adjust_height = 2131296344;
        public static final int adjust_width = 2131296345;
        public static final int alertTitle = 2131296346;
        /**
         * alignBounds and alignMargins share their wording with GridLayout.ALIGN_BOUNDS, which is
         * 0, and GridLayout.ALIGN_MARGINS, which is 1. GridLayout.setAlignmentMode needs those
         * framework values; passing 2131296347 from here gives it a number it does not define.
         */
        public static final int alignBounds = 2131296347;
        public static final int alignMargins = 2131296348;
        public static final int aligned = 2131296349;
        public static final int all = 2131296350;
        public static final int allStates = 2131296351;
        /**
         * always, never, ifRoom, withText and collapseActionView echo MenuItem show-as-action
         * flags, where SHOW_AS_ACTION_NEVER is 0, IF_ROOM 1, ALWAYS 2, WITH_TEXT 4 and
         * COLLAPSE_ACTION_VIEW 8. Those flags combine with |, for example 1 | 4 = 5. The ids here
         * are unrelated to those bits and must not go to MenuItem.setShowAsAction.
         */
        public static final int always = 2131296352;
        public static final int animView = 2131296355;
        public static final int animateToEnd = 2131296356;
        public static final int animateToStart = 2131296357;
        public static final int antiClockwise = 2131296358;
        public static final int anticipate = 2131296359;
        public static final int arc = 2131296364;
        public static final int asConfigured = 2131296365;
        public static final int async = 2131296366;
        /**
         * The single id named auto is the same number wherever the name is used. Several widget
         * settings called auto have values unrelated to this id, such as
         * FloatingActionButton.SIZE_AUTO, which is -1, and TabLayout.MODE_AUTO, which is 2.
         * Nothing here shows which widget this id serves.
         */
        public static final int auto = 2131296367;
        public static final int autoComplete = 2131296368;
        public static final int autoCompleteToEnd = 2131296369;
        public static final int autoCompleteToStart = 2131296370;
        public static final int automatic = 2131296371;
        public static final int bagGiftLayout = 2131296379;
        /**
         * Ids like bannerDataKey and bannerPosKey can serve as keys for View.setTag(int, Object).
         * The framework throws IllegalArgumentException for keys that do not come from an
         * application's resources: a literal such as 1 is refused, while a value like 2131296381
         * from here is accepted.
         */
        public static final int bannerDataKey = 2131296381;
        public static final int bannerPosKey = 2131296383;
        public static final int barrier = 2131296385;
        public static final int baseline = 2131296387;
        /**
         * beginning, middle, end and none sound like LinearLayout divider settings, where
         * SHOW_DIVIDER_NONE is 0, BEGINNING 1, MIDDLE 2 and END 4. LinearLayout.setShowDividers
         * takes those bits OR-ed together, so feeding it 2131296389 from here sets none of the
         * intended dividers.
         */
        public static final int beginning = 2131296389;
        public static final int below_section_mark = 2131296390;
        public static final int bestChoice = 2131296391;
        public static final int bindLoading = 2131296397;
        public static final int bindLoadingOriginTextColor = 2131296398;
        public static final int blocking = 2131296400;
        /**
         * bottom is an id, while Gravity.BOTTOM is 80. Passing this field to setGravity or a
         * layout gravity setter sends 2131296401, which encodes no valid placement. Placement code
         * must use the Gravity constants.
         */
        public static final int bottom = 2131296401;
        public static final int bottomEndToTopStart = 2131296402;
        public static final int bottomLeftToTopRight = 2131296404;
        public static final int bottomLine = 2131296405;
        public static final int bottomNarBar = 2131296406;
        public static final int bottomOverlay = 2131296407;
        public static final int bottomRightToTopLeft = 2131296408;
        public static final int bottomStartToTopEnd = 2131296409;
        public static final int bottomToTop = 2131296410;
        public static final int bottomView = 2131296411;
        public static final int bottom_sides = 2131296415;
        public static final int bounce = 2131296416;
        public static final int box_count = 2131296420;
        public static final int browser_actions_header_text = 2131296423;
        public static final int browser_actions_menu_item_icon = 2131296424;
        public static final int browser_actions_menu_item_text = 2131296425;
        public static final int browser_actions_menu_items = 2131296426;
        public static final int browser_actions_menu_view = 2131296427;
        public static final int btnCancel = 2131296429;
        public static final int btnCheck = 2131296430;
        public static final int btnCommit = 2131296433;
        public static final int btnFace = 2131296436;
        public static final int btnHint = 2131296442;
        public static final int btnOk = 2131296444;
        public static final int btnPic = 2131296445;
        public static final int btnSend = 2131296449;
        public static final int btnTryAgain = 2131296455;
        public static final int btnVoice = 2131296457;
        public static final int btnVoiceOrText = 2131296458;
        public static final int button = 2131296460;
        public static final int buttonPanel = 2131296461;
        public static final int callMeasure = 2131296467;
        public static final int cancel_action = 2131296468;
        public static final int cancel_button = 2131296469;
        public static final int carryVelocity = 2131296470;
        public static final int cbChecked = 2131296471;
        public static final int cbFlashPhoto = 2131296473;
        public static final int cbOriginal = 2131296478;
        /**
         * center is 2131296481, but Gravity.CENTER is 17. centerCrop and centerInside are ints
         * here, while ImageView.setScaleType takes the ImageView.ScaleType enum, so these fields
         * cannot stand in for scale types at all.
         */
        public static final int center = 2131296481;
        public static final int centerCrop = 2131296482;
        public static final int centerInside = 2131296483;
        /**
         * center_horizontal and center_vertical differ from Gravity.CENTER_HORIZONTAL, which is 1,
         * and Gravity.CENTER_VERTICAL, which is 16. Those two OR to 17, Gravity.CENTER. Because
         * 2131296484 is even and the next value is one higher, 2131296484 | 2131296485 yields
         * 2131296485, so OR-ing these ids quietly returns center_vertical's own id.
         */
        public static final int center_horizontal = 2131296484;
        public static final int center_vertical = 2131296485;
        public static final int chain = 2131296486;
        public static final int chain2 = 2131296487;
        public static final int chains = 2131296488;
        public static final int checkbox = 2131296492;
        public static final int checked = 2131296493;
        public static final int chronometer = 2131296495;
        public static final int circleProgressBar = 2131296496;
        public static final int circle_center = 2131296497;
        public static final int circular = 2131296498;
        public static final int clError = 2131296507;
        public static final int clHint = 2131296509;
        public static final int clear_text = 2131296528;
        /**
         * clip_horizontal and clip_vertical echo Gravity.CLIP_HORIZONTAL, which is 8, and
         * Gravity.CLIP_VERTICAL, which is 128. Only the Gravity values are meaningful bits for a
         * gravity mask.
         */
        public static final int clip_horizontal = 2131296529;
        public static final int clip_vertical = 2131296530;
        public static final int clockwise = 2131296531;
        public static final int closest = 2131296532;
        /**
         * collapseActionView is an id, not MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW, whose
         * value is 8. A menu item configured in code with this field would get 2131296534 as its
         * show-as-action mode.
         */
        public static final int collapseActionView = 2131296534;
        public static final int column = 2131296536;
        public static final int column_reverse = 2131296537;
        /**
         * The com_facebook_ ids run from 2131296538 to 2131296547: ten names over ten consecutive
         * values. Code that compares a view id against this prefix must list the names it cares
         * about, since numbers are not grouped by prefix elsewhere in the class.
         */
        public static final int com_facebook_body_frame = 2131296538;
        public static final int com_facebook_button_xout = 2131296539;
        public static final int com_facebook_device_auth_instructions = 2131296540;
        public static final int com_facebook_fragment_container = 2131296541;
        public static final int com_facebook_login_fragment_progress_bar = 2131296542;
        public static final int com_facebook_smart_instructions_0 = 2131296543;
        public static final int com_facebook_smart_instructions_or = 2131296544;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296545;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131296546;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296547;
        public static final int compress = 2131296550;
        public static final int confirm_button = 2131296552;
        public static final int confirmation_code = 2131296553;
        public static final int constraint = 2131296554;
        public static final int constraintCartonanimNameroot = 2131296555;
        public static final int constraintEasyrecyclearviewRoot = 2131296556;
        public static final int container = 2131296563;
        /**
         * content is this package's own id, a different constant from android.R.id.content.
         * Activity.findViewById(content) searches for a view tagged with this id and returns null
         * if the layout never used it; it does not reach the window's content frame.
         */
        public static final int content = 2131296565;
        public static final int contentPanel = 2131296567;
        public static final int contiguous = 2131296570;
        public static final int continuousVelocity = 2131296571;
        public static final int controlsShadow = 2131296575;
        public static final int controlsWrapper = 2131296576;
        public static final int coordinator = 2131296577;
        public static final int cos = 2131296580;
        public static final int counterclockwise = 2131296581;
        public static final int cradle = 2131296586;
        public static final int currentState = 2131296588;
        public static final int custom = 2131296589;
        public static final int customPanel = 2131296592;
        public static final int cut = 2131296593;
        public static final int dark = 2131296594;
        public static final int date_picker_actions = 2131296595;
        public static final int decelerate = 2131296596;
        public static final int decelerateAndComplete = 2131296597;
        public static final int decor_content_parent = 2131296598;
        public static final int default_activity_button = 2131296599;
        public static final int deltaRelative = 2131296602;
        public static final int design_bottom_sheet = 2131296604;
        public static final int design_menu_item_action_area = 2131296605;
        public static final int design_menu_item_action_area_stub = 2131296606;
        public static final int design_menu_item_text = 2131296607;
        public static final int design_navigation_view = 2131296608;
        public static final int dialog_button = 2131296612;
        public static final int disableHome = 2131296622;
        public static final int disjoint = 2131296626;
        public static final int display_always = 2131296627;
        public static final int dragAnticlockwise = 2131296629;
        public static final int dragClockwise = 2131296630;
        public static final int dragDown = 2131296632;
        public static final int dragEnd = 2131296633;
        public static final int dragLeft = 2131296634;
        public static final int dragRight = 2131296635;
        public static final int dragStart = 2131296636;
        public static final int dragUp = 2131296637;
        public static final int dropdown_menu = 2131296640;
        public static final int dynamic = 2131296642;
        public static final int easeIn = 2131296643;
        public static final int easeInOut = 2131296644;
        public static final int easeOut = 2131296645;
        public static final int east = 2131296646;
        public static final int edge = 2131296647;
        public static final int edit_query = 2131296651;
        public static final int edit_text_id = 2131296652;
        public static final int elastic = 2131296689;
        public static final int embed = 2131296690;
        public static final int end = 2131296694;
        public static final int endPlaceholder = 2131296695;
        public static final int endToStart = 2131296696;
        public static final int end_padder = 2131296697;
        public static final int escape = 2131296703;
        public static final int etChat = 2131296704;
        public static final int expand_activities_button = 2131296707;
        public static final int expanded_menu = 2131296708;
        public static final int fade = 2131296710;
        /**
         * fill is 2131296715, whereas Gravity.FILL is 119, the OR of the fill-horizontal and
         * fill-vertical bits. fill_horizontal and fill_vertical nearby are likewise ids, not
         * gravity bits.
         */
        public static final int fill = 2131296715;
        public static final int fill_horizontal = 2131296719;
        public static final int fill_vertical = 2131296720;
        public static final int filled = 2131296721;
        public static final int firstImage = 2131296722;
        public static final int fitCenter = 2131296723;
        public static final int fitEnd = 2131296724;
        public static final int fitStart = 2131296725;
        /**
         * fitXY, fitCenter, fitStart, fitEnd and matrix share names with ImageView.ScaleType
         * members, which are enum values. These ints cannot be passed to setScaleType, and a
         * switch over a ScaleType cannot use them as case labels.
         */
        public static final int fitXY = 2131296727;
        /**
         * fixed and scrollable resemble TabLayout.MODE_FIXED, which is 1, and MODE_SCROLLABLE,
         * which is 0. TabLayout.setTabMode needs those small values, so 2131296728 from here is
         * not a mode.
         */
        public static final int fixed = 2131296728;
        public static final int flImgContent = 2131296737;
        public static final int flex_end = 2131296741;
        public static final int flex_start = 2131296742;
        public static final int flip = 2131296743;
        public static final int floating = 2131296744;
        public static final int folderList = 2131296746;
        public static final int forever = 2131296747;
        public static final int fragmentContainer = 2131296748;
        public static final int fragmentGiftPanel = 2131296749;
        public static final int fragment_container_view_tag = 2131296750;
        public static final int frameBroadcastAnimRoot = 2131296753;
        public static final int frameDialogradioRoot = 2131296756;
        public static final int frameFeature = 2131296757;
        public static final int framePike = 2131296765;
        public static final int frameTake = 2131296773;
        public static final int frost = 2131296778;
        public static final int fullscreen_header = 2131296791;
        public static final int ghost_view = 2131296806;
        public static final int ghost_view_holder = 2131296807;
        public static final int glide_custom_view_target_tag = 2131296824;
        /**
         * gone is 2131296825, while View.GONE is 8. View.setVisibility masks its argument against
         * the visibility bits, so passing this id does not reliably hide the view. Visibility
         * changes must use View.GONE, View.INVISIBLE or View.VISIBLE.
         */
        public static final int gone = 2131296825;
        public static final int groupGiftpanelSendNums = 2131296853;
        public static final int group_divider = 2131296899;
        public static final int guideline = 2131296903;
        public static final int guideline2 = 2131296904;
        public static final int gvEmotion = 2131296905;
        /**
         * hardware and software differ from View.LAYER_TYPE_HARDWARE, which is 2, and
         * View.LAYER_TYPE_SOFTWARE, which is 1. View.setLayerType needs the framework values, and
         * these ids are not among them.
         */
        public static final int hardware = 2131296907;
        public static final int header_title = 2131296909;
        public static final int hide_ime_id = 2131296913;
        public static final int hintView = 2131296918;
        /**
         * home is this package's id, not android.R.id.home, which is the id an options-menu
         * callback reports for the toolbar's up button. A check like item.getItemId() == home
         * matches only items declared with this id.
         */
        public static final int home = 2131296925;
        /**
         * homeAsUp, showHome, showTitle, showCustom, useLogo and disableHome echo ActionBar
         * display options. There DISPLAY_USE_LOGO is 1, SHOW_HOME 2, HOME_AS_UP 4, SHOW_TITLE 8
         * and SHOW_CUSTOM 16, combined with |, for example 2 | 4 | 8 = 14. These ids carry none of
         * those bits.
         */
        public static final int homeAsUp = 2131296926;
        public static final int homePageBottomAnimId = 2131296927;
        public static final int honorRequest = 2131296931;
        /**
         * horizontal and vertical are ids, whereas LinearLayout.HORIZONTAL is 0 and
         * LinearLayout.VERTICAL is 1. LinearLayout.setOrientation must receive the framework
         * values.
         */
        public static final int horizontal = 2131296932;
        public static final int horizontal_only = 2131296933;
        public static final int hsvToolbar = 2131296937;
        public static final int icon = 2131296939;
        public static final int iconRadar = 2131296940;
        public static final int icon_group = 2131296941;
        public static final int icon_only = 2131296942;
        public static final int idAutoLayout = 2131296943;
        public static final int idTagPageSet = 2131296944;
        public static final int idToolbarLeft = 2131296945;
        public static final int idToolbarRight = 2131296946;
        /**
         * ifRoom is an id, not MenuItem.SHOW_AS_ACTION_IF_ROOM, whose value is 1. Menu setup in
         * code should use the MenuItem constant.
         */
        public static final int ifRoom = 2131296948;
        public static final int ignore = 2131296949;
        public static final int ignoreRequest = 2131296950;
        public static final int image = 2131296951;
        public static final int imageViewCrop = 2131296953;
        public static final int imageViewLogo = 2131296954;
        public static final int imageViewStateAspectRatio = 2131296955;
        public static final int imageViewStateRotate = 2131296956;
        public static final int imageViewStateScale = 2131296957;
        /**
         * img1 through img9 happen to be consecutive, 2131296959 to 2131296967, so img5 equals
         * img1 + 4 = 2131296963. The numbered accessibility actions above show that equal prefixes
         * do not guarantee this, so index-to-id code is more robust when it reads the named fields
         * into an array.
         */
        public static final int img1 = 2131296959;
        public static final int img2 = 2131296960;
        public static final int img3 = 2131296961;
        public static final int img4 = 2131296962;
        public static final int img5 = 2131296963;
        public static final int img6 = 2131296964;
        public static final int img7 = 2131296965;
        public static final int img8 = 2131296966;
        public static final int img9 = 2131296967;
        public static final int imgAnmHeart = 2131296977;
        public static final int imgBig = 2131297003;
        public static final int imgBigClose = 2131297005;
        public static final int imgCartonanim = 2131297027;
        public static final int imgCartonanimBg = 2131297028;
        public static final int imgCartonanimCartionicon = 2131297029;
        public static final int imgCartonanimHead = 2131297030;
        public static final int imgCartonanimVbadge = 2131297031;
        public static final int imgClose = 2131297050;
        public static final int imgDemonAngelDetailsBg = 2131297082;
        public static final int imgDemonAngelDetailsClose = 2131297083;
        public static final int imgDialogRechargeIcon = 2131297085;
        public static final int imgDiamond = 2131297087;
        public static final int imgEmoji = 2131297134;
        public static final int imgFrame = 2131297148;
        public static final int imgGender = 2131297151;
        /**
         * The imgGiftpanelItem ids run consecutively from 2131297163 to 2131297172. Alphabetical
         * order puts imgGiftpanelItemIcon, 2131297169, between the Fusion and Rocket badges, so a
         * loop from the ActivityBadge value to the VipBadge value would also hit the icon id, not
         * only badges.
         */
        public static final int imgGiftpanelItemActivityBadge = 2131297163;
        public static final int imgGiftpanelItemAllroomBadge = 2131297164;
        public static final int imgGiftpanelItemBiggiftBadge = 2131297165;
        public static final int imgGiftpanelItemBlindBoxBadge = 2131297166;
        public static final int imgGiftpanelItemEmoBadge = 2131297167;
        public static final int imgGiftpanelItemFusionBadge = 2131297168;
        public static final int imgGiftpanelItemIcon = 2131297169;
        public static final int imgGiftpanelItemRocketBadge = 2131297170;
        public static final int imgGiftpanelItemTotatepanBadge = 2131297171;
        public static final int imgGiftpanelItemVipBadge = 2131297172;
        public static final int imgGiftpanelNumsArrow = 2131297173;
        public static final int imgGiftpanelSendpeopleHead = 2131297174;
        public static final int imgHead = 2131297176;
        public static final int imgHi = 2131297190;
        public static final int imgInfocardBack = 2131297208;
        public static final int imgInfocardContent = 2131297209;
        public static final int imgInfocardHeadBox = 2131297210;
        public static final int imgInfocardTop = 2131297211;
        public static final int imgLight = 2131297262;
        public static final int imgLuckygiftRewardBg = 2131297297;
        public static final int imgLuckygiftRewardItemDiamond = 2131297298;
        public static final int imgLuckygiftRewardItemIcon = 2131297299;
        public static final int imgMenu = 2131297325;
        public static final int imgMenu2 = 2131297326;
        public static final int imgMenu3 = 2131297327;
        public static final int imgMyHead = 2131297374;
        public static final int imgOpenLuckygiftBg = 2131297396;
        public static final int imgOpenLuckygiftBox = 2131297397;
        public static final int imgRecommendHead = 2131297478;
        public static final int imgTimes = 2131297618;
        public static final int imgTitle = 2131297623;
        public static final int imgTitleBack = 2131297624;
        public static final int imgTitleBack2 = 2131297625;
        public static final int imgToolbarBg = 2131297627;
        public static final int imgType = 2131297646;
        public static final int imgWarningLogo = 2131297681;
        public static final int imgZoom = 2131297698;
        public static final int immediateStop = 2131297699;
        public static final int inactive = 2131297700;
        public static final int included = 2131297704;
        public static final int indeterminate = 2131297705;
        public static final int indicator = 2131297706;
        public static final int info = 2131297712;
        public static final int inline = 2131297715;
        public static final int insideInset = 2131297718;
        public static final int insideOverlay = 2131297719;
        /**
         * invisible is 2131297721, but View.INVISIBLE is 4. A visibility change needs the
         * framework constant; this field only names a view or state.
         */
        public static final int invisible = 2131297721;
        public static final int inward = 2131297723;
        /**
         * italic and normal are ids, while Typeface.ITALIC is 2 and Typeface.NORMAL is 0. Style
         * arguments to Typeface.create or TextView.setTypeface must use the Typeface values.
         */
        public static final int italic = 2131297725;
        public static final int item_touch_helper_previous_elevation = 2131297729;
        public static final int ivEditor = 2131297765;
        public static final int ivEmoticon = 2131297767;
        public static final int ivError = 2131297769;
        public static final int ivGiftpanelLucky = 2131297785;
        public static final int ivHint = 2131297802;
        public static final int ivIcon = 2131297806;
        public static final int ivImage = 2131297807;
        public static final int ivLoading = 2131297826;
        public static final int ivLuckyLogo = 2131297831;
        public static final int ivPhoto = 2131297852;
        public static final int ivPicture = 2131297853;
        public static final int ivPlay = 2131297854;
        public static final int ivPlayBack = 2131297855;
        public static final int ivPlayFast = 2131297856;
        public static final int ivPlayVideo = 2131297857;
        public static final int ivRefreshing = 2131297861;
        public static final int ivRewardIcon = 2131297884;
        public static final int ivVip = 2131297911;
        public static final int jumpToEnd = 2131297914;
        public static final int jumpToStart = 2131297915;
        public static final int labeled = 2131297922;
        public static final int large = 2131297923;
        public static final int lavGiftpanelSending = 2131297924;
        public static final int layout = 2131297928;
        public static final int layout1 = 2131297929;
        public static final int layout2 = 2131297930;
        public static final int layout3 = 2131297931;
        public static final int layoutAspectRatio = 2131297938;
        public static final int layoutFuncRoot = 2131297959;
        public static final int layoutGiftRoot = 2131297962;
        public static final int layoutInAppNotification = 2131297967;
        public static final int layoutMemberRoot = 2131297981;
        public static final int layoutMotion = 2131297985;
        public static final int layoutRoot = 2131298025;
        public static final int layoutRotateWheel = 2131298026;
        public static final int layoutScaleWheel = 2131298027;
        /**
         * left and right are ids, whereas Gravity.LEFT is 3 and Gravity.RIGHT is 5. The
         * directional names nearby, such as leftToRight or rightToLeft, are likewise plain ids
         * with no gravity meaning.
         */
        public static final int left = 2131298053;
        public static final int leftOverlay = 2131298054;
        public static final int leftToRight = 2131298055;
        public static final int legacy = 2131298056;
        public static final int light = 2131298058;
        public static final int line = 2131298059;
        public static final int line1 = 2131298060;
        public static final int line3 = 2131298061;
        /**
         * linear, radial and sweep echo GradientDrawable.LINEAR_GRADIENT, RADIAL_GRADIENT and
         * SWEEP_GRADIENT, which are 0, 1 and 2. GradientDrawable.setGradientType accepts only
         * those, so these ids cannot select a gradient type.
         */
        public static final int linear = 2131298062;
        public static final int listMessage = 2131298080;
        public static final int listMessageRoot = 2131298081;
        /**
         * listMode and tabMode sound like ActionBar navigation modes, where NAVIGATION_MODE_LIST
         * is 1 and NAVIGATION_MODE_TABS is 2. These fields are ids with values such as 2131298082.
         */
        public static final int listMode = 2131298082;
        public static final int listView = 2131298083;
        public static final int list_item = 2131298084;
        public static final int llGiftpanelLuckyTop = 2131298115;
        public static final int llGiftpanelLuckyV2Top = 2131298116;
        public static final int llPlayMenu = 2131298132;
        public static final int loading = 2131298148;
        public static final int loadingView = 2131298155;
        public static final int lottieGiftpanelItemDownload = 2131298162;
        public static final int lottie_layer_name = 2131298166;
        public static final int lyKvml = 2131298167;
        public static final int lyRoot = 2131298168;
        public static final int lyTool = 2131298169;
        public static final int lytCameraPick = 2131298170;
        public static final int lytGalleryPick = 2131298171;
        public static final int m3_side_sheet = 2131298172;
        public static final int mActivityGiftsTagView = 2131298181;
        public static final int mBadgeIconIv = 2131298257;
        public static final int mBadgeLockIv = 2131298258;
        public static final int mBagBackIv = 2131298266;
        public static final int mBagGiftRecDotView = 2131298267;
        public static final int mBagIv = 2131298268;
        public static final int mBagTitleTv = 2131298269;
        public static final int mBannerBg = 2131298271;
        public static final int mBannerLayout = 2131298274;
        public static final int mBarrierDiamondCoin = 2131298278;
        public static final int mBgView = 2131298293;
        /**
         * mBroadcastChannel1 to mBroadcastChannel3 are consecutive, 2131298309 to 2131298311. A
         * lookup table keyed by channel number can still list all three fields directly, which
         * keeps it correct whatever numbers the fields hold.
         */
        public static final int mBroadcastChannel1 = 2131298309;
        public static final int mBroadcastChannel2 = 2131298310;
        public static final int mBroadcastChannel3 = 2131298311;
        public static final int mChargeEntrance = 2131298340;
        /**
         * Five name families share the suffixes CheckedView, Icon, RedNumView, RedView and
         * TextView. Their spacing differs: mChatCheckedView 2131298341 to mChatIcon 2131298342 is
         * 1, but mMeCheckedView 2131298967 to mMeIcon 2131298969 is 2. An offset learned from one
         * family therefore cannot locate the matching view of another.
         */
        public static final int mChatCheckedView = 2131298341;
        public static final int mChatIcon = 2131298342;
        public static final int mChatRedNumView = 2131298343;
        public static final int mChatRedView = 2131298344;
        public static final int mChatTextView = 2131298345;
        public static final int mCloseIv = 2131298359;
        public static final int mCommonBannerIv = 2131298373;
        public static final int mCommonBannerLayout = 2131298374;
        public static final int mCommonBannerLoadingIv = 2131298375;
        public static final int mContentBg = 2131298387;
        public static final int mDesc = 2131298463;
        public static final int mDescView = 2131298472;
        public static final int mDiamondIcon = 2131298491;
        public static final int mDiamondTv = 2131298494;
        public static final int mDividingLine = 2131298499;
        public static final int mDownloadErrorImg = 2131298508;
        public static final int mExperienceArrow = 2131298554;
        public static final int mFullScreenAnimContainer = 2131298626;
        public static final int mGiftAnimView = 2131298666;
        public static final int mGiftAnimViewChat = 2131298667;
        public static final int mGiftBannerBadgeView = 2131298668;
        public static final int mGiftBg = 2131298669;
        public static final int mGiftBlindBannerView = 2131298670;
        public static final int mGiftBlindBg = 2131298671;
        public static final int mGiftBlindIcon = 2131298672;
        public static final int mGiftBlindName = 2131298673;
        public static final int mGiftBlindRecyclerView = 2131298674;
        public static final int mGiftIcon = 2131298676;
        public static final int mGiftIconIv = 2131298677;
        public static final int mGiftImg = 2131298678;
        public static final int mGiftNameTv = 2131298681;
        public static final int mGiftPageLayout = 2131298684;
        public static final int mGiftPanelBg = 2131298685;
        public static final int mGiftQuantity = 2131298687;
        public static final int mGiftQuantityLayout = 2131298689;
        public static final int mGuideLine = 2131298720;
        public static final int mHistoryDeleteIv = 2131298755;
        public static final int mIdIcon = 2131298763;
        public static final int mIdView = 2131298765;
        public static final int mImage = 2131298768;
        public static final int mImg = 2131298785;
        public static final int mImgAwardBg = 2131298789;
        public static final int mImgBigWin = 2131298795;
        public static final int mImgBigWinBg = 2131298796;
        public static final int mImgClose = 2131298799;
        public static final int mImgIcon = 2131298819;
        public static final int mImgIconLight = 2131298820;
        public static final int mImgJackpot = 2131298823;
        public static final int mImgLight = 2131298824;
        public static final int mImgLuckyV2Logo = 2131298826;
        public static final int mImgView = 2131298844;
        public static final int mInnerRecyclerView = 2131298856;
        public static final int mInteractionAnimContainer = 2131298858;
        public static final int mIvMultiplicationSign = 2131298882;
        public static final int mLimitedTimeGiftsTv = 2131298914;
        public static final int mLinearAwardContainer = 2131298916;
        public static final int mLoadingView = 2131298926;
        public static final int mLuckyGiftAnimView = 2131298938;
        public static final int mLuckyGiftBg = 2131298939;
        public static final int mLuckyGiftsTagView = 2131298940;
        public static final int mMainBg = 2131298954;
        public static final int mMeCheckedView = 2131298967;
        public static final int mMeIcon = 2131298969;
        public static final int mMeRedNumView = 2131298974;
        public static final int mMeRedView = 2131298975;
        public static final int mMeTextView = 2131298979;
        public static final int mMenuRecyclerView = 2131298992;
        public static final int mMenuUnreadView = 2131298993;
        public static final int mMomentCheckedView = 2131299011;
        public static final int mMomentIcon = 2131299012;
        public static final int mMomentRedNumView = 2131299013;
        public static final int mMomentRedView = 2131299014;
        public static final int mMomentTextView = 2131299015;
        public static final int mMountsGiftsTagView = 2131299025;
        public static final int mNavHeightView = 2131299052;
        public static final int mNewLabel = 2131299057;
        public static final int mNoNextTime = 2131299067;
        public static final int mNumberAnimContainer = 2131299088;
        public static final int mOccupancyView = 2131299089;
        public static final int mPitLocationGiftLayout = 2131299131;
        public static final int mPitLocationGiftRecyclerView = 2131299132;
        public static final int mPriceBg = 2131299152;
        public static final int mPriceTv = 2131299157;
        public static final int mProgressBar = 2131299168;
        public static final int mRankIconView = 2131299202;
        public static final int mRankingView = 2131299207;
        public static final int mReceiveAvatar = 2131299213;
        public static final int mReceiveName = 2131299214;
        public static final int mRechargeBtn = 2131299216;
        public static final int mRecyclerView = 2131299223;
        public static final int mRoomCheckedView = 2131299280;
        public static final int mRoomGiftPanelExperienceView = 2131299283;
        public static final int mRoomGiftVipIcon = 2131299284;
        public static final int mRoomIcon = 2131299288;
        public static final int mRoomRedNumView = 2131299303;
        public static final int mRoomRedView = 2131299304;
        public static final int mRoomTextView = 2131299305;
        public static final int mRootBg = 2131299306;
        public static final int mSaveView = 2131299309;
        public static final int mSelectFlagView = 2131299335;
        public static final int mSenderAvatar = 2131299351;
        public static final int mSenderName = 2131299353;
        public static final int mSocialCheckedView = 2131299377;
        public static final int mSocialIcon = 2131299379;
        public static final int mSocialRedNumView = 2131299380;
        public static final int mSocialRedView = 2131299381;
        public static final int mSocialTextView = 2131299382;
        public static final int mStickyLayoutTabLayout = 2131299403;
        public static final int mStickyLayoutTopView = 2131299404;
        public static final int mStickyLayoutViewPager = 2131299405;
        public static final int mTagBottomBarrier = 2131299435;
        public static final int mTermGiftsTagView = 2131299450;
        public static final int mText = 2131299451;
        public static final int mText1 = 2131299452;
        public static final int mTitleLayout = 2131299492;
        public static final int mTitleView = 2131299495;
        /**
         * The mTop1, mTop2 and mTop3 families also lack a fixed stride. mTop1Avatar to mTop2Avatar
         * is 2131299521 - 2131299502 = 19, and mTop2Avatar to mTop3Avatar is 19, but mTop2Frame to
         * mTop3Frame is 2131299548 - 2131299528 = 20. Rank-indexed code should pick fields by
         * name.
         */
        public static final int mTop1Avatar = 2131299502;
        public static final int mTop1Frame = 2131299509;
        public static final int mTop1Group = 2131299511;
        public static final int mTop1IdView = 2131299512;
        public static final int mTop1InfoBgView = 2131299513;
        public static final int mTop1Name = 2131299517;
        public static final int mTop2Avatar = 2131299521;
        public static final int mTop2Frame = 2131299528;
        public static final int mTop2Group = 2131299530;
        public static final int mTop2IdView = 2131299531;
        public static final int mTop2InfoBgView = 2131299532;
        public static final int mTop2Name = 2131299536;
        public static final int mTop3Avatar = 2131299540;
        public static final int mTop3Frame = 2131299548;
        public static final int mTop3Group = 2131299550;
        public static final int mTop3IdView = 2131299551;
        public static final int mTop3InfoBgView = 2131299552;
        public static final int mTop3Name = 2131299556;
        public static final int mTopBg = 2131299561;
        public static final int mTvContent = 2131299631;
        public static final int mTvSend = 2131299636;
        public static final int mTxT = 2131299637;
        public static final int mTxtCoins = 2131299649;
        public static final int mTxtLuckyV2Desc = 2131299676;
        public static final int mTxtPackpotNums = 2131299686;
        public static final int mUnLockGroup = 2131299718;
        public static final int mUnlockingGiftsTagView = 2131299723;
        public static final int mUpgradeTip = 2131299727;
        public static final int mWheelView = 2131299802;
        public static final int magical = 2131299822;
        public static final int marquee = 2131299827;
        public static final int masked = 2131299828;
        /**
         * match_constraint is an id, while ConstraintLayout.LayoutParams.MATCH_CONSTRAINT is 0.
         * Setting a width or height to this field would request a size of over two billion pixels
         * instead of a constrained dimension.
         */
        public static final int match_constraint = 2131299829;
        /**
         * match_parent is 2131299830, but ViewGroup.LayoutParams.MATCH_PARENT is -1. A
         * LayoutParams width given this field becomes a huge explicit size, not a fill-parent
         * request.
         */
        public static final int match_parent = 2131299830;
        public static final int material_clock_display = 2131299831;
        public static final int material_clock_display_and_toggle = 2131299832;
        public static final int material_clock_face = 2131299833;
        public static final int material_clock_hand = 2131299834;
        public static final int material_clock_level = 2131299835;
        public static final int material_clock_period_am_button = 2131299836;
        public static final int material_clock_period_pm_button = 2131299837;
        public static final int material_clock_period_toggle = 2131299838;
        public static final int material_hour_text_input = 2131299839;
        public static final int material_hour_tv = 2131299840;
        public static final int material_label = 2131299841;
        public static final int material_minute_text_input = 2131299842;
        public static final int material_minute_tv = 2131299843;
        public static final int material_textinput_timepicker = 2131299844;
        public static final int material_timepicker_cancel_button = 2131299845;
        public static final int material_timepicker_container = 2131299846;
        public static final int material_timepicker_mode_button = 2131299847;
        public static final int material_timepicker_ok_button = 2131299848;
        public static final int material_timepicker_view = 2131299849;
        public static final int material_value_index = 2131299850;
        /**
         * matrix is an int id. ImageView.ScaleType.MATRIX is an enum member, so the two can never
         * be compared or swapped for one another.
         */
        public static final int matrix = 2131299851;
        public static final int media_actions = 2131299882;
        public static final int menuCrop = 2131299885;
        public static final int menuLoader = 2131299886;
        public static final int message = 2131299888;
        /**
         * middle is an id. Divider code needs LinearLayout.SHOW_DIVIDER_MIDDLE, which is 2, and
         * ellipsizing needs TextUtils.TruncateAt.MIDDLE, an enum member.
         */
        public static final int middle = 2131299893;
        /**
         * mini, normal and auto resemble FloatingActionButton sizes, where SIZE_MINI is 1,
         * SIZE_NORMAL 0 and SIZE_AUTO -1. These ids cannot select a size.
         */
        public static final int mini = 2131299894;
        public static final int month_grid = 2131299902;
        public static final int month_navigation_bar = 2131299903;
        public static final int month_navigation_fragment_toggle = 2131299904;
        public static final int month_navigation_next = 2131299905;
        public static final int month_navigation_previous = 2131299906;
        public static final int month_title = 2131299907;
        public static final int motion_base = 2131299908;
        public static final int mtrl_anchor_parent = 2131299913;
        public static final int mtrl_calendar_day_selector_frame = 2131299914;
        public static final int mtrl_calendar_days_of_week = 2131299915;
        public static final int mtrl_calendar_frame = 2131299916;
        public static final int mtrl_calendar_main_pane = 2131299917;
        public static final int mtrl_calendar_months = 2131299918;
        public static final int mtrl_calendar_selection_frame = 2131299919;
        public static final int mtrl_calendar_text_input_frame = 2131299920;
        public static final int mtrl_calendar_year_selector_frame = 2131299921;
        public static final int mtrl_card_checked_layer_id = 2131299922;
        public static final int mtrl_child_content_container = 2131299923;
        public static final int mtrl_internal_children_alpha_tag = 2131299924;
        public static final int mtrl_motion_snapshot_view = 2131299925;
        public static final int mtrl_picker_fullscreen = 2131299926;
        public static final int mtrl_picker_header = 2131299927;
        public static final int mtrl_picker_header_selection_text = 2131299928;
        public static final int mtrl_picker_header_title_and_selection = 2131299929;
        public static final int mtrl_picker_header_toggle = 2131299930;
        public static final int mtrl_picker_text_input_date = 2131299931;
        public static final int mtrl_picker_text_input_range_end = 2131299932;
        public static final int mtrl_picker_text_input_range_start = 2131299933;
        public static final int mtrl_picker_title_text = 2131299934;
        public static final int mtrl_view_tag_bottom_padding = 2131299935;
        /**
         * multiply, screen, add, src_atop, src_in and src_over share names with PorterDuff.Mode
         * members. Those are enum values, so these ints cannot be passed where a blend or tint
         * mode is expected.
         */
        public static final int multiply = 2131299936;
        public static final int musicSeekBar = 2131299937;
        public static final int myCheckedTextView1 = 2131299938;
        public static final int navigation_bar_item_active_indicator_view = 2131299947;
        public static final int navigation_bar_item_icon_container = 2131299948;
        public static final int navigation_bar_item_icon_view = 2131299949;
        public static final int navigation_bar_item_labels_group = 2131299950;
        public static final int navigation_bar_item_large_label_view = 2131299951;
        public static final int navigation_bar_item_small_label_view = 2131299952;
        public static final int navigation_header_container = 2131299953;
        /**
         * never is an id, not MenuItem.SHOW_AS_ACTION_NEVER, which is 0. Checking a show-as-action
         * value against this field would only match if that value were this exact id.
         */
        public static final int never = 2131299955;
        public static final int neverCompleteToEnd = 2131299956;
        public static final int neverCompleteToStart = 2131299957;
        public static final int never_display = 2131299958;
        public static final int noState = 2131299960;
        public static final int none = 2131299961;
        public static final int normal = 2131299962;
        public static final int normalView = 2131299963;
        public static final int north = 2131299964;
        public static final int notification_background = 2131299965;
        public static final int notification_main_column = 2131299966;
        public static final int notification_main_column_container = 2131299967;
        public static final int nowrap = 2131299968;
        public static final int off = 2131299969;
        public static final int on = 2131299970;
        public static final int open_graph = 2131299974;
        public static final int open_search_bar_text_view = 2131299975;
        public static final int open_search_view_background = 2131299976;
        public static final int open_search_view_clear_button = 2131299977;
        public static final int open_search_view_content_container = 2131299978;
        public static final int open_search_view_divider = 2131299979;
        public static final int open_search_view_dummy_toolbar = 2131299980;
        public static final int open_search_view_edit_text = 2131299981;
        public static final int open_search_view_header_container = 2131299982;
        public static final int open_search_view_root = 2131299983;
        public static final int open_search_view_scrim = 2131299984;
        public static final int open_search_view_search_prefix = 2131299985;
        public static final int open_search_view_status_bar_spacer = 2131299986;
        public static final int open_search_view_toolbar = 2131299987;
        public static final int open_search_view_toolbar_container = 2131299988;
        public static final int outline = 2131299989;
        /**
         * insideInset, insideOverlay, outsideInset and outsideOverlay echo View scroll bar styles.
         * There SCROLLBARS_INSIDE_OVERLAY is 0, INSIDE_INSET 16777216, OUTSIDE_OVERLAY 33554432
         * and OUTSIDE_INSET 50331648. View.setScrollBarStyle needs those values.
         */
        public static final int outsideInset = 2131299990;
        public static final int outsideOverlay = 2131299991;
        public static final int outward = 2131299992;
        public static final int oval = 2131299993;
        public static final int overshoot = 2131299994;
        /**
         * packed, spread and spread_inside echo ConstraintLayout chain styles CHAIN_PACKED,
         * CHAIN_SPREAD and CHAIN_SPREAD_INSIDE, which are 2, 0 and 1. A chain style set in code
         * must use those, not 2131299995.
         */
        public static final int packed = 2131299995;
        public static final int page = 2131299996;
        /**
         * parallax and pin resemble CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX,
         * which is 2, and COLLAPSE_MODE_PIN, which is 1. Collapse modes set in code need those
         * values.
         */
        public static final int parallax = 2131299999;
        /**
         * parent is an id, whereas ConstraintLayout.LayoutParams.PARENT_ID is 0. A constraint set
         * in code to this field targets a view carrying id 2131300000, not the enclosing layout.
         */
        public static final int parent = 2131300000;
        public static final int parentPanel = 2131300001;
        public static final int parentRelative = 2131300002;
        public static final int parent_matrix = 2131300003;
        public static final int password_toggle = 2131300005;
        public static final int path = 2131300006;
        public static final int pathRelative = 2131300007;
        public static final int percent = 2131300010;
        public static final int pgbGiftpanelLoading = 2131300014;
        /**
         * placeholder is declared before pin, yet its value is one higher: 2131300032 against
         * 2131300031. Declaration order is therefore not strictly value order, and a search that
         * assumes sorted values over these fields could miss one of the two.
         */
        public static final int placeholder = 2131300032;
        public static final int pin = 2131300031;
        public static final int position = 2131300038;
        public static final int postLayout = 2131300039;
        public static final int pressed = 2131300042;
        public static final int previewImage = 2131300043;
        public static final int progress = 2131300044;
        public static final int progress_bar = 2131300049;
        public static final int progress_circular = 2131300050;
        public static final int progress_horizontal = 2131300051;
        public static final int psCompleteSelect = 2131300052;
        public static final int psIvArrow = 2131300053;
        public static final int psIvDelete = 2131300054;
        public static final int psIvLeftBack = 2131300055;
        public static final int psRlAlbumBg = 2131300056;
        public static final int psRlAlbumClick = 2131300057;
        public static final int psTvCancel = 2131300058;
        public static final int psTvComplete = 2131300059;
        public static final int psTvEditor = 2131300060;
        public static final int psTvPhoto = 2131300061;
        public static final int psTvPreview = 2131300062;
        public static final int psTvSelectNum = 2131300063;
        public static final int psTvSelected = 2131300064;
        public static final int psTvSelectedWord = 2131300065;
        public static final int psTvTitle = 2131300066;
        public static final int psTvVideo = 2131300067;
        public static final int ptrLayout = 2131300068;
        public static final int radial = 2131300073;
        public static final int radio = 2131300074;
        public static final int rectangle = 2131300118;
        public static final int rectangles = 2131300119;
        public static final int recycler = 2131300120;
        public static final int recyclerGallery = 2131300121;
        public static final int recyclerview = 2131300123;
        public static final int relativeToolbarRoot = 2131300130;
        public static final int relativeToolbarRoot2 = 2131300131;
        public static final int report_drawn = 2131300138;
        /**
         * restart and reverse share names with ValueAnimator.RESTART and ValueAnimator.REVERSE,
         * which are 1 and 2. ValueAnimator.setRepeatMode accepts only those values.
         */
        public static final int restart = 2131300139;
        public static final int reverse = 2131300140;
        public static final int reverseSawtooth = 2131300141;
        public static final int right = 2131300157;
        public static final int rightOverlay = 2131300158;
        public static final int rightToLeft = 2131300159;
        public static final int right_icon = 2131300160;
        public static final int right_side = 2131300161;
        public static final int ring = 2131300162;
        public static final int rlBac = 2131300169;
        public static final int rlInput = 2131300178;
        public static final int rlKeyboardbar = 2131300181;
        public static final int rlTitleBar = 2131300185;
        public static final int rootView = 2131300205;
        public static final int rootViewBg = 2131300206;
        public static final int rotateScrollWheel = 2131300207;
        public static final int roundGroup = 2131300209;
        public static final int rounded = 2131300210;
        public static final int row = 2131300211;
        /**
         * row_index_key, like the other ids used as keys, meets View.setTag(int, Object)'s rule
         * that keys come from application resources. A different key per stored value keeps tags
         * apart, since a second setTag call with the same key replaces the first object.
         */
        public static final int row_index_key = 2131300212;
        public static final int row_reverse = 2131300213;
        public static final int runningTest = 2131300216;
        public static final int runningTestTips = 2131300217;
        public static final int rvGiftpanelItemNumber = 2131300227;
        public static final int rvGiftpanelPeople = 2131300228;
        public static final int save_non_transition_alpha = 2131300247;
        public static final int save_overlay_view = 2131300248;
        public static final int sawtooth = 2131300249;
        public static final int scale = 2131300254;
        public static final int scaleScrollWheel = 2131300255;
        public static final int screen = 2131300256;
        public static final int scrollIndicatorDown = 2131300258;
        public static final int scrollIndicatorUp = 2131300259;
        public static final int scrollView = 2131300260;
        public static final int scrollable = 2131300261;
        public static final int search_badge = 2131300264;
        public static final int search_bar = 2131300265;
        public static final int search_button = 2131300266;
        public static final int search_close_btn = 2131300267;
        public static final int search_edit_frame = 2131300268;
        public static final int search_go_btn = 2131300269;
        public static final int search_mag_icon = 2131300270;
        public static final int search_plate = 2131300271;
        public static final int search_src_text = 2131300272;
        public static final int search_voice_btn = 2131300273;
        public static final int selectClickArea = 2131300276;
        public static final int select_dialog_listview = 2131300277;
        /**
         * selected, labeled, unlabeled and auto echo NavigationBarView label visibility modes,
         * where LABEL_VISIBILITY_SELECTED is 0, LABELED 1, UNLABELED 2 and AUTO -1.
         * setLabelVisibilityMode must get those, not these ids.
         */
        public static final int selected = 2131300278;
        public static final int selection_type = 2131300279;
        public static final int sharedValueSet = 2131300280;
        public static final int sharedValueUnset = 2131300281;
        public static final int shortcut = 2131300286;
        public static final int showCustom = 2131300287;
        public static final int showHome = 2131300288;
        public static final int showTitle = 2131300289;
        public static final int sides = 2131300290;
        public static final int sin = 2131300291;
        public static final int skipped = 2131300293;
        public static final int slide = 2131300295;
        public static final int small = 2131300296;
        public static final int snackbar_action = 2131300297;
        public static final int snackbar_text = 2131300298;
        /**
         * software is 2131300301, unlike View.LAYER_TYPE_SOFTWARE, which is 1. View.setLayerType
         * needs the framework value.
         */
        public static final int software = 2131300301;
        public static final int south = 2131300304;
        public static final int space_around = 2131300306;
        public static final int space_between = 2131300307;
        public static final int space_evenly = 2131300308;
        public static final int spacer = 2131300309;
        public static final int special_effects_controller_view_tag = 2131300310;
        public static final int splashscreen_icon_view = 2131300313;
        public static final int spline = 2131300314;
        public static final int split_action_bar = 2131300315;
        public static final int spread = 2131300316;
        public static final int spread_inside = 2131300317;
        public static final int spring = 2131300318;
        public static final int square = 2131300319;
        public static final int src_atop = 2131300320;
        public static final int src_in = 2131300321;
        public static final int src_over = 2131300322;
        public static final int srl_classics_arrow = 2131300323;
        public static final int srl_classics_center = 2131300324;
        public static final int srl_classics_progress = 2131300325;
        public static final int srl_classics_title = 2131300326;
        public static final int srl_classics_update = 2131300327;
        public static final int srl_tag = 2131300328;
        public static final int standard = 2131300329;
        /**
         * start and end are ids. Gravity.START is 8388611 and Gravity.END is 8388613, relative
         * constants that follow layout direction; these fields carry no such meaning.
         */
        public static final int start = 2131300330;
        public static final int startHorizontal = 2131300332;
        public static final int startPlaceholder = 2131300333;
        public static final int startToEnd = 2131300335;
        public static final int startVertical = 2131300336;
        public static final int stateAspectRatio = 2131300338;
        public static final int stateRotate = 2131300339;
        public static final int stateScale = 2131300340;
        public static final int staticLayout = 2131300341;
        public static final int staticPostLayout = 2131300342;
        public static final int status_bar_latest_event_content = 2131300343;
        public static final int stop = 2131300344;
        public static final int stretch = 2131300345;
        public static final int submenuarrow = 2131300349;
        public static final int submit_area = 2131300350;
        public static final int supportContainer = 2131300351;
        public static final int svgaView = 2131300358;
        public static final int sweep = 2131300365;
        public static final int tabLayoutParent = 2131300392;
        public static final int tabMode = 2131300394;
        /**
         * The tag_ ids serve as keys for values attached to views through View.setTag(int, Object)
         * and read back with View.getTag(int). getTag returns null for a key that was never set,
         * so readers must handle null.
         */
        public static final int tag_accessibility_actions = 2131300402;
        public static final int tag_accessibility_clickable_spans = 2131300403;
        public static final int tag_accessibility_heading = 2131300404;
        public static final int tag_accessibility_pane_title = 2131300405;
        public static final int tag_on_apply_window_listener = 2131300406;
        public static final int tag_on_receive_content_listener = 2131300407;
        public static final int tag_on_receive_content_mime_types = 2131300408;
        public static final int tag_screen_reader_focusable = 2131300409;
        public static final int tag_state_description = 2131300410;
        public static final int tag_transition_group = 2131300411;
        public static final int tag_unhandled_key_event_manager = 2131300412;
        public static final int tag_unhandled_key_listeners = 2131300413;
        public static final int tag_window_insets_animation_callback = 2131300414;
        /**
         * text, text1 and text2 are this package's ids, separate from android.R.id.text1 and
         * android.R.id.text2, which framework list-item layouts use. findViewById(text1) on such a
         * layout does not find the framework text view.
         */
        public static final int text = 2131300416;
        public static final int text1 = 2131300417;
        public static final int text2 = 2131300418;
        public static final int textSpacerNoButtons = 2131300425;
        public static final int textSpacerNoTitle = 2131300426;
        public static final int textViewCrop = 2131300431;
        public static final int textViewRotate = 2131300432;
        public static final int textViewScale = 2131300433;
        public static final int text_input_end_icon = 2131300434;
        public static final int text_input_error_icon = 2131300435;
        public static final int text_input_start_icon = 2131300436;
        public static final int textinput_counter = 2131300437;
        public static final int textinput_error = 2131300438;
        public static final int textinput_helper_text = 2131300439;
        public static final int textinput_placeholder = 2131300440;
        public static final int textinput_prefix_text = 2131300441;
        public static final int textinput_suffix_text = 2131300442;
        /**
         * The thinking_analytics_tag_ ids are six separate keys, 2131300444 to 2131300449. Each
         * View.setTag(int, Object) slot holds one object per key, so every piece of data stored
         * under these keys keeps its own slot.
         */
        public static final int thinking_analytics_tag_view_fragment_name = 2131300444;
        public static final int thinking_analytics_tag_view_id = 2131300445;
        public static final int thinking_analytics_tag_view_ignored = 2131300446;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2131300447;
        public static final int thinking_analytics_tag_view_properties = 2131300448;
        public static final int thinking_analytics_tag_view_value = 2131300449;
        public static final int time = 2131300450;
        public static final int title = 2131300458;
        public static final int titleBar = 2131300460;
        public static final int titleBarLine = 2131300461;
        public static final int titleBarRoot = 2131300462;
        public static final int titleDividerNoCustom = 2131300463;
        public static final int title_template = 2131300466;
        public static final int toolbar = 2131300468;
        public static final int toolbarTitle = 2131300469;
        /**
         * top is an id, while Gravity.TOP is 48. Combining top with left by | does not yield a
         * corner placement the way Gravity.TOP | Gravity.LEFT = 51 does.
         */
        public static final int top = 2131300470;
        public static final int topEndToBottomStart = 2131300472;
        public static final int topLeftToBottomRight = 2131300473;
        public static final int topLine = 2131300474;
        public static final int topOverlay = 2131300475;
        public static final int topPanel = 2131300476;
        public static final int topRightToBottomLeft = 2131300477;
        public static final int topStartToBottomEnd = 2131300478;
        public static final int topStatusBar = 2131300479;
        public static final int topToBottom = 2131300480;
        public static final int touch_outside = 2131300481;
        public static final int transition_clip = 2131300484;
        public static final int transition_current_scene = 2131300485;
        public static final int transition_image_transform = 2131300486;
        public static final int transition_layout_save = 2131300487;
        public static final int transition_pause_alpha = 2131300488;
        public static final int transition_position = 2131300489;
        public static final int transition_scene_layoutid_cache = 2131300490;
        public static final int transition_transform = 2131300491;
        public static final int triangle = 2131300492;
        public static final int tvAudioName = 2131300504;
        public static final int tvCamera = 2131300517;
        public static final int tvCancel = 2131300518;
        public static final int tvCheck = 2131300522;
        public static final int tvConfirm = 2131300526;
        public static final int tvContent = 2131300527;
        public static final int tvCurrentDataTime = 2131300529;
        public static final int tvCurrentTime = 2131300532;
        public static final int tvDataEmpty = 2131300536;
        public static final int tvDesc = 2131300543;
        public static final int tvDesc2 = 2131300544;
        public static final int tvDuration = 2131300553;
        public static final int tvError = 2131300561;
        public static final int tvFolderName = 2131300563;
        public static final int tvGiftpanelPeople = 2131300585;
        public static final int tvHint = 2131300589;
        public static final int tvHintTitle = 2131300590;
        public static final int tvLuckyDesc = 2131300631;
        public static final int tvMediaTag = 2131300632;
        public static final int tvOk = 2131300650;
        public static final int tvReply = 2131300667;
        public static final int tvRewardDay = 2131300671;
        public static final int tvRewardName = 2131300672;
        public static final int tvSelectTag = 2131300682;
        public static final int tvTitle = 2131300719;
        public static final int tvTotalDuration = 2131300724;
        public static final int txtCancel = 2131300811;
        public static final int txtCartonanimEnteredtheroom = 2131300813;
        public static final int txtCartonanimSname = 2131300814;
        public static final int txtConfirm = 2131300858;
        public static final int txtContent = 2131300862;
        public static final int txtCopy = 2131300868;
        public static final int txtDelete = 2131300882;
        public static final int txtDes = 2131300886;
        public static final int txtDialogRechargeGoTo = 2131300892;
        public static final int txtDialogRechargeTips = 2131300893;
        public static final int txtDialogradioMale = 2131300894;
        public static final int txtGiftpanelAllMic = 2131300998;
        public static final int txtGiftpanelDiamonds = 2131300999;
        public static final int txtGiftpanelEmpty = 2131301000;
        public static final int txtGiftpanelEveryone = 2131301001;
        public static final int txtGiftpanelItemName = 2131301002;
        public static final int txtGiftpanelItemNew = 2131301003;
        public static final int txtGiftpanelItemPrice = 2131301004;
        public static final int txtGiftpanelItemVip = 2131301005;
        public static final int txtGiftpanelRetry = 2131301006;
        public static final int txtGiftpanelSendNums = 2131301007;
        public static final int txtGiftpanelSendpeopleTag = 2131301009;
        public static final int txtGiftpanelTabTitle = 2131301010;
        public static final int txtGo = 2131301011;
        public static final int txtGoAnim = 2131301012;
        public static final int txtLuckygiftRewardCongr = 2131301114;
        public static final int txtLuckygiftRewardGostore = 2131301115;
        public static final int txtLuckygiftRewardItemValue = 2131301116;
        public static final int txtLuckygiftRewardOk = 2131301117;
        public static final int txtMenu = 2131301174;
        public static final int txtNetwork = 2131301253;
        public static final int txtOpenLuckygiftOpen = 2131301286;
        public static final int txtOpenLuckygiftTips = 2131301287;
        public static final int txtPlatfromGiftTitle = 2131301339;
        public static final int txtReport = 2131301396;
        public static final int txtResult = 2131301399;
        public static final int txtShow = 2131301605;
        public static final int txtTest = 2131301629;
        public static final int txtText = 2131301630;
        public static final int txtTimes1 = 2131301640;
        public static final int txtTimes2 = 2131301641;
        public static final int txtTips = 2131301642;
        public static final int txtTitle = 2131301646;
        public static final int txtTitleSub = 2131301657;
        public static final int txtToolbarTitle = 2131301661;
        public static final int txtUlevel = 2131301684;
        public static final int txtWarningHint = 2131301780;
        public static final int txtWarningRetry = 2131301781;
        public static final int type_16_9 = 2131301800;
        public static final int type_4_3 = 2131301801;
        public static final int type_center_crop = 2131301802;
        public static final int type_circle = 2131301803;
        public static final int type_default = 2131301804;
        public static final int type_fill_circle = 2131301805;
        public static final int type_match_parent = 2131301806;
        public static final int type_original = 2131301807;
        public static final int type_rect = 2131301808;
        public static final int type_round_rect = 2131301809;
        public static final int ucrop = 2131301810;
        public static final int ucropFrame = 2131301811;
        public static final int ucropMultiple = 2131301812;
        public static final int ucropPhotobox = 2131301813;
        public static final int ulvMeLevel = 2131301818;
        public static final int unchecked = 2131301826;
        public static final int uniform = 2131301827;
        public static final int unknown = 2131301829;
        public static final int unlabeled = 2131301830;
        public static final int up = 2131301831;
        /**
         * useLogo is an id, not ActionBar.DISPLAY_USE_LOGO, which is 1.
         * ActionBar.setDisplayOptions needs the ActionBar flag bits.
         */
        public static final int useLogo = 2131301833;
        public static final int utvBottomIconView = 2131301839;
        public static final int utvLeftIconView = 2131301840;
        public static final int utvRightIconView = 2131301841;
        public static final int utvTopIconView = 2131301842;
        /**
         * vertical is 2131301845, while LinearLayout.VERTICAL is 1. vertical_only is likewise an
         * id with no orientation meaning of its own.
         */
        public static final int vertical = 2131301845;
        public static final int vertical_only = 2131301846;
        public static final int videoLine = 2131301848;
        public static final int viewBg = 2131301878;
        public static final int viewBorder = 2131301882;
        public static final int viewBottomLine = 2131301886;
        public static final int viewCartonanimHeadBg = 2131301889;
        public static final int viewCommTipsBg = 2131301910;
        public static final int viewContent = 2131301917;
        public static final int viewCurrentSelect = 2131301928;
        public static final int viewDialogRechargeBg = 2131301933;
        public static final int viewEiv = 2131301972;
        public static final int viewEpv = 2131301976;
        public static final int viewEtv = 2131301977;
        public static final int viewGiftpanelBottom2Bg = 2131301997;
        public static final int viewGiftpanelBottomBg = 2131301998;
        public static final int viewGiftpanelLuckyBg = 2131301999;
        public static final int viewGiftpanelNumsBg = 2131302000;
        public static final int viewGiftpanelSend = 2131302001;
        public static final int viewGiftpanelSendpeopleBg = 2131302002;
        public static final int viewGiftpanelTabReddot = 2131302003;
        public static final int viewGiftpanelTop = 2131302004;
        public static final int viewGiftpanelTopBg = 2131302005;
        public static final int viewHolder = 2131302013;
        public static final int viewLuckygiftRewardBg = 2131302176;
        public static final int viewLuckygiftRewardBottomLine = 2131302177;
        public static final int viewOverlay = 2131302259;
        public static final int viewRoomBottomGift = 2131302315;
        public static final int viewSpit = 2131302371;
        public static final int viewToolbarLine = 2131302389;
        public static final int viewUmoSettingBg = 2131302419;
        public static final int viewWave = 2131302429;
        public static final int viewWeb = 2131302430;
        public static final int viewWhiteBg = 2131302435;
        public static final int view_offset_helper = 2131302448;
        public static final int view_transition = 2131302449;
        public static final int view_tree_lifecycle_owner = 2131302450;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131302451;
        public static final int view_tree_saved_state_registry_owner = 2131302452;
        public static final int view_tree_view_model_store_owner = 2131302453;
        public static final int viewpager = 2131302455;
        /**
         * visible is an id, not View.VISIBLE, which is 0. Comparing View.getVisibility() with this
         * field never matches, because getVisibility returns only 0, 4 or 8.
         */
        public static final int visible = 2131302459;
        public static final int visible_removing_fragment_view_tag = 2131302460;
        public static final int warningview = 2131302476;
        public static final int west = 2131302480;
        public static final int wide = 2131302482;
        public static final int widget = 2131302483;
        /**
         * withText is an id, not MenuItem.SHOW_AS_ACTION_WITH_TEXT, whose value is 4. Menu code
         * combines that flag with others by |.
         */
        public static final int withText = 2131302485;
        public static final int with_icon = 2131302486;
        public static final int withinBounds = 2131302487;
        public static final int wrap = 2131302489;
        /**
         * wrap_content is 2131302490, whereas ViewGroup.LayoutParams.WRAP_CONTENT is -2. A width
         * set to this field becomes a fixed, very large size. wrap_content_constrained is also
         * just an id.
         */
        public static final int wrap_content = 2131302490;
        public static final int wrap_content_constrained = 2131302491;
        public static final int wrap_reverse = 2131302492;
        public static final int wrapperControls = 2131302494;
        public static final int wrapperResetRotate = 2131302495;
        public static final int wrapperRotateByAngle = 2131302496;
        public static final int wrapperStates = 2131302497;
        public static final int x_left = 2131302499;
        public static final int x_right = 2131302500;
        public static final int xtablayout = 2131302503;
        /**
         * ysToolbar holds the largest value listed, 2131302510, and ALT the smallest, 2131296256,
         * a span of 6254. With only about eleven hundred fields in that span, an array indexed by
         * value minus 2131296256 needs 6255 slots and stays mostly empty, so a map keyed by id
         * fits better.
         */
        public static final int ysToolbar = 2131302510;

        /**
         * The private constructor, with no other constructor and no instance members, means code
         * reaches these values only through static access, and nothing outside this class can
         * create an instance.
         */
        private R$id() {
        }
}

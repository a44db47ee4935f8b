/*
 * Declares a table of 448 named int constants, one public static final field per identifier, and
 * nothing else: no methods, no mutable state and no order of calls. Each value is the previous
 * field's value plus one, walking the fields in the order of their names sorted by character code.
 * In that order digits come before uppercase letters, uppercase before the underscore, and the
 * underscore before lowercase. All values share the upper sixteen bits 0x7f09, so the table covers
 * the unbroken range 0x7f0901dc through 0x7f09039b.
 */
package in.lanrelin.liveher;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * implicit public one, yet every member is static and nothing needs an instance.
 */
public final class R$id {
  /**
   * First value in the table: 0x7f0901dc is 2131296732 in decimal. The top byte 0x7f is below
   * 0x80, so this value and every later one stays positive as a signed int. Each field is a
   * constant expression, so Java copies the literal into every class that refers to it at compile
   * time. Changing a number here therefore has no effect on already compiled callers until they
   * are recompiled too.
   */
  public static final
  int fixed_bottom_navigation_layout = 0x7f0901dc;

  /**
   * Worked step of the plus-one rule: 0x7f0901dc + 1 = 0x7f0901dd. Since no two fields share a
   * value, an equality test on these ints tells any two names apart.
   */
  public static final
  int fixed_bottom_navigation_title = 0x7f0901dd;

  /**
   * This name follows the fixed_ names because its second letter pair "fl" sorts after "fi". The
   * value 0x7f0901de is two past the first field.
   */
  public static final
  int flAvatar = 0x7f0901de;

  public static final
  int flContainer = 0x7f0901df;

  public static final
  int flIcon = 0x7f0901e0;

  public static final
  int flImgContent = 0x7f0901e1;

  public static final
  int flInRoom = 0x7f0901e2;

  public static final
  int flItemTopicChating = 0x7f0901e3;

  public static final
  int flMyVip = 0x7f0901e4;

  /**
   * This name sits after flMyVip, not before the other fl names, because uppercase 'M' (0x4D)
   * sorts before lowercase 'e' (0x65). Its value 0x7f0901e5 is flMyVip's 0x7f0901e4 plus one.
   */
  public static final
  int flex_end = 0x7f0901e5;

  public static final
  int flex_start = 0x7f0901e6;

  public static final
  int flip = 0x7f0901e7;

  public static final
  int floating = 0x7f0901e8;

  public static final
  int flowWelcome = 0x7f0901e9;

  public static final
  int folderList = 0x7f0901ea;

  public static final
  int forever = 0x7f0901eb;

  public static final
  int fragmentContainer = 0x7f0901ec;

  public static final
  int fragmentGiftPanel = 0x7f0901ed;

  /**
   * Names written with underscores draw their values from the same single sequence as the
   * camel-case names around them. The numbers give no way to tell the two kinds apart.
   */
  public static final
  int fragment_container_view_tag = 0x7f0901ee;

  public static final
  int frameActivityIconRoot = 0x7f0901ef;

  public static final
  int frameAdd = 0x7f0901f0;

  public static final
  int frameBroadcastAnimRoot = 0x7f0901f1;

  public static final
  int frameChatItemError = 0x7f0901f2;

  public static final
  int frameChatItemResend = 0x7f0901f3;

  public static final
  int frameDialogradioRoot = 0x7f0901f4;

  public static final
  int frameFeature = 0x7f0901f5;

  public static final
  int frameInterestsRoot = 0x7f0901f6;

  public static final
  int frameLoginGp = 0x7f0901f7;

  public static final
  int frameMemberItemRankRoot = 0x7f0901f8;

  public static final
  int frameMemberListApplyRoot = 0x7f0901f9;

  public static final
  int frameMemberListRemoveRoot = 0x7f0901fa;

  public static final
  int frameMemberListSetAdminRoot = 0x7f0901fb;

  public static final
  int frameMusicDeleteLayout = 0x7f0901fc;

  public static final
  int framePike = 0x7f0901fd;

  public static final
  int framePrize = 0x7f0901fe;

  /**
   * 0x7f0901ff is the last value before the low byte wraps. The next field is 0x7f090200, still
   * exactly one higher, so the sequence has no gap at the carry.
   */
  public static final
  int frameRamadanRoot = 0x7f0901ff;

  public static final
  int frameRideRoot = 0x7f090200;

  public static final
  int frameRoommsgGiftNumsRoot = 0x7f090201;

  public static final
  int frameRoommsgLuckynumsRoot = 0x7f090202;

  public static final
  int frameRoshamboEntraceRoot = 0x7f090203;

  public static final
  int frameSelectAll = 0x7f090204;

  public static final
  int frameTake = 0x7f090205;

  public static final
  int frameTimes = 0x7f090206;

  public static final
  int frameVoiceRoot = 0x7f090207;

  public static final
  int frameWebviewRoot = 0x7f090208;

  /**
   * The name is used exactly as spelled. "freme" sorts after every "frame" name because 'e'
   * follows 'a', which places it right after frameWebviewRoot and before frost.
   */
  public static final
  int fremeLoginFb = 0x7f090209;

  public static final
  int frost = 0x7f09020a;

  /**
   * Six names share the fsm_mgp_ prefix and so sit together with consecutive values 0x7f09020b
   * through 0x7f090210. Their order within the group comes from the text after the prefix.
   */
  public static final
  int fsm_mgp_container_timeout = 0x7f09020b;

  public static final
  int fsm_mgp_game_loading_progress = 0x7f09020c;

  public static final
  int fsm_mgp_game_running_only_test = 0x7f09020d;

  public static final
  int fsm_mgp_tv_continue_wait = 0x7f09020e;

  public static final
  int fsm_mgp_tv_timeout_reload = 0x7f09020f;

  public static final
  int fsm_mgp_tv_timeout_tip = 0x7f090210;

  public static final
  int ftvFlagAnnounce = 0x7f090211;

  public static final
  int ftvFlagCode = 0x7f090212;

  public static final
  int ftvFlagCountry = 0x7f090213;

  public static final
  int ftvFlagRoomName = 0x7f090214;

  public static final
  int fullScreenWebView = 0x7f090215;

  public static final
  int fullscreenButton = 0x7f090216;

  public static final
  int fullscreen_header = 0x7f090217;

  public static final
  int gameMask = 0x7f090218;

  public static final
  int gatherRootView = 0x7f090219;

  /**
   * Capital 'B' and 'I' sort before 'C', so this name takes 0x7f09021a, ahead of
   * gavChatSettingsGenderage at 0x7f09021b.
   */
  public static final
  int gavBInfoGenderage = 0x7f09021a;

  public static final
  int gavChatSettingsGenderage = 0x7f09021b;

  public static final
  int gavComuseGenderage = 0x7f09021c;

  public static final
  int gavHomepageGenderage = 0x7f09021d;

  public static final
  int gavInvitefirendItemGenderage = 0x7f09021e;

  public static final
  int gavMemberItemGenderage = 0x7f09021f;

  public static final
  int gavOnlineuserGenderage = 0x7f090220;

  /**
   * A name that merely adds a digit to another sorts directly after it, since the shorter text is
   * a prefix of the longer. That gives gavOnlineuserGenderage 0x7f090220, this one 0x7f090221 and
   * the 3 variant 0x7f090222.
   */
  public static final
  int gavOnlineuserGenderage2 = 0x7f090221;

  public static final
  int gavOnlineuserGenderage3 = 0x7f090222;

  public static final
  int gavPkrankingItemGenderage = 0x7f090223;

  public static final
  int genderView = 0x7f090224;

  public static final
  int getHeartTips = 0x7f090225;

  public static final
  int ghost_view = 0x7f090226;

  public static final
  int ghost_view_holder = 0x7f090227;

  public static final
  int giftSpecialEffectsText = 0x7f090228;

  public static final
  int glBadgedetailLine1 = 0x7f090229;

  public static final
  int glBadgedetailLine2 = 0x7f09022a;

  public static final
  int glMicframeListLine1 = 0x7f09022b;

  public static final
  int glMicframeListLine2 = 0x7f09022c;

  public static final
  int glPkrankingTopviewLine1 = 0x7f09022d;

  public static final
  int glPkrankingTopviewLine2 = 0x7f09022e;

  public static final
  int glRideBuydialogLine1 = 0x7f09022f;

  public static final
  int glRideBuydialogLine2 = 0x7f090230;

  /**
   * The six numbered Guideline names run 0x7f090231 to 0x7f090236. Single-digit suffixes keep
   * plain numeric order only while no suffix reaches two digits.
   */
  public static final
  int glTruthordareWheelGuideline1 = 0x7f090231;

  public static final
  int glTruthordareWheelGuideline2 = 0x7f090232;

  public static final
  int glTruthordareWheelGuideline3 = 0x7f090233;

  public static final
  int glTruthordareWheelGuideline4 = 0x7f090234;

  public static final
  int glTruthordareWheelGuideline5 = 0x7f090235;

  public static final
  int glTruthordareWheelGuideline6 = 0x7f090236;

  public static final
  int glVipclaimFonterLine = 0x7f090237;

  /**
   * This name follows glVipclaimFonterLine because uppercase 'V' sorts before lowercase 'i' at the
   * third character. Its value 0x7f090238 is one past 0x7f090237.
   */
  public static final
  int glide_custom_view_target_tag = 0x7f090238;

  public static final
  int gone = 0x7f090239;

  public static final
  int graph = 0x7f09023a;

  public static final
  int graph_wrap = 0x7f09023b;

  public static final
  int greenDot = 0x7f09023c;

  public static final
  int gridLayoutCar = 0x7f09023d;

  /**
   * Digits (0x30 to 0x39) sort before letters, so group1, group2 and group3 take 0x7f09023e to
   * 0x7f090240 ahead of every groupA... name.
   */
  public static final
  int group1 = 0x7f09023e;

  public static final
  int group2 = 0x7f09023f;

  public static final
  int group3 = 0x7f090240;

  public static final
  int groupAccountManagerTitme = 0x7f090241;

  public static final
  int groupBlueFrameTop1 = 0x7f090242;

  public static final
  int groupBlueFrameTop2 = 0x7f090243;

  public static final
  int groupBlueFrameTop3 = 0x7f090244;

  public static final
  int groupBlueNameId = 0x7f090245;

  public static final
  int groupCamTips = 0x7f090246;

  public static final
  int groupChatGiftAnim = 0x7f090247;

  public static final
  int groupComing = 0x7f090248;

  public static final
  int groupCopy = 0x7f090249;

  public static final
  int groupDice = 0x7f09024a;

  public static final
  int groupError = 0x7f09024b;

  public static final
  int groupEvent = 0x7f09024c;

  /**
   * With the shorter-prefix rule, groupGift1 (0x7f09024d) comes before groupGift1New (0x7f09024e),
   * and both come before groupGift2 (0x7f09024f). The Gift pairs therefore interleave rather than
   * grouping all New names together.
   */
  public static final
  int groupGift1 = 0x7f09024d;

  public static final
  int groupGift1New = 0x7f09024e;

  public static final
  int groupGift2 = 0x7f09024f;

  public static final
  int groupGift2New = 0x7f090250;

  public static final
  int groupGift3 = 0x7f090251;

  public static final
  int groupGift3New = 0x7f090252;

  public static final
  int groupGift4New = 0x7f090253;

  public static final
  int groupGiftpanelSend = 0x7f090254;

  public static final
  int groupGiftpanelSendNums = 0x7f090255;

  public static final
  int groupGuide = 0x7f090256;

  public static final
  int groupIsJump = 0x7f090257;

  public static final
  int groupItem = 0x7f090258;

  public static final
  int groupItem1 = 0x7f090259;

  public static final
  int groupItem2 = 0x7f09025a;

  public static final
  int groupJoin = 0x7f09025b;

  public static final
  int groupJoinBtn = 0x7f09025c;

  public static final
  int groupLevelupReward = 0x7f09025d;

  public static final
  int groupLocalLoading = 0x7f09025e;

  public static final
  int groupLuckyNumber = 0x7f09025f;

  public static final
  int groupLudoCreate = 0x7f090260;

  public static final
  int groupLudoJoin = 0x7f090261;

  public static final
  int groupMic = 0x7f090262;

  public static final
  int groupNoneBadge = 0x7f090263;

  public static final
  int groupNoneGift = 0x7f090264;

  public static final
  int groupNow = 0x7f090265;

  public static final
  int groupPartying = 0x7f090266;

  public static final
  int groupPic = 0x7f090267;

  public static final
  int groupPkWinNameTop1 = 0x7f090268;

  public static final
  int groupPkWinNameTop2 = 0x7f090269;

  public static final
  int groupPkWinNameTop3 = 0x7f09026a;

  public static final
  int groupPopluarBanner = 0x7f09026b;

  public static final
  int groupPre = 0x7f09026c;

  public static final
  int groupPwd = 0x7f09026d;

  public static final
  int groupRedFrameTop1 = 0x7f09026e;

  public static final
  int groupRedFrameTop2 = 0x7f09026f;

  public static final
  int groupRedFrameTop3 = 0x7f090270;

  public static final
  int groupRoomTopMute = 0x7f090271;

  public static final
  int groupRoshamboCreate = 0x7f090272;

  public static final
  int groupRoshamboSquare = 0x7f090273;

  public static final
  int groupRoshamboSquareCreate = 0x7f090274;

  public static final
  int groupRotatepanGame = 0x7f090275;

  public static final
  int groupRotatepanKick = 0x7f090276;

  public static final
  int groupRotatepanOption = 0x7f090277;

  public static final
  int groupRotatepanOptionTitle = 0x7f090278;

  public static final
  int groupStealth = 0x7f090279;

  public static final
  int groupTask1 = 0x7f09027a;

  public static final
  int groupTask2 = 0x7f09027b;

  public static final
  int groupTask3 = 0x7f09027c;

  public static final
  int groupTime = 0x7f09027d;

  public static final
  int groupVideo = 0x7f09027e;

  public static final
  int groupView = 0x7f09027f;

  public static final
  int groupVisited = 0x7f090280;

  public static final
  int groupWait = 0x7f090281;

  public static final
  int groupWeb = 0x7f090282;

  /**
   * The underscore (0x5F) sorts after uppercase 'W' (0x57) and before lowercase 'i' (0x69). That
   * places this name between groupWeb at 0x7f090282 and grouping at 0x7f090284.
   */
  public static final
  int group_divider = 0x7f090283;

  public static final
  int grouping = 0x7f090284;

  /**
   * "groupi" sorts before "groups" because 'i' precedes 's', so this name is last of the group
   * block at 0x7f090285.
   */
  public static final
  int groups = 0x7f090285;

  public static final
  int guideImageView = 0x7f090286;

  public static final
  int guideline = 0x7f090287;

  public static final
  int guideline2 = 0x7f090288;

  public static final
  int gvEmotion = 0x7f090289;

  public static final
  int gvReport = 0x7f09028a;

  public static final
  int hardware = 0x7f09028b;

  public static final
  int headHolder = 0x7f09028c;

  public static final
  int header_title = 0x7f09028d;

  public static final
  int heartRoot = 0x7f09028e;

  public static final
  int heartView = 0x7f09028f;

  public static final
  int hereViewTop = 0x7f090290;

  public static final
  int hide_ime_id = 0x7f090291;

  public static final
  int hide_in_inspector_tag = 0x7f090292;

  public static final
  int hideable = 0x7f090293;

  public static final
  int hintImg = 0x7f090294;

  public static final
  int hintText = 0x7f090295;

  public static final
  int hintView = 0x7f090296;

  /**
   * holder is followed by holder1, holder2 and then holderBg, because digits sort before uppercase
   * letters after the shared prefix.
   */
  public static final
  int holder = 0x7f090297;

  public static final
  int holder1 = 0x7f090298;

  public static final
  int holder2 = 0x7f090299;

  public static final
  int holderBg = 0x7f09029a;

  public static final
  int holderEnd = 0x7f09029b;

  public static final
  int holderStart = 0x7f09029c;

  /**
   * home, homeAsUp and the homePage names share a prefix. Each longer name follows the shorter
   * one, and capital 'A' sorts before capital 'P'.
   */
  public static final
  int home = 0x7f09029d;

  public static final
  int homeAsUp = 0x7f09029e;

  public static final
  int homePageBottomAnimId = 0x7f09029f;

  public static final
  int homePageBottomChatTxt = 0x7f0902a0;

  public static final
  int homePageBottomFollowTxt = 0x7f0902a1;

  public static final
  int homepageViewpagerBottomBg = 0x7f0902a2;

  public static final
  int honorRequest = 0x7f0902a3;

  public static final
  int horizontal = 0x7f0902a4;

  public static final
  int horizontal_only = 0x7f0902a5;

  public static final
  int hotTopReceiver = 0x7f0902a6;

  public static final
  int hotTopRoom = 0x7f0902a7;

  public static final
  int hotTopSent = 0x7f0902a8;

  public static final
  int hsvToolbar = 0x7f0902a9;

  /**
   * Uppercase 'D' sorts before lowercase 'o', so icDiamond at 0x7f0902aa comes before icon at
   * 0x7f0902ab.
   */
  public static final
  int icDiamond = 0x7f0902aa;

  public static final
  int icon = 0x7f0902ab;

  public static final
  int iconRadar = 0x7f0902ac;

  public static final
  int icon_group = 0x7f0902ad;

  public static final
  int icon_only = 0x7f0902ae;

  public static final
  int idAutoLayout = 0x7f0902af;

  public static final
  int idTagPageSet = 0x7f0902b0;

  public static final
  int idToolbarLeft = 0x7f0902b1;

  public static final
  int idToolbarRight = 0x7f0902b2;

  public static final
  int identificationLayout = 0x7f0902b3;

  public static final
  int ifRoom = 0x7f0902b4;

  public static final
  int ignore = 0x7f0902b5;

  public static final
  int ignoreRequest = 0x7f0902b6;

  /**
   * The image names come before all img names because "ima" sorts before "img". That puts image at
   * 0x7f0902b7 and img at 0x7f0902be.
   */
  public static final
  int image = 0x7f0902b7;

  public static final
  int imageView = 0x7f0902b8;

  public static final
  int imageViewCrop = 0x7f0902b9;

  public static final
  int imageViewLogo = 0x7f0902ba;

  public static final
  int imageViewStateAspectRatio = 0x7f0902bb;

  public static final
  int imageViewStateRotate = 0x7f0902bc;

  public static final
  int imageViewStateScale = 0x7f0902bd;

  /**
   * img1 through img9 take 0x7f0902bf to 0x7f0902c7. Because each value is its predecessor plus
   * one, adding a name by hand anywhere in this table means either duplicating a neighbour's value
   * or renumbering every field after it, and then recompiling each class that reads them.
   */
  public static final
  int img = 0x7f0902be;

  public static final
  int img1 = 0x7f0902bf;

  public static final
  int img2 = 0x7f0902c0;

  public static final
  int img3 = 0x7f0902c1;

  public static final
  int img4 = 0x7f0902c2;

  public static final
  int img5 = 0x7f0902c3;

  public static final
  int img6 = 0x7f0902c4;

  public static final
  int img7 = 0x7f0902c5;

  public static final
  int img8 = 0x7f0902c6;

  public static final
  int img9 = 0x7f0902c7;

  public static final
  int imgAccountManagerExpression = 0x7f0902c8;

  public static final
  int imgActivityStatusGroup = 0x7f0902c9;

  public static final
  int imgActivityStatusIv = 0x7f0902ca;

  public static final
  int imgActivityStatusTv = 0x7f0902cb;

  public static final
  int imgAdd = 0x7f0902cc;

  public static final
  int imgAddInterval = 0x7f0902cd;

  public static final
  int imgAddTime = 0x7f0902ce;

  public static final
  int imgAdmin = 0x7f0902cf;

  public static final
  int imgAnim = 0x7f0902d0;

  public static final
  int imgAnmHeart = 0x7f0902d1;

  public static final
  int imgAnnounceArrow = 0x7f0902d2;

  public static final
  int imgApplyForSet = 0x7f0902d3;

  public static final
  int imgArrow = 0x7f0902d4;

  public static final
  int imgAt = 0x7f0902d5;

  public static final
  int imgAvatar = 0x7f0902d6;

  /**
   * Capital 'I' in "BInfo" sorts before lowercase 'a' in "Back", so imgBInfoHeader and
   * imgBInfoHeaderHolder take 0x7f0902d7 and 0x7f0902d8 ahead of imgBack at 0x7f0902d9.
   */
  public static final
  int imgBInfoHeader = 0x7f0902d7;

  public static final
  int imgBInfoHeaderHolder = 0x7f0902d8;

  public static final
  int imgBack = 0x7f0902d9;

  public static final
  int imgBadge = 0x7f0902da;

  public static final
  int imgBadge1 = 0x7f0902db;

  public static final
  int imgBadge2 = 0x7f0902dc;

  public static final
  int imgBadge3 = 0x7f0902dd;

  public static final
  int imgBadgeAdd = 0x7f0902de;

  public static final
  int imgBadgeItemIcon = 0x7f0902df;

  public static final
  int imgBadgeItemIcon2 = 0x7f0902e0;

  public static final
  int imgBadgedetailArrow1 = 0x7f0902e1;

  public static final
  int imgBadgedetailArrow2 = 0x7f0902e2;

  public static final
  int imgBadgedetailArrow3 = 0x7f0902e3;

  public static final
  int imgBadgedetailLight = 0x7f0902e4;

  public static final
  int imgBanner = 0x7f0902e5;

  public static final
  int imgBaseIcon = 0x7f0902e6;

  public static final
  int imgBetainviteLogo = 0x7f0902e7;

  public static final
  int imgBg = 0x7f0902e8;

  public static final
  int imgBgEnd = 0x7f0902e9;

  public static final
  int imgBgStar = 0x7f0902ea;

  public static final
  int imgBig = 0x7f0902eb;

  public static final
  int imgBigBoss = 0x7f0902ec;

  public static final
  int imgBigClose = 0x7f0902ed;

  /**
   * The name is used exactly as spelled. It sorts before imgBlacklistItemBadge because uppercase
   * 'I' (0x49) sorts before lowercase 't' (0x74) at the ninth character.
   */
  public static final
  int imgBlacklisItemRemove = 0x7f0902ee;

  public static final
  int imgBlacklistItemBadge = 0x7f0902ef;

  public static final
  int imgBlacklistItemHead = 0x7f0902f0;

  public static final
  int imgBlueEff = 0x7f0902f1;

  public static final
  int imgBlueFrameTop1 = 0x7f0902f2;

  public static final
  int imgBlueFrameTop2 = 0x7f0902f3;

  public static final
  int imgBlueFrameTop3 = 0x7f0902f4;

  public static final
  int imgBlueHeadTop1 = 0x7f0902f5;

  public static final
  int imgBlueHeadTop2 = 0x7f0902f6;

  public static final
  int imgBlueHeadTop3 = 0x7f0902f7;

  public static final
  int imgBlueIcon = 0x7f0902f8;

  public static final
  int imgBonusArrow = 0x7f0902f9;

  public static final
  int imgBottom = 0x7f0902fa;

  public static final
  int imgBoxAnim = 0x7f0902fb;

  public static final
  int imgBoxEntraceClose = 0x7f0902fc;

  public static final
  int imgBoxEntraceIcon = 0x7f0902fd;

  public static final
  int imgBoxEntraceStatus = 0x7f0902fe;

  public static final
  int imgBtnBg = 0x7f0902ff;

  public static final
  int imgCam = 0x7f090300;

  public static final
  int imgCard = 0x7f090301;

  public static final
  int imgCarromPoolJoinIcon = 0x7f090302;

  public static final
  int imgCartonanim = 0x7f090303;

  public static final
  int imgCartonanimBg = 0x7f090304;

  public static final
  int imgCartonanimCartionicon = 0x7f090305;

  public static final
  int imgCartonanimHead = 0x7f090306;

  public static final
  int imgCartonanimVbadge = 0x7f090307;

  public static final
  int imgChangeVoiceWave = 0x7f090308;

  public static final
  int imgChatBg = 0x7f090309;

  public static final
  int imgChatGiftAnimClose = 0x7f09030a;

  public static final
  int imgChatGiftAnimWebp = 0x7f09030b;

  public static final
  int imgChatItemGiftBg = 0x7f09030c;

  public static final
  int imgChatItemGiftIcon = 0x7f09030d;

  public static final
  int imgChatItemGiftPlay = 0x7f09030e;

  public static final
  int imgChatItemHead = 0x7f09030f;

  public static final
  int imgChatItemHeadHolder = 0x7f090310;

  public static final
  int imgChatItemReload = 0x7f090311;

  public static final
  int imgChatItemVoice = 0x7f090312;

  public static final
  int imgChatSel = 0x7f090313;

  public static final
  int imgChatSettingsBadge = 0x7f090314;

  public static final
  int imgChatThemeCustom = 0x7f090315;

  public static final
  int imgChatThemeItemBg = 0x7f090316;

  public static final
  int imgClaimedIcon = 0x7f090317;

  public static final
  int imgClean = 0x7f090318;

  public static final
  int imgClear = 0x7f090319;

  public static final
  int imgClose = 0x7f09031a;

  public static final
  int imgCloseL = 0x7f09031b;

  public static final
  int imgClosePic = 0x7f09031c;

  public static final
  int imgCloseR = 0x7f09031d;

  public static final
  int imgCoin = 0x7f09031e;

  public static final
  int imgCoins = 0x7f09031f;

  public static final
  int imgCommonBadge = 0x7f090320;

  public static final
  int imgCommonBadgeTo = 0x7f090321;

  public static final
  int imgCommonHeader = 0x7f090322;

  public static final
  int imgComplexIcon = 0x7f090323;

  public static final
  int imgComuseHead = 0x7f090324;

  public static final
  int imgComuseHeadHolder = 0x7f090325;

  public static final
  int imgComuseIcon = 0x7f090326;

  public static final
  int imgComuseLiveanim = 0x7f090327;

  public static final
  int imgComuseRoomlock = 0x7f090328;

  public static final
  int imgComuseStates = 0x7f090329;

  public static final
  int imgComuseTop1badge = 0x7f09032a;

  public static final
  int imgComuseVipbadge = 0x7f09032b;

  public static final
  int imgContentPic = 0x7f09032c;

  public static final
  int imgCopy = 0x7f09032d;

  public static final
  int imgCountry = 0x7f09032e;

  public static final
  int imgCountryFlag = 0x7f09032f;

  public static final
  int imgCover = 0x7f090330;

  public static final
  int imgCreateFeeAdd = 0x7f090331;

  public static final
  int imgCreateFeeReduce = 0x7f090332;

  public static final
  int imgCreateFeeType = 0x7f090333;

  public static final
  int imgCreateIcon = 0x7f090334;

  public static final
  int imgCroomBg = 0x7f090335;

  public static final
  int imgCroomClose = 0x7f090336;

  public static final
  int imgDel = 0x7f090337;

  public static final
  int imgDelInterval = 0x7f090338;

  public static final
  int imgDelTime = 0x7f090339;

  public static final
  int imgDemonAngelDetailsBg = 0x7f09033a;

  public static final
  int imgDemonAngelDetailsClose = 0x7f09033b;

  public static final
  int imgDesk = 0x7f09033c;

  public static final
  int imgDialogRechargeIcon = 0x7f09033d;

  /**
   * imgDiamind (0x7f09033e) and imgDiamond (0x7f09033f) are two separate constants with different
   * values, not two names for one value. Code that uses one will never match the other.
   */
  public static final
  int imgDiamind = 0x7f09033e;

  public static final
  int imgDiamond = 0x7f09033f;

  public static final
  int imgDice = 0x7f090340;

  public static final
  int imgDice1 = 0x7f090341;

  public static final
  int imgDice2 = 0x7f090342;

  public static final
  int imgDice3 = 0x7f090343;

  /**
   * The numbered dice families (Bat, Diamond, Result, Sel) each hold consecutive values, for
   * example imgDiceBat1 at 0x7f090344 through imgDiceBat4 at 0x7f090347. The families are ordered
   * by the letters before their digits.
   */
  public static final
  int imgDiceBat1 = 0x7f090344;

  public static final
  int imgDiceBat2 = 0x7f090345;

  public static final
  int imgDiceBat3 = 0x7f090346;

  public static final
  int imgDiceBat4 = 0x7f090347;

  public static final
  int imgDiceDiamond1 = 0x7f090348;

  public static final
  int imgDiceDiamond2 = 0x7f090349;

  public static final
  int imgDiceDiamond3 = 0x7f09034a;

  public static final
  int imgDiceDiamond4 = 0x7f09034b;

  public static final
  int imgDiceHand = 0x7f09034c;

  public static final
  int imgDicePre = 0x7f09034d;

  public static final
  int imgDiceResult1 = 0x7f09034e;

  public static final
  int imgDiceResult2 = 0x7f09034f;

  public static final
  int imgDiceResult3 = 0x7f090350;

  public static final
  int imgDiceSel1 = 0x7f090351;

  public static final
  int imgDiceSel2 = 0x7f090352;

  public static final
  int imgDiceSel3 = 0x7f090353;

  public static final
  int imgDiceSel4 = 0x7f090354;

  public static final
  int imgDiceTap = 0x7f090355;

  public static final
  int imgDiceWinDiamond = 0x7f090356;

  public static final
  int imgDicoverCountryMask = 0x7f090357;

  public static final
  int imgDigitalPermanent = 0x7f090358;

  public static final
  int imgDisconnect = 0x7f090359;

  public static final
  int imgDoll1 = 0x7f09035a;

  public static final
  int imgDoll2 = 0x7f09035b;

  public static final
  int imgDominoClose = 0x7f09035c;

  public static final
  int imgDominoCreateFeeAdd = 0x7f09035d;

  public static final
  int imgDominoCreateFeeReduce = 0x7f09035e;

  public static final
  int imgDominoCreateFeeType = 0x7f09035f;

  public static final
  int imgDominoCreateIcon = 0x7f090360;

  public static final
  int imgDominoFaq = 0x7f090361;

  public static final
  int imgDominoJoinFeeType = 0x7f090362;

  public static final
  int imgDominoJoinIcon = 0x7f090363;

  public static final
  int imgDominoMini = 0x7f090364;

  public static final
  int imgDominoPlayCurrencyType = 0x7f090365;

  public static final
  int imgDominoSetting = 0x7f090366;

  public static final
  int imgDominoSound = 0x7f090367;

  public static final
  int imgDoubleLike = 0x7f090368;

  public static final
  int imgDownload = 0x7f090369;

  public static final
  int imgEachFollowFriendsLogo = 0x7f09036a;

  public static final
  int imgEdit1 = 0x7f09036b;

  public static final
  int imgEdit2 = 0x7f09036c;

  public static final
  int imgEdit3 = 0x7f09036d;

  public static final
  int imgEmoji = 0x7f09036e;

  public static final
  int imgEmpty = 0x7f09036f;

  public static final
  int imgEnd = 0x7f090370;

  public static final
  int imgExchangeCoinsItemIcon = 0x7f090371;

  public static final
  int imgExit = 0x7f090372;

  public static final
  int imgFamilyBg = 0x7f090373;

  public static final
  int imgFamilyCover = 0x7f090374;

  public static final
  int imgFaq = 0x7f090375;

  public static final
  int imgFemale = 0x7f090376;

  public static final
  int imgFirstRechargeItemIcon = 0x7f090377;

  public static final
  int imgFlag = 0x7f090378;

  public static final
  int imgFollow = 0x7f090379;

  public static final
  int imgFollowHead = 0x7f09037a;

  public static final
  int imgForward = 0x7f09037b;

  public static final
  int imgFrame = 0x7f09037c;

  public static final
  int imgFriend = 0x7f09037d;

  public static final
  int imgGaizi = 0x7f09037e;

  public static final
  int imgGender = 0x7f09037f;

  public static final
  int imgGenderArrow = 0x7f090380;

  public static final
  int imgGift = 0x7f090381;

  public static final
  int imgGift1 = 0x7f090382;

  public static final
  int imgGift2 = 0x7f090383;

  public static final
  int imgGift3 = 0x7f090384;

  public static final
  int imgGift4 = 0x7f090385;

  public static final
  int imgGiftBanner = 0x7f090386;

  public static final
  int imgGiftIc = 0x7f090387;

  public static final
  int imgGiftIcon = 0x7f090388;

  public static final
  int imgGiftJt = 0x7f090389;

  public static final
  int imgGiftType = 0x7f09038a;

  /**
   * The imgGiftpanelItem... badge names follow each other in the order of the word before "Badge".
   * Icon falls between FusionBadge and RocketBadge because 'I' sorts between 'F' and 'R'.
   */
  public static final
  int imgGiftpanelItemActivityBadge = 0x7f09038b;

  public static final
  int imgGiftpanelItemAllroomBadge = 0x7f09038c;

  public static final
  int imgGiftpanelItemBiggiftBadge = 0x7f09038d;

  public static final
  int imgGiftpanelItemBlindBoxBadge = 0x7f09038e;

  public static final
  int imgGiftpanelItemEmoBadge = 0x7f09038f;

  public static final
  int imgGiftpanelItemFusionBadge = 0x7f090390;

  public static final
  int imgGiftpanelItemIcon = 0x7f090391;

  public static final
  int imgGiftpanelItemRocketBadge = 0x7f090392;

  public static final
  int imgGiftpanelItemTotatepanBadge = 0x7f090393;

  public static final
  int imgGiftpanelItemVipBadge = 0x7f090394;

  public static final
  int imgGiftpanelNumsArrow = 0x7f090395;

  public static final
  int imgGiftpanelSendpeopleHead = 0x7f090396;

  /**
   * imgGitfIcon (0x7f090397) is a separate field from imgGiftIcon (0x7f090388). The two values
   * differ, so neither name stands in for the other.
   */
  public static final
  int imgGitfIcon = 0x7f090397;

  public static final
  int imgHead = 0x7f090398;

  public static final
  int imgHead1 = 0x7f090399;

  public static final
  int imgHead2 = 0x7f09039a;

  /**
   * Last value in the table: 0x7f09039b is 2131297179 in decimal. From 2131296732 that spans 447
   * steps, so 448 fields in all.
   */
  public static final
  int imgHead3 = 0x7f09039b;
}

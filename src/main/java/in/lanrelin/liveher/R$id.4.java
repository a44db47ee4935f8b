/*
 * Holds a flat table of int identifiers, one per named view or layout option, that other code uses
 * to refer to those items by number. The class has no methods and no changing state: each member
 * is a public static final int with a constant initializer, so the Java compiler copies the value
 * into every class that reads it instead of reading it from here at run time. Values rise by
 * exactly one in declaration order, and declaration order sorts the names by character code. No
 * call order is needed, because reading a constant does not depend on any setup.
 */
package in.lanrelin.liveher;

/**
 * Declared final, so no subclass can be made; with no constructor written, Java supplies a public
 * no-argument one, but every member is static, so an instance would hold nothing.
 */
public final class R$id {
    /**
     * Lowest value in the table. In the Android resource id layout, the top byte 0x7f marks a
     * resource of the app's own package, the next byte 0x09 is the type byte shared by every field
     * here, and the low 16 bits 0x1510 = 5392 are the entry index within that type.
     */
    public static final int txtTitleBack1 = 0x7f091510;
    /**
     * Exactly one above the previous field, 0x7f091510 + 1 = 0x7f091511, because each entry takes
     * the next index in declaration order; no value in this table is skipped or repeated.
     */
    public static final int txtTitleBack2 = 0x7f091511;
    public static final int txtTitleBack3 = 0x7f091512;
    public static final int txtTitleEvents = 0x7f091513;
    public static final int txtTitleFollow = 0x7f091514;
    public static final int txtTitleMine = 0x7f091515;
    /**
     * txtTitleMine (0x7f091515) and txtTitleName (0x7f091516) are neighbours only because their
     * names sort next to each other; adjacent values say nothing about the views being related on
     * screen.
     */
    public static final int txtTitleName = 0x7f091516;
    public static final int txtTitleNew1 = 0x7f091517;
    public static final int txtTitleNew2 = 0x7f091518;
    public static final int txtTitleSub = 0x7f091519;
    public static final int txtTitleTips = 0x7f09151a;
    public static final int txtToName = 0x7f09151b;
    public static final int txtToolbarStand = 0x7f09151c;
    public static final int txtToolbarTitle = 0x7f09151d;
    /**
     * With 0x7f as the top byte, the sign bit is clear, so every value here is a positive int;
     * 0x7f09151e is 2131301662 in decimal.
     */
    public static final int txtTop = 0x7f09151e;
    public static final int txtTopic = 0x7f09151f;
    public static final int txtTopicAdd = 0x7f091520;
    public static final int txtTopicNum = 0x7f091521;
    public static final int txtTrending = 0x7f091522;
    /**
     * The nine txtTruthordareOption fields run from 0x7f091523 to 0x7f09152b, ordered by suffix
     * spelling (Add, Cancel, Create and so on), not by where the views appear.
     */
    public static final int txtTruthordareOptionAdd = 0x7f091523;
    public static final int txtTruthordareOptionCancel = 0x7f091524;
    public static final int txtTruthordareOptionCreate = 0x7f091525;
    public static final int txtTruthordareOptionEnteroption = 0x7f091526;
    public static final int txtTruthordareOptionItemDel = 0x7f091527;
    public static final int txtTruthordareOptionPlayernums = 0x7f091528;
    public static final int txtTruthordareOptionSelfeeTips = 0x7f091529;
    public static final int txtTruthordareOptionSelfeeValue = 0x7f09152a;
    public static final int txtTruthordareOptionTitle = 0x7f09152b;
    public static final int txtTruthordareWheelDiamonds = 0x7f09152c;
    /**
     * A compile-time constant like this can be a case label in a switch on an int id, as can the
     * following txtTypeAll through txtTypeTopic (0x7f09152e to 0x7f091533); two labels with the
     * same value would not compile, which the one-value-per-name rule avoids.
     */
    public static final int txtType = 0x7f09152d;
    public static final int txtTypeAll = 0x7f09152e;
    public static final int txtTypeAt = 0x7f09152f;
    public static final int txtTypeComments = 0x7f091530;
    public static final int txtTypeGift = 0x7f091531;
    public static final int txtTypeLikes = 0x7f091532;
    public static final int txtTypeTopic = 0x7f091533;
    public static final int txtUlevel = 0x7f091534;
    public static final int txtUmoClose = 0x7f091535;
    public static final int txtUmoCreate = 0x7f091536;
    public static final int txtUmoCreateFeeNum = 0x7f091537;
    public static final int txtUmoCreateShadow = 0x7f091538;
    public static final int txtUmoCreateTitle = 0x7f091539;
    public static final int txtUmoJoinBtn = 0x7f09153a;
    public static final int txtUmoJoinBtnShadow = 0x7f09153b;
    public static final int txtUmoJoinFeeNum = 0x7f09153c;
    public static final int txtUmoJoinTitle = 0x7f09153d;
    public static final int txtUmoJoinWaiting = 0x7f09153e;
    public static final int txtUmoOverTitle = 0x7f09153f;
    public static final int txtUmoPlayCurrencyNum = 0x7f091540;
    /**
     * Btn sorts between Admin and Everyone, so the four role fields are not contiguous: Admin
     * 0x7f091541, Everyone 0x7f091543, Member 0x7f091544, Owner 0x7f091545. Adding 1 to
     * txtUmoSettingAdmin yields txtUmoSettingBtn, so each field should be named directly rather
     * than reached by offset.
     */
    public static final int txtUmoSettingAdmin = 0x7f091541;
    public static final int txtUmoSettingBtn = 0x7f091542;
    public static final int txtUmoSettingEveryone = 0x7f091543;
    public static final int txtUmoSettingMember = 0x7f091544;
    public static final int txtUmoSettingOwner = 0x7f091545;
    public static final int txtUname = 0x7f091546;
    public static final int txtUniqueSearchId = 0x7f091547;
    public static final int txtUniqueSearchPrice = 0x7f091548;
    public static final int txtUniqueSearchStatus = 0x7f091549;
    public static final int txtUpload = 0x7f09154a;
    public static final int txtUser = 0x7f09154b;
    /**
     * The three txtUserAgree fields sit at 0x7f09154c to 0x7f09154e; adding a field whose name
     * sorts among them would push every later value in the table up by one.
     */
    public static final int txtUserAgreeAgree = 0x7f09154c;
    public static final int txtUserAgreeDesc = 0x7f09154d;
    public static final int txtUserAgreeTitle = 0x7f09154e;
    public static final int txtUserDesc = 0x7f09154f;
    public static final int txtUserId = 0x7f091550;
    public static final int txtUserName = 0x7f091551;
    public static final int txtUserTitle = 0x7f091552;
    public static final int txtVideo = 0x7f091553;
    public static final int txtVideoCurrentTime = 0x7f091554;
    public static final int txtVideoDuration = 0x7f091555;
    public static final int txtVideoIncomplete = 0x7f091556;
    public static final int txtVideoText = 0x7f091557;
    public static final int txtVideoTitle = 0x7f091558;
    public static final int txtView = 0x7f091559;
    public static final int txtViewComm = 0x7f09155a;
    public static final int txtViewGift = 0x7f09155b;
    public static final int txtViewImHere = 0x7f09155c;
    public static final int txtViewLike = 0x7f09155d;
    public static final int txtViewMore = 0x7f09155e;
    /**
     * txtVipHeaderBuy through txtVipHeaderVipdiamonds take seven consecutive values, 0x7f09155f to
     * 0x7f091565, before txtVipName at 0x7f091566.
     */
    public static final int txtVipHeaderBuy = 0x7f09155f;
    public static final int txtVipHeaderFreediamonds = 0x7f091560;
    public static final int txtVipHeaderGetvip = 0x7f091561;
    public static final int txtVipHeaderGiveGift = 0x7f091562;
    public static final int txtVipHeaderMonthlyVip = 0x7f091563;
    public static final int txtVipHeaderTips = 0x7f091564;
    public static final int txtVipHeaderVipdiamonds = 0x7f091565;
    public static final int txtVipName = 0x7f091566;
    /**
     * txtVipName sorts before txtVipclaimFooterDiamonds because uppercase 'N' (78) is below
     * lowercase 'c' (99); the ordering is by character code, not case-insensitive.
     */
    public static final int txtVipclaimFooterDiamonds = 0x7f091567;
    public static final int txtVipclaimFooterDiamondsFree = 0x7f091568;
    public static final int txtVipclaimFooterGifts = 0x7f091569;
    public static final int txtVipclaimFooterGiftsDiamonds = 0x7f09156a;
    public static final int txtVipclaimFooterOk = 0x7f09156b;
    public static final int txtVipclaimFooterTips = 0x7f09156c;
    public static final int txtVipclaimHeaderCongratulations = 0x7f09156d;
    public static final int txtVipclaimHeaderTips = 0x7f09156e;
    /**
     * This lands 16 entries after txtVipHeaderBuy (0x7f09156f minus 0x7f09155f = 0x10) because
     * lowercase 'h' sorts after every uppercase letter, which separates it from the txtVipHeader
     * group and places it after the txtVipclaim fields.
     */
    public static final int txtVipheaderLeftGifts = 0x7f09156f;
    public static final int txtVisit = 0x7f091570;
    public static final int txtVisited = 0x7f091571;
    public static final int txtVisitorLast = 0x7f091572;
    public static final int txtVisitorToday = 0x7f091573;
    public static final int txtVisitorTodayText = 0x7f091574;
    public static final int txtVisitorTotal = 0x7f091575;
    public static final int txtVisitorTotalText = 0x7f091576;
    public static final int txtVoiceTips = 0x7f091577;
    public static final int txtVoiceWaveItemLtime = 0x7f091578;
    public static final int txtVoiceWaveItemUse = 0x7f091579;
    public static final int txtVolumeCancel = 0x7f09157a;
    public static final int txtVolumeTitle = 0x7f09157b;
    public static final int txtVote = 0x7f09157c;
    public static final int txtVoteDetails = 0x7f09157d;
    public static final int txtVoteName = 0x7f09157e;
    public static final int txtVoteTime = 0x7f09157f;
    public static final int txtVoteTitle = 0x7f091580;
    public static final int txtVoteUser = 0x7f091581;
    public static final int txtWaiting = 0x7f091582;
    /**
     * The wallet fields span 0x7f091583 to 0x7f091593, seventeen values; groups such as the
     * Details and Diamonds item fields stay together only because their shared prefix keeps them
     * adjacent in sort order.
     */
    public static final int txtWalletCoinsTitles = 0x7f091583;
    public static final int txtWalletContactUs = 0x7f091584;
    public static final int txtWalletDailyTasks = 0x7f091585;
    public static final int txtWalletDetailsItemName = 0x7f091586;
    public static final int txtWalletDetailsItemPrice = 0x7f091587;
    public static final int txtWalletDetailsItemTime = 0x7f091588;
    public static final int txtWalletDetailsItemType = 0x7f091589;
    public static final int txtWalletDiamondsItemNums = 0x7f09158a;
    public static final int txtWalletDiamondsItemPrice = 0x7f09158b;
    public static final int txtWalletEarn = 0x7f09158c;
    public static final int txtWalletExchange = 0x7f09158d;
    public static final int txtWalletExchangeDiamonds = 0x7f09158e;
    public static final int txtWalletItemName = 0x7f09158f;
    public static final int txtWalletItemPrice = 0x7f091590;
    public static final int txtWalletItemTime = 0x7f091591;
    public static final int txtWalletItemType = 0x7f091592;
    public static final int txtWalletUsersOfCoins = 0x7f091593;
    /**
     * txtWarningHint and txtWarningRetry are consecutive (0x7f091594, 0x7f091595); as elsewhere,
     * the gap of one comes from sorting, not from a defined pairing.
     */
    public static final int txtWarningHint = 0x7f091594;
    public static final int txtWarningRetry = 0x7f091595;
    public static final int txtWear = 0x7f091596;
    public static final int txtWelcome = 0x7f091597;
    public static final int txtWelcomeDesc = 0x7f091598;
    public static final int txtWheeloutName = 0x7f091599;
    public static final int txtWheeloutTruth = 0x7f09159a;
    public static final int txtWhoIsSpyCreate = 0x7f09159b;
    public static final int txtWhoIsSpyCreateFeeNum = 0x7f09159c;
    public static final int txtWhoIsSpyJoinBtn = 0x7f09159d;
    public static final int txtWhoIsSpyJoinFee = 0x7f09159e;
    public static final int txtWhoIsSpyJoinFeeNum = 0x7f09159f;
    public static final int txtWhoIsSpyPlayCurrencyNum = 0x7f0915a0;
    public static final int txtWin = 0x7f0915a1;
    public static final int txtWinText = 0x7f0915a2;
    public static final int txtWordClose = 0x7f0915a3;
    public static final int txtWrong = 0x7f0915a4;
    /**
     * Last of the txt fields. They span 0x7f091510 to 0x7f0915a5, a difference of 0x95 = 149, so
     * the table holds 150 txt entries with no gaps.
     */
    public static final int txtYoutube = 0x7f0915a5;
    /**
     * typeGroup follows txtYoutube because at the second character 'x' (120) sorts before 'y'
     * (121).
     */
    public static final int typeGroup = 0x7f0915a6;
    public static final int typeTitle = 0x7f0915a7;
    /**
     * typeGroup and typeTitle precede the underscore names because 'G' (71) and 'T' (84) are below
     * '_' (95). Digits compare as characters, so type_16_9 (0x7f0915a8) comes before type_4_3
     * (0x7f0915a9) since '1' (49) is below '4' (52).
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
    /**
     * ulvBInfoLevel starts the ulv run at 0x7f0915b6; that run ends with ulvPkrankingItemLevel at
     * 0x7f0915bf, ten values in all.
     */
    public static final int ulvBInfoLevel = 0x7f0915b6;
    public static final int ulvComuseUlevel = 0x7f0915b7;
    public static final int ulvHomepageLevel = 0x7f0915b8;
    public static final int ulvInvitefirendItemLevel = 0x7f0915b9;
    public static final int ulvMeLevel = 0x7f0915ba;
    public static final int ulvMemberItemLevel = 0x7f0915bb;
    public static final int ulvOnlineuserLevel = 0x7f0915bc;
    /**
     * ulvOnlineuserLevel, ulvOnlineuserLevel2 and ulvOnlineuserLevel3 take 0x7f0915bc to
     * 0x7f0915be; the unsuffixed name comes first because a string sorts before any longer string
     * it is a prefix of.
     */
    public static final int ulvOnlineuserLevel2 = 0x7f0915bd;
    public static final int ulvOnlineuserLevel3 = 0x7f0915be;
    public static final int ulvPkrankingItemLevel = 0x7f0915bf;
    public static final int unMeFollowersUnread = 0x7f0915c0;
    public static final int unMeVisitorsUnread = 0x7f0915c1;
    public static final int unchecked = 0x7f0915c2;
    public static final int uniform = 0x7f0915c3;
    public static final int uniquebg = 0x7f0915c4;
    public static final int unknown = 0x7f0915c5;
    public static final int unlabeled = 0x7f0915c6;
    /**
     * up (0x7f0915c7) precedes updateProgress (0x7f0915c8) by the same prefix rule.
     */
    public static final int up = 0x7f0915c7;
    public static final int updateProgress = 0x7f0915c8;
    public static final int useLogo = 0x7f0915c9;
    public static final int userAvatar = 0x7f0915ca;
    public static final int userCard = 0x7f0915cb;
    public static final int userInfo = 0x7f0915cc;
    public static final int userList = 0x7f0915cd;
    public static final int userName = 0x7f0915ce;
    /**
     * The four utv icon fields run Bottom, Left, Right, Top (0x7f0915cf to 0x7f0915d2), in
     * alphabetical order, not in the order of any layout direction.
     */
    public static final int utvBottomIconView = 0x7f0915cf;
    public static final int utvLeftIconView = 0x7f0915d0;
    public static final int utvRightIconView = 0x7f0915d1;
    public static final int utvTopIconView = 0x7f0915d2;
    public static final int vavChatSettingsHead = 0x7f0915d3;
    public static final int vavChatSettingsHeadHolder = 0x7f0915d4;
    /**
     * vertical and vertical_only are consecutive (0x7f0915d5, 0x7f0915d6); the shorter name again
     * sorts first.
     */
    public static final int vertical = 0x7f0915d5;
    public static final int vertical_only = 0x7f0915d6;
    public static final int videoFrame = 0x7f0915d7;
    public static final int videoLine = 0x7f0915d8;
    public static final int videoTitle = 0x7f0915d9;
    public static final int videoView = 0x7f0915da;
    /**
     * view is 0x7f0915db, and view1 through view5 follow at 0x7f0915dc to 0x7f0915e0, so here
     * viewN equals view + N. viewAbout comes next because '5' (53) is below 'A' (65).
     */
    public static final int view = 0x7f0915db;
    public static final int view1 = 0x7f0915dc;
    public static final int view2 = 0x7f0915dd;
    public static final int view3 = 0x7f0915de;
    public static final int view4 = 0x7f0915df;
    public static final int view5 = 0x7f0915e0;
    public static final int viewAbout = 0x7f0915e1;
    public static final int viewAccountManagerBg = 0x7f0915e2;
    public static final int viewAccountManagerBottom = 0x7f0915e3;
    public static final int viewAccountManagerTop = 0x7f0915e4;
    public static final int viewAlbum = 0x7f0915e5;
    public static final int viewAnim = 0x7f0915e6;
    public static final int viewAppsettingsItemLine = 0x7f0915e7;
    /**
     * viewBInfoFollow (0x7f0915e8) precedes viewBack (0x7f0915e9) because uppercase 'I' (73) is
     * below lowercase 'a' (97).
     */
    public static final int viewBInfoFollow = 0x7f0915e8;
    public static final int viewBack = 0x7f0915e9;
    public static final int viewBadge = 0x7f0915ea;
    public static final int viewBadgeItemBg = 0x7f0915eb;
    public static final int viewBadgedetailBadgelvl1 = 0x7f0915ec;
    public static final int viewBadgedetailBadgelvl2 = 0x7f0915ed;
    public static final int viewBadgedetailBadgelvl3 = 0x7f0915ee;
    public static final int viewBadgedetailBadgelvl4 = 0x7f0915ef;
    public static final int viewBage1 = 0x7f0915f0;
    public static final int viewBage2 = 0x7f0915f1;
    public static final int viewBage3 = 0x7f0915f2;
    public static final int viewBanner = 0x7f0915f3;
    public static final int viewBetainviteBg = 0x7f0915f4;
    public static final int viewBetainviteLine = 0x7f0915f5;
    public static final int viewBg = 0x7f0915f6;
    public static final int viewBgNew = 0x7f0915f7;
    public static final int viewBlockedRed = 0x7f0915f8;
    public static final int viewBlueProgress = 0x7f0915f9;
    public static final int viewBorder = 0x7f0915fa;
    public static final int viewBottom = 0x7f0915fb;
    public static final int viewBottomBg = 0x7f0915fc;
    public static final int viewBottomCard = 0x7f0915fd;
    public static final int viewBottomLine = 0x7f0915fe;
    public static final int viewCardLine2 = 0x7f0915ff;
    public static final int viewCardLine3 = 0x7f091600;
    public static final int viewCartonanimHeadBg = 0x7f091601;
    public static final int viewCenter = 0x7f091602;
    public static final int viewChat = 0x7f091603;
    public static final int viewChatGiftAnimBg = 0x7f091604;
    public static final int viewChatGiftPanelTopBg = 0x7f091605;
    public static final int viewChatInterceptTriangle = 0x7f091606;
    public static final int viewChatItemContentBg = 0x7f091607;
    public static final int viewChatItemGiftContentBg = 0x7f091608;
    public static final int viewChatSettingsBg2 = 0x7f091609;
    public static final int viewChatSettingsBg3 = 0x7f09160a;
    public static final int viewChatSettingsBg4 = 0x7f09160b;
    public static final int viewChatSettingsInfoBg = 0x7f09160c;
    public static final int viewChatSettingsInfoClickBg = 0x7f09160d;
    /**
     * Unlike the txtUmoSetting role fields, these four check fields are contiguous, 0x7f09160e to
     * 0x7f091611, because no other suffix sorts between Admin and Owner.
     */
    public static final int viewCheckAdmin = 0x7f09160e;
    public static final int viewCheckEveryone = 0x7f09160f;
    public static final int viewCheckMember = 0x7f091610;
    public static final int viewCheckOwner = 0x7f091611;
    public static final int viewClick = 0x7f091612;
    public static final int viewCloseL = 0x7f091613;
    public static final int viewCloseR = 0x7f091614;
    public static final int viewCode = 0x7f091615;
    public static final int viewCommTipsBg = 0x7f091616;
    public static final int viewComment = 0x7f091617;
    public static final int viewCommentHead1 = 0x7f091618;
    public static final int viewCommentHead2 = 0x7f091619;
    public static final int viewCommentHead3 = 0x7f09161a;
    public static final int viewCommentMore = 0x7f09161b;
    public static final int viewConfirm = 0x7f09161c;
    public static final int viewContent = 0x7f09161d;
    public static final int viewContent1 = 0x7f09161e;
    public static final int viewContent2 = 0x7f09161f;
    public static final int viewContent3 = 0x7f091620;
    public static final int viewCountry = 0x7f091621;
    public static final int viewCountryMask = 0x7f091622;
    public static final int viewCreate = 0x7f091623;
    public static final int viewCreateBg = 0x7f091624;
    public static final int viewCreateFeeBg = 0x7f091625;
    public static final int viewCreateFeeTypeBg = 0x7f091626;
    public static final int viewCreateMode = 0x7f091627;
    public static final int viewCurrentSelect = 0x7f091628;
    public static final int viewDate = 0x7f091629;
    public static final int viewDes = 0x7f09162a;
    public static final int viewDesc = 0x7f09162b;
    public static final int viewDetail = 0x7f09162c;
    public static final int viewDialogRechargeBg = 0x7f09162d;
    public static final int viewDiceBg = 0x7f09162e;
    public static final int viewDiceWinBg = 0x7f09162f;
    public static final int viewDiscrete = 0x7f091630;
    public static final int viewDiv1 = 0x7f091631;
    public static final int viewDiv2 = 0x7f091632;
    public static final int viewDiv3 = 0x7f091633;
    public static final int viewDiv4 = 0x7f091634;
    public static final int viewDoll = 0x7f091635;
    /**
     * The Domino check quartet repeats the pattern at 0x7f091636 to 0x7f091639, 40 entries above
     * viewCheckAdmin; that distance comes only from how many names sort in between.
     */
    public static final int viewDominoCheckAdmin = 0x7f091636;
    public static final int viewDominoCheckEveryone = 0x7f091637;
    public static final int viewDominoCheckMember = 0x7f091638;
    public static final int viewDominoCheckOwner = 0x7f091639;
    public static final int viewDominoCreate = 0x7f09163a;
    public static final int viewDominoCreateBg = 0x7f09163b;
    public static final int viewDominoCreateFeeBg = 0x7f09163c;
    public static final int viewDominoCreateFeeTypeBg = 0x7f09163d;
    public static final int viewDominoGameOverContent = 0x7f09163e;
    public static final int viewDominoGameOverContentScroll = 0x7f09163f;
    public static final int viewDominoJoin = 0x7f091640;
    public static final int viewDominoJoinFee = 0x7f091641;
    /**
     * viewDominoJoinPlayer1 to viewDominoJoinPlayer4 run 0x7f091642 to 0x7f091645, and
     * viewDominoSetting sits 5 above Player1 at 0x7f091647.
     */
    public static final int viewDominoJoinPlayer1 = 0x7f091642;
    public static final int viewDominoJoinPlayer2 = 0x7f091643;
    public static final int viewDominoJoinPlayer3 = 0x7f091644;
    public static final int viewDominoJoinPlayer4 = 0x7f091645;
    public static final int viewDominoPlayCurrency = 0x7f091646;
    public static final int viewDominoSetting = 0x7f091647;
    public static final int viewDominoSettingBg = 0x7f091648;
    public static final int viewDot1 = 0x7f091649;
    public static final int viewDot2 = 0x7f09164a;
    public static final int viewDot3 = 0x7f09164b;
    public static final int viewDots1 = 0x7f09164c;
    public static final int viewDots2 = 0x7f09164d;
    public static final int viewDots3 = 0x7f09164e;
    public static final int viewEachFollowFriendsBottomBg = 0x7f09164f;
    public static final int viewEachFollowFriendsTopBg = 0x7f091650;
    public static final int viewEditLabelBarBg = 0x7f091651;
    public static final int viewEditNameBarBg = 0x7f091652;
    public static final int viewEditRoot = 0x7f091653;
    public static final int viewEiv = 0x7f091654;
    public static final int viewEmail = 0x7f091655;
    public static final int viewEmpty = 0x7f091656;
    public static final int viewEnableTag = 0x7f091657;
    public static final int viewEpv = 0x7f091658;
    public static final int viewEtv = 0x7f091659;
    public static final int viewFailTip = 0x7f09165a;
    public static final int viewFamilyBgClick = 0x7f09165b;
    public static final int viewFamilyContent = 0x7f09165c;
    public static final int viewFamilyInfo = 0x7f09165d;
    public static final int viewFamilyInfoView = 0x7f09165e;
    public static final int viewFamilyPage = 0x7f09165f;
    public static final int viewFillInfo = 0x7f091660;
    public static final int viewFirstRechargeItemBg = 0x7f091661;
    public static final int viewFresh = 0x7f091662;
    public static final int viewFront = 0x7f091663;
    public static final int viewGender = 0x7f091664;
    public static final int viewGift1 = 0x7f091665;
    public static final int viewGift1New = 0x7f091666;
    public static final int viewGift2 = 0x7f091667;
    public static final int viewGift2New = 0x7f091668;
    public static final int viewGift3 = 0x7f091669;
    public static final int viewGift3New = 0x7f09166a;
    /**
     * viewGift4New has no matching viewGift4, so the gift fields are not a regular grid: numbers 1
     * to 3 each have a plain and a New field, and 4 has only New.
     */
    public static final int viewGift4New = 0x7f09166b;
    public static final int viewGiftPk = 0x7f09166c;
    public static final int viewGiftpanelBottom2Bg = 0x7f09166d;
    public static final int viewGiftpanelBottomBg = 0x7f09166e;
    public static final int viewGiftpanelLuckyBg = 0x7f09166f;
    public static final int viewGiftpanelNumsBg = 0x7f091670;
    public static final int viewGiftpanelSend = 0x7f091671;
    public static final int viewGiftpanelSendpeopleBg = 0x7f091672;
    public static final int viewGiftpanelTabReddot = 0x7f091673;
    public static final int viewGiftpanelTop = 0x7f091674;
    public static final int viewGiftpanelTopBg = 0x7f091675;
    public static final int viewGitf1 = 0x7f091676;
    public static final int viewGitf2 = 0x7f091677;
    public static final int viewGuid = 0x7f091678;
    public static final int viewHead = 0x7f091679;
    public static final int viewHeadBg = 0x7f09167a;
    public static final int viewHighlightItem = 0x7f09167b;
    public static final int viewHint = 0x7f09167c;
    public static final int viewHolder = 0x7f09167d;
    public static final int viewHomeRoomListSearchBg = 0x7f09167e;
    public static final int viewHomepageIdcountryline = 0x7f09167f;
    public static final int viewHonorList = 0x7f091680;
    public static final int viewImHere = 0x7f091681;
    public static final int viewImHereList = 0x7f091682;
    public static final int viewImgSeatBg = 0x7f091683;
    public static final int viewInRoom = 0x7f091684;
    public static final int viewIndicator = 0x7f091685;
    public static final int viewInfo = 0x7f091686;
    public static final int viewInputMask = 0x7f091687;
    public static final int viewInterest = 0x7f091688;
    public static final int viewInvitefriendItemSel = 0x7f091689;
    public static final int viewItem = 0x7f09168a;
    /**
     * Each viewItemN has four fields (plain, Bg, BgNew, New), so in this table viewItemN =
     * 0x7f09168b + 4 × (N − 1); for N = 7 that gives 0x7f09168b + 24 = 0x7f0916a3, matching
     * viewItem7. The pattern holds only while no new suffix is added to any item.
     */
    public static final int viewItem1 = 0x7f09168b;
    public static final int viewItem1Bg = 0x7f09168c;
    public static final int viewItem1BgNew = 0x7f09168d;
    public static final int viewItem1New = 0x7f09168e;
    public static final int viewItem2 = 0x7f09168f;
    public static final int viewItem2Bg = 0x7f091690;
    public static final int viewItem2BgNew = 0x7f091691;
    public static final int viewItem2New = 0x7f091692;
    public static final int viewItem3 = 0x7f091693;
    public static final int viewItem3Bg = 0x7f091694;
    public static final int viewItem3BgNew = 0x7f091695;
    public static final int viewItem3New = 0x7f091696;
    public static final int viewItem4 = 0x7f091697;
    public static final int viewItem4Bg = 0x7f091698;
    public static final int viewItem4BgNew = 0x7f091699;
    public static final int viewItem4New = 0x7f09169a;
    public static final int viewItem5 = 0x7f09169b;
    public static final int viewItem5Bg = 0x7f09169c;
    public static final int viewItem5BgNew = 0x7f09169d;
    public static final int viewItem5New = 0x7f09169e;
    public static final int viewItem6 = 0x7f09169f;
    public static final int viewItem6Bg = 0x7f0916a0;
    public static final int viewItem6BgNew = 0x7f0916a1;
    public static final int viewItem6New = 0x7f0916a2;
    public static final int viewItem7 = 0x7f0916a3;
    public static final int viewItem7Bg = 0x7f0916a4;
    public static final int viewItem7BgNew = 0x7f0916a5;
    public static final int viewItem7New = 0x7f0916a6;
    /**
     * The Jackaroo fields mirror the Domino ones but add CreateMode and JoinVs, so matching names
     * are not a fixed distance apart: JoinPlayer1 to Setting is 6 here (0x7f0916b4 to 0x7f0916ba)
     * but 5 in the Domino group.
     */
    public static final int viewJackarooCheckAdmin = 0x7f0916a7;
    public static final int viewJackarooCheckEveryone = 0x7f0916a8;
    public static final int viewJackarooCheckMember = 0x7f0916a9;
    public static final int viewJackarooCheckOwner = 0x7f0916aa;
    public static final int viewJackarooCreate = 0x7f0916ab;
    public static final int viewJackarooCreateBg = 0x7f0916ac;
    public static final int viewJackarooCreateFeeBg = 0x7f0916ad;
    public static final int viewJackarooCreateFeeTypeBg = 0x7f0916ae;
    public static final int viewJackarooCreateMode = 0x7f0916af;
    public static final int viewJackarooGameOverContent = 0x7f0916b0;
    public static final int viewJackarooGameOverContentScroll = 0x7f0916b1;
    public static final int viewJackarooJoin = 0x7f0916b2;
    public static final int viewJackarooJoinFee = 0x7f0916b3;
    public static final int viewJackarooJoinPlayer1 = 0x7f0916b4;
    public static final int viewJackarooJoinPlayer2 = 0x7f0916b5;
    public static final int viewJackarooJoinPlayer3 = 0x7f0916b6;
    public static final int viewJackarooJoinPlayer4 = 0x7f0916b7;
    public static final int viewJackarooJoinVs = 0x7f0916b8;
    public static final int viewJackarooPlayCurrency = 0x7f0916b9;
    public static final int viewJackarooSetting = 0x7f0916ba;
    public static final int viewJackarooSettingBg = 0x7f0916bb;
    public static final int viewJoin = 0x7f0916bc;
    public static final int viewJoinFee = 0x7f0916bd;
    /**
     * viewJoinPlayer1 to viewJoinPlayer4 take 0x7f0916be to 0x7f0916c1 and follow viewJoin and
     * viewJoinFee.
     */
    public static final int viewJoinPlayer1 = 0x7f0916be;
    public static final int viewJoinPlayer2 = 0x7f0916bf;
    public static final int viewJoinPlayer3 = 0x7f0916c0;
    /**
     * Highest value in the table. Its entry index is 0x16c1 = 5825, and 5825 minus 5392 = 433, so
     * the table holds 434 consecutive ids; a new name that sorts before this one would shift it
     * and every value after the insertion point.
     */
    public static final int viewJoinPlayer4 = 0x7f0916c1;
}

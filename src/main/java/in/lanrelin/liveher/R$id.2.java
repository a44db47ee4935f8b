/*
 * Holds a flat table of named int identifiers in the Android resource id style. Every member is a
 * static final int with a constant initializer, and the class has no methods or mutable state, so
 * callers can only read values. The values are contiguous: each is one greater than the field
 * before it, and the fields are ordered by comparing names character by character by code. Because
 * each initializer is a constant expression, Java copies the value into every class that reads it
 * at compile time, so a changed value reaches only callers that are recompiled with this table.
 */
package in.lanrelin.liveher;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and carries no
 * per-instance data. Its 457 fields take 457 consecutive values, from 0x7f090c5a to 0x7f090e22,
 * because 0xe22 minus 0xc5a is 456.
 */
public final class R$id {
    /**
     * This is the lowest value in the table: 0x7f090c5a, or 2131299418 in decimal. The top byte
     * 0x7f is below 0x80, so every value here is a positive int and none is zero. A zero or
     * negative int therefore never equals one of these ids.
     */
    public static final int mSuperQueenIcon2 = 0x7f090c5a;
    public static final int mSuperQueenIcon3 = 0x7f090c5b;
    public static final int mSuperQueenIv = 0x7f090c5c;
    public static final int mSuperQueenTv = 0x7f090c5d;
    /**
     * Sorts after mSuperQueenTv because names compare by character code, and uppercase 'Q' (0x51)
     * comes before lowercase 's' (0x73). That same rule decides every position in this table, not
     * dictionary order.
     */
    public static final int mSuperscript = 0x7f090c5e;
    public static final int mSupportersTv = 0x7f090c5f;
    public static final int mSvgImageView = 0x7f090c60;
    /**
     * Differs from mSvgaImageView by one letter and also by value (0x7f090c60 against 0x7f090c61).
     * The two are separate ids, and a lookup with one will not match whatever was tagged with the
     * other.
     */
    public static final int mSvgaImageView = 0x7f090c61;
    public static final int mSwitchBg = 0x7f090c62;
    public static final int mSwitchBox = 0x7f090c63;
    public static final int mTabContainer = 0x7f090c64;
    public static final int mTabContainerLayout = 0x7f090c65;
    public static final int mTabLayout = 0x7f090c66;
    public static final int mTabLayoutGroup = 0x7f090c67;
    public static final int mTabNameTv = 0x7f090c68;
    public static final int mTabRecyclerView = 0x7f090c69;
    public static final int mTabView = 0x7f090c6a;
    public static final int mTagBottomBarrier = 0x7f090c6b;
    public static final int mTagLayout = 0x7f090c6c;
    public static final int mTagListView = 0x7f090c6d;
    /**
     * mTask1Icon through mTask4Icon fill 0x7f090c6e to 0x7f090c71 with no gap. So mTask1Icon + n
     * gives mTask(n+1)Icon for n from 0 to 3. One step further, mTask1Icon + 4, lands on
     * mTaskAwardBubbleLayout.
     */
    public static final int mTask1Icon = 0x7f090c6e;
    public static final int mTask2Icon = 0x7f090c6f;
    public static final int mTask3Icon = 0x7f090c70;
    public static final int mTask4Icon = 0x7f090c71;
    public static final int mTaskAwardBubbleLayout = 0x7f090c72;
    public static final int mTaskAwardIcon = 0x7f090c73;
    public static final int mTaskAwardNum = 0x7f090c74;
    public static final int mTaskBoxIcon = 0x7f090c75;
    public static final int mTaskIconView = 0x7f090c76;
    public static final int mTaskProgressIv = 0x7f090c77;
    public static final int mTaskTitleView = 0x7f090c78;
    public static final int mTaskTv = 0x7f090c79;
    public static final int mTermGiftsTagView = 0x7f090c7a;
    public static final int mText = 0x7f090c7b;
    /**
     * mText1 to mText4 run from 0x7f090c7c to 0x7f090c7f. The next value, 0x7f090c80, is mTextBet1
     * and not a fifth text id, so a loop that counts past mText4 walks into the mTextBet ids.
     */
    public static final int mText1 = 0x7f090c7c;
    public static final int mText2 = 0x7f090c7d;
    public static final int mText3 = 0x7f090c7e;
    public static final int mText4 = 0x7f090c7f;
    public static final int mTextBet1 = 0x7f090c80;
    public static final int mTextBet2 = 0x7f090c81;
    public static final int mTextBet3 = 0x7f090c82;
    public static final int mTextBet4 = 0x7f090c83;
    public static final int mTextClear = 0x7f090c84;
    public static final int mTextCount = 0x7f090c85;
    public static final int mTextDeadline = 0x7f090c86;
    public static final int mTextEmojiLayout = 0x7f090c87;
    public static final int mTextEmojiTv = 0x7f090c88;
    public static final int mTextNew = 0x7f090c89;
    public static final int mThankStarTv = 0x7f090c8a;
    public static final int mThemeViewStub = 0x7f090c8b;
    /**
     * The five mThunder ids are consecutive, from 0x7f090c8c to 0x7f090c90. For example, mThunder1
     * + 4 equals mThunder5, while mThunder1 + 5 equals mTicketTv.
     */
    public static final int mThunder1 = 0x7f090c8c;
    public static final int mThunder2 = 0x7f090c8d;
    public static final int mThunder3 = 0x7f090c8e;
    public static final int mThunder4 = 0x7f090c8f;
    public static final int mThunder5 = 0x7f090c90;
    /**
     * Like every field here, this is a constant variable in the Java sense. It can therefore
     * appear as a switch case label or an annotation value, and it can never be reassigned at run
     * time.
     */
    public static final int mTicketTv = 0x7f090c91;
    public static final int mTime = 0x7f090c92;
    public static final int mTimeGroup = 0x7f090c93;
    public static final int mTimeGuideLine = 0x7f090c94;
    public static final int mTimeRemaining = 0x7f090c95;
    public static final int mTimeText = 0x7f090c96;
    public static final int mTimeTv = 0x7f090c97;
    public static final int mTimesOcclusion = 0x7f090c98;
    public static final int mTipHelp = 0x7f090c99;
    public static final int mTipIv = 0x7f090c9a;
    public static final int mTipTv = 0x7f090c9b;
    public static final int mTitle = 0x7f090c9c;
    public static final int mTitleBg = 0x7f090c9d;
    public static final int mTitleBirthday = 0x7f090c9e;
    public static final int mTitleFlipper = 0x7f090c9f;
    public static final int mTitleGame1 = 0x7f090ca0;
    public static final int mTitleGender = 0x7f090ca1;
    public static final int mTitleIcon = 0x7f090ca2;
    public static final int mTitleInvite = 0x7f090ca3;
    public static final int mTitleLayout = 0x7f090ca4;
    public static final int mTitleName = 0x7f090ca5;
    public static final int mTitleTv = 0x7f090ca6;
    public static final int mTitleView = 0x7f090ca7;
    public static final int mToDressUpText = 0x7f090ca8;
    /**
     * mToolBar (0x7f090ca9) and mToolbar (0x7f090cac) differ only in the case of one letter. Java
     * names are case-sensitive, so these are two constants with two values. mToolBar3 follows
     * mToolBar directly, with no mToolBar2 between them.
     */
    public static final int mToolBar = 0x7f090ca9;
    public static final int mToolBar3 = 0x7f090caa;
    public static final int mToolBarTitleTv = 0x7f090cab;
    public static final int mToolbar = 0x7f090cac;
    /**
     * The ranked groups mTop1, mTop2 and mTop3 start at 0x7f090cad, 0x7f090cc0 and 0x7f090cd3. The
     * first two groups hold 19 ids each, since 0xcc0 minus 0xcad is 19. The third holds 21, so one
     * suffix does not always sit at the same offset from its group start.
     */
    public static final int mTop1 = 0x7f090cad;
    public static final int mTop1Avatar = 0x7f090cae;
    public static final int mTop1AvatarIv = 0x7f090caf;
    public static final int mTop1Bg = 0x7f090cb0;
    public static final int mTop1CValue = 0x7f090cb1;
    public static final int mTop1Contribution = 0x7f090cb2;
    public static final int mTop1DecorateIv = 0x7f090cb3;
    public static final int mTop1FamilyIdentityView = 0x7f090cb4;
    public static final int mTop1Frame = 0x7f090cb5;
    public static final int mTop1GLValueTv = 0x7f090cb6;
    public static final int mTop1Group = 0x7f090cb7;
    public static final int mTop1IdView = 0x7f090cb8;
    public static final int mTop1InfoBgView = 0x7f090cb9;
    public static final int mTop1LevelView = 0x7f090cba;
    public static final int mTop1LikeNum = 0x7f090cbb;
    public static final int mTop1MicFrame = 0x7f090cbc;
    public static final int mTop1Name = 0x7f090cbd;
    public static final int mTop1NameTv = 0x7f090cbe;
    public static final int mTop1ProtectVal = 0x7f090cbf;
    /**
     * Every mTop2 id equals its mTop1 counterpart plus 19. For example, mTop2Name is 0x7f090cd0,
     * which is mTop1Name (0x7f090cbd) plus 0x13. Both groups carry the same eighteen suffixes in
     * the same order.
     */
    public static final int mTop2 = 0x7f090cc0;
    public static final int mTop2Avatar = 0x7f090cc1;
    public static final int mTop2AvatarIv = 0x7f090cc2;
    public static final int mTop2Bg = 0x7f090cc3;
    public static final int mTop2CValue = 0x7f090cc4;
    public static final int mTop2Contribution = 0x7f090cc5;
    public static final int mTop2DecorateIv = 0x7f090cc6;
    public static final int mTop2FamilyIdentityView = 0x7f090cc7;
    public static final int mTop2Frame = 0x7f090cc8;
    public static final int mTop2GLValueTv = 0x7f090cc9;
    public static final int mTop2Group = 0x7f090cca;
    public static final int mTop2IdView = 0x7f090ccb;
    public static final int mTop2InfoBgView = 0x7f090ccc;
    public static final int mTop2LevelView = 0x7f090ccd;
    public static final int mTop2LikeNum = 0x7f090cce;
    public static final int mTop2MicFrame = 0x7f090ccf;
    public static final int mTop2Name = 0x7f090cd0;
    public static final int mTop2NameTv = 0x7f090cd1;
    public static final int mTop2ProtectVal = 0x7f090cd2;
    public static final int mTop3 = 0x7f090cd3;
    public static final int mTop3Avatar = 0x7f090cd4;
    public static final int mTop3AvatarIv = 0x7f090cd5;
    public static final int mTop3Bg = 0x7f090cd6;
    /**
     * This id has no counterpart in the first two groups. From here on, each mTop3 id sits one
     * further from its group start than in the other groups. For example, mTop3Name is 0x7f090ce4,
     * 17 past mTop3, while mTop1Name is 16 past mTop1.
     */
    public static final int mTop3BgView = 0x7f090cd7;
    public static final int mTop3CValue = 0x7f090cd8;
    public static final int mTop3Contribution = 0x7f090cd9;
    public static final int mTop3DecorateIv = 0x7f090cda;
    public static final int mTop3FamilyIdentityView = 0x7f090cdb;
    public static final int mTop3Frame = 0x7f090cdc;
    public static final int mTop3GLValueTv = 0x7f090cdd;
    public static final int mTop3Group = 0x7f090cde;
    public static final int mTop3IdView = 0x7f090cdf;
    public static final int mTop3InfoBgView = 0x7f090ce0;
    public static final int mTop3LevelView = 0x7f090ce1;
    public static final int mTop3LikeNum = 0x7f090ce2;
    public static final int mTop3MicFrame = 0x7f090ce3;
    public static final int mTop3Name = 0x7f090ce4;
    public static final int mTop3NameTv = 0x7f090ce5;
    public static final int mTop3ProtectVal = 0x7f090ce6;
    /**
     * This is the last mTop3 id, and it too has no counterpart in mTop1 or mTop2. mTopAnim follows
     * because the uppercase 'A' after "mTop" has a higher code than the digit '3'.
     */
    public static final int mTop3TitleTv = 0x7f090ce7;
    public static final int mTopAnim = 0x7f090ce8;
    public static final int mTopBg = 0x7f090ce9;
    public static final int mTopBgView = 0x7f090cea;
    public static final int mTopBottomBg1 = 0x7f090ceb;
    public static final int mTopBottomBg2 = 0x7f090cec;
    public static final int mTopBottomBg3 = 0x7f090ced;
    public static final int mTopComposeView = 0x7f090cee;
    public static final int mTopDecorationIv = 0x7f090cef;
    public static final int mTopEnter = 0x7f090cf0;
    public static final int mTopEnterIcon = 0x7f090cf1;
    public static final int mTopLayout = 0x7f090cf2;
    public static final int mTopView = 0x7f090cf3;
    public static final int mTopViewPager = 0x7f090cf4;
    public static final int mTopWin = 0x7f090cf5;
    /**
     * Lowercase 'i' (0x69) has a higher code than uppercase 'W' (0x57). So the whole mTopic run
     * comes after mTopWin instead of sitting among the other names that start with "mTop".
     */
    public static final int mTopicAddArrow = 0x7f090cf6;
    public static final int mTopicAddLayout = 0x7f090cf7;
    public static final int mTopicArrow = 0x7f090cf8;
    public static final int mTopicAvatarIv = 0x7f090cf9;
    public static final int mTopicAvatarTv = 0x7f090cfa;
    public static final int mTopicBlockLayout = 0x7f090cfb;
    public static final int mTopicDesc = 0x7f090cfc;
    public static final int mTopicDescArrowIv = 0x7f090cfd;
    public static final int mTopicDescContentTv = 0x7f090cfe;
    public static final int mTopicDescLayout = 0x7f090cff;
    public static final int mTopicDescTitle = 0x7f090d00;
    public static final int mTopicDescTv = 0x7f090d01;
    public static final int mTopicFlagView = 0x7f090d02;
    public static final int mTopicFollow = 0x7f090d03;
    public static final int mTopicFollowIcon = 0x7f090d04;
    public static final int mTopicFollowText = 0x7f090d05;
    public static final int mTopicGiftIcon = 0x7f090d06;
    public static final int mTopicGiftText = 0x7f090d07;
    public static final int mTopicHead = 0x7f090d08;
    public static final int mTopicHeadIv = 0x7f090d09;
    public static final int mTopicHint = 0x7f090d0a;
    public static final int mTopicIcon = 0x7f090d0b;
    public static final int mTopicInfoPanel = 0x7f090d0c;
    public static final int mTopicIv = 0x7f090d0d;
    public static final int mTopicLayout = 0x7f090d0e;
    public static final int mTopicList = 0x7f090d0f;
    public static final int mTopicListGroup = 0x7f090d10;
    public static final int mTopicListView = 0x7f090d11;
    public static final int mTopicMore = 0x7f090d12;
    public static final int mTopicName = 0x7f090d13;
    public static final int mTopicNameLayout = 0x7f090d14;
    public static final int mTopicNameTitle = 0x7f090d15;
    public static final int mTopicNameTv = 0x7f090d16;
    public static final int mTopicNote = 0x7f090d17;
    public static final int mTopicPic = 0x7f090d18;
    public static final int mTopicRecent = 0x7f090d19;
    public static final int mTopicRecentLayout = 0x7f090d1a;
    public static final int mTopicRecordIcon = 0x7f090d1b;
    public static final int mTopicRecordText = 0x7f090d1c;
    public static final int mTopicRole = 0x7f090d1d;
    public static final int mTopicRoleView = 0x7f090d1e;
    public static final int mTopicSel = 0x7f090d1f;
    public static final int mTopicTitleTv = 0x7f090d20;
    public static final int mTopicType = 0x7f090d21;
    public static final int mTopicTypeLayout = 0x7f090d22;
    public static final int mTopicTypeTitle = 0x7f090d23;
    public static final int mTopicView = 0x7f090d24;
    /**
     * Sorts after every name starting with "mTop" because 'p' comes before 't' in the fourth
     * character. Its value is not linked to the mTop1 group by any offset.
     */
    public static final int mTotalTop1Avatar = 0x7f090d25;
    public static final int mTotalTop1Name = 0x7f090d26;
    public static final int mTransparentView = 0x7f090d27;
    public static final int mTrendingTopicTv = 0x7f090d28;
    public static final int mTruthGameCloseIv = 0x7f090d29;
    public static final int mTruthGameTipIv = 0x7f090d2a;
    public static final int mTruthTv = 0x7f090d2b;
    public static final int mTryAgainTv = 0x7f090d2c;
    public static final int mTtxCountry = 0x7f090d2d;
    public static final int mTtxCreate = 0x7f090d2e;
    public static final int mTvContent = 0x7f090d2f;
    public static final int mTvFans = 0x7f090d30;
    public static final int mTvGlobal = 0x7f090d31;
    public static final int mTvMember = 0x7f090d32;
    public static final int mTvMyFans = 0x7f090d33;
    public static final int mTvSend = 0x7f090d34;
    /**
     * mTxT sorts ahead of every mTxt id because uppercase 'T' has a lower code than lowercase 't'.
     * It is a separate constant, 0x7f090d35, one below mTxtAccept.
     */
    public static final int mTxT = 0x7f090d35;
    public static final int mTxtAccept = 0x7f090d36;
    public static final int mTxtActiveNow = 0x7f090d37;
    public static final int mTxtActiveNum = 0x7f090d38;
    public static final int mTxtActivityTag = 0x7f090d39;
    public static final int mTxtBalance = 0x7f090d3a;
    public static final int mTxtBalanceNums = 0x7f090d3b;
    public static final int mTxtBetTitle = 0x7f090d3c;
    public static final int mTxtBirthday = 0x7f090d3d;
    public static final int mTxtCancel = 0x7f090d3e;
    public static final int mTxtClaim = 0x7f090d3f;
    public static final int mTxtCoin = 0x7f090d40;
    public static final int mTxtCoins = 0x7f090d41;
    public static final int mTxtContent = 0x7f090d42;
    public static final int mTxtContinueWithFb = 0x7f090d43;
    public static final int mTxtContinueWithGoogle = 0x7f090d44;
    public static final int mTxtCountry = 0x7f090d45;
    public static final int mTxtCouponTips = 0x7f090d46;
    public static final int mTxtCreate = 0x7f090d47;
    public static final int mTxtDiamonds = 0x7f090d48;
    public static final int mTxtExtra = 0x7f090d49;
    public static final int mTxtFamily = 0x7f090d4a;
    public static final int mTxtFamilyID = 0x7f090d4b;
    public static final int mTxtFamilyName = 0x7f090d4c;
    public static final int mTxtFamilyNumberNums = 0x7f090d4d;
    public static final int mTxtFeeBg = 0x7f090d4e;
    public static final int mTxtFinish = 0x7f090d4f;
    public static final int mTxtGame = 0x7f090d50;
    public static final int mTxtGame1 = 0x7f090d51;
    public static final int mTxtGameFee = 0x7f090d52;
    public static final int mTxtGameName = 0x7f090d53;
    public static final int mTxtGameNum = 0x7f090d54;
    /**
     * mTxtGiftGuideSend and mTxtGiftGuideTips are neighbours only because no other name falls
     * between them in sort order. Their values, 0x7f090d55 and 0x7f090d56, show no relationship
     * beyond that adjacency.
     */
    public static final int mTxtGiftGuideSend = 0x7f090d55;
    public static final int mTxtGiftGuideTips = 0x7f090d56;
    public static final int mTxtGo = 0x7f090d57;
    public static final int mTxtHonorMedal = 0x7f090d58;
    public static final int mTxtId = 0x7f090d59;
    public static final int mTxtIgnore = 0x7f090d5a;
    public static final int mTxtLoginToMore = 0x7f090d5b;
    public static final int mTxtLuckyV2Desc = 0x7f090d5c;
    public static final int mTxtMode = 0x7f090d5d;
    public static final int mTxtModeCarrom = 0x7f090d5e;
    public static final int mTxtModeFreestyle = 0x7f090d5f;
    public static final int mTxtModeTwoVsTwo = 0x7f090d60;
    public static final int mTxtName = 0x7f090d61;
    public static final int mTxtNew = 0x7f090d62;
    public static final int mTxtNewUser = 0x7f090d63;
    public static final int mTxtNum = 0x7f090d64;
    public static final int mTxtNums = 0x7f090d65;
    public static final int mTxtPackpotNums = 0x7f090d66;
    public static final int mTxtPlayNow = 0x7f090d67;
    public static final int mTxtPlzSelTips = 0x7f090d68;
    public static final int mTxtProtecter = 0x7f090d69;
    public static final int mTxtReport = 0x7f090d6a;
    public static final int mTxtReturn = 0x7f090d6b;
    public static final int mTxtReward = 0x7f090d6c;
    public static final int mTxtRoomGuideHand = 0x7f090d6d;
    public static final int mTxtRoomType = 0x7f090d6e;
    public static final int mTxtRoomType2 = 0x7f090d6f;
    public static final int mTxtSendGift = 0x7f090d70;
    public static final int mTxtSocialTitle = 0x7f090d71;
    public static final int mTxtSubTitle = 0x7f090d72;
    public static final int mTxtTitle = 0x7f090d73;
    public static final int mTxtValidity = 0x7f090d74;
    public static final int mTxtView = 0x7f090d75;
    public static final int mTycoonIcon = 0x7f090d76;
    public static final int mTycoonTv = 0x7f090d77;
    public static final int mTycoonUnreadView = 0x7f090d78;
    public static final int mTycoonView = 0x7f090d79;
    /**
     * mType1 to mType4 fill 0x7f090d7a to 0x7f090d7d. mType1 + 4 already reaches mTypeArrow, so
     * code that derives these ids by adding to mType1 must stop at 3.
     */
    public static final int mType1 = 0x7f090d7a;
    public static final int mType2 = 0x7f090d7b;
    public static final int mType3 = 0x7f090d7c;
    public static final int mType4 = 0x7f090d7d;
    public static final int mTypeArrow = 0x7f090d7e;
    public static final int mTypeIconIv = 0x7f090d7f;
    public static final int mTypeTextTv = 0x7f090d80;
    public static final int mULevelView = 0x7f090d81;
    public static final int mUmoBg = 0x7f090d82;
    public static final int mUmoGameNumTv = 0x7f090d83;
    public static final int mUmoNameTv = 0x7f090d84;
    public static final int mUmoNew = 0x7f090d85;
    /**
     * mUnLockGroup comes before mUname because uppercase 'L' (0x4c) is below lowercase 'a' (0x61).
     * It is also unrelated to mUnlockingGiftsTagView, which sorts later because its lowercase 'l'
     * comes after 'b' and 'r'.
     */
    public static final int mUnLockGroup = 0x7f090d86;
    public static final int mUname = 0x7f090d87;
    public static final int mUnameTv = 0x7f090d88;
    public static final int mUnameView = 0x7f090d89;
    public static final int mUnblockTv = 0x7f090d8a;
    public static final int mUnlockingGiftsTagView = 0x7f090d8b;
    public static final int mUnreadViewFamily = 0x7f090d8c;
    public static final int mUpdateGroup = 0x7f090d8d;
    public static final int mUpdateTv = 0x7f090d8e;
    public static final int mUpgradeTip = 0x7f090d8f;
    public static final int mUserIdView = 0x7f090d90;
    /**
     * mUserName (0x7f090d91) and mUsername (0x7f090d93) differ only by case and are two distinct
     * ids. mUserNameTv falls between them because 'N' sorts before 'n'.
     */
    public static final int mUserName = 0x7f090d91;
    public static final int mUserNameTv = 0x7f090d92;
    public static final int mUsername = 0x7f090d93;
    public static final int mValidityPeriodTv = 0x7f090d94;
    public static final int mVersionInfo = 0x7f090d95;
    public static final int mVersionTv = 0x7f090d96;
    public static final int mVictoryBTv = 0x7f090d97;
    public static final int mVictoryBg = 0x7f090d98;
    public static final int mVictoryIv = 0x7f090d99;
    public static final int mVictoryLayout = 0x7f090d9a;
    public static final int mVictoryTv = 0x7f090d9b;
    public static final int mVideoView = 0x7f090d9c;
    public static final int mViewBg = 0x7f090d9d;
    public static final int mViewBtnGroup = 0x7f090d9e;
    public static final int mViewFlashPhotoTv = 0x7f090d9f;
    /**
     * mViewGame1 and mViewGame6 have adjacent values, 0x7f090da0 and 0x7f090da1. The digits in a
     * name therefore carry no arithmetic meaning: mViewGame1 + 5 gives 0x7f090da5, which is
     * mViewLineLeft.
     */
    public static final int mViewGame1 = 0x7f090da0;
    public static final int mViewGame6 = 0x7f090da1;
    public static final int mViewGiftGuideBg = 0x7f090da2;
    public static final int mViewInvitationBg = 0x7f090da3;
    public static final int mViewLine = 0x7f090da4;
    public static final int mViewLineLeft = 0x7f090da5;
    public static final int mViewLineRight = 0x7f090da6;
    /**
     * The eight mViewMic ids run without a gap from 0x7f090da7 to 0x7f090dae. mViewMic1 + (k − 1)
     * gives mViewMicK for k from 1 to 8. Taking k = 9 would give mViewMoreBtn instead.
     */
    public static final int mViewMic1 = 0x7f090da7;
    public static final int mViewMic2 = 0x7f090da8;
    public static final int mViewMic3 = 0x7f090da9;
    public static final int mViewMic4 = 0x7f090daa;
    public static final int mViewMic5 = 0x7f090dab;
    public static final int mViewMic6 = 0x7f090dac;
    public static final int mViewMic7 = 0x7f090dad;
    public static final int mViewMic8 = 0x7f090dae;
    public static final int mViewMoreBtn = 0x7f090daf;
    public static final int mViewMyInfo = 0x7f090db0;
    /**
     * mViewPager (0x7f090db1) and mViewpager (0x7f090db7) are different ids despite differing only
     * in case. The lowercase form sorts after mViewTopBg because 'p' has a higher code than 'T'.
     */
    public static final int mViewPager = 0x7f090db1;
    public static final int mViewQueenBg = 0x7f090db2;
    public static final int mViewRed = 0x7f090db3;
    public static final int mViewSendGiftBg = 0x7f090db4;
    public static final int mViewTop = 0x7f090db5;
    public static final int mViewTopBg = 0x7f090db6;
    public static final int mViewpager = 0x7f090db7;
    public static final int mVipAndULevelLayout = 0x7f090db8;
    public static final int mVipIconIv = 0x7f090db9;
    public static final int mVipImage = 0x7f090dba;
    public static final int mVipLabelView = 0x7f090dbb;
    public static final int mVipLevel = 0x7f090dbc;
    public static final int mVipPageLayout = 0x7f090dbd;
    public static final int mVipPrivilegeLayout = 0x7f090dbe;
    public static final int mVipSoonPrivilegeLayout = 0x7f090dbf;
    public static final int mVipTxtIv = 0x7f090dc0;
    public static final int mVipView = 0x7f090dc1;
    public static final int mVirtualView = 0x7f090dc2;
    public static final int mVoiceSwitch = 0x7f090dc3;
    public static final int mVoteBtn = 0x7f090dc4;
    public static final int mVoteCompleted = 0x7f090dc5;
    public static final int mVoteContent = 0x7f090dc6;
    public static final int mVoteIcon = 0x7f090dc7;
    public static final int mVoteLoadingView = 0x7f090dc8;
    public static final int mVoteNum = 0x7f090dc9;
    public static final int mVoteTable = 0x7f090dca;
    public static final int mVoteTitle = 0x7f090dcb;
    public static final int mVoteTitleBg = 0x7f090dcc;
    public static final int mVoteTitleView = 0x7f090dcd;
    public static final int mVoteing = 0x7f090dce;
    public static final int mVotingFee = 0x7f090dcf;
    public static final int mVotingUserNum = 0x7f090dd0;
    public static final int mVs = 0x7f090dd1;
    public static final int mWaitTv = 0x7f090dd2;
    public static final int mWave = 0x7f090dd3;
    public static final int mWebContainer = 0x7f090dd4;
    public static final int mWeek = 0x7f090dd5;
    public static final int mWeekSupportTv = 0x7f090dd6;
    public static final int mWeeklyTop1Avatar = 0x7f090dd7;
    public static final int mWeeklyTop1Name = 0x7f090dd8;
    public static final int mWheelTitle = 0x7f090dd9;
    public static final int mWheelView = 0x7f090dda;
    public static final int mWheelViewContainer = 0x7f090ddb;
    /**
     * Each numbered pair in the mWin run is consecutive, so the second member is the first plus
     * one: mWin1Iv and mWin2Iv, mWinHead1 and mWinHead2, mWinName1 and mWinName2, mWinText1 and
     * mWinText2, mWinType1 and mWinType2. The pairs themselves are separated by other names.
     */
    public static final int mWin1Iv = 0x7f090ddc;
    public static final int mWin2Iv = 0x7f090ddd;
    public static final int mWinBTv = 0x7f090dde;
    public static final int mWinHead1 = 0x7f090ddf;
    public static final int mWinHead2 = 0x7f090de0;
    public static final int mWinIv = 0x7f090de1;
    public static final int mWinLayout = 0x7f090de2;
    public static final int mWinName1 = 0x7f090de3;
    public static final int mWinName2 = 0x7f090de4;
    public static final int mWinScore = 0x7f090de5;
    public static final int mWinText1 = 0x7f090de6;
    public static final int mWinText2 = 0x7f090de7;
    public static final int mWinTv = 0x7f090de8;
    public static final int mWinType1 = 0x7f090de9;
    public static final int mWinType2 = 0x7f090dea;
    public static final int mXLightIv = 0x7f090deb;
    public static final int mYSTransparentView = 0x7f090dec;
    public static final int mYear = 0x7f090ded;
    /**
     * magical follows every name made of "m" plus an uppercase letter, because lowercase 'a'
     * (0x61) is above 'Y' (0x59). The rest of the table consists of names whose second character
     * is lowercase.
     */
    public static final int magical = 0x7f090dee;
    public static final int maiBoxEffectText = 0x7f090def;
    public static final int mainContent = 0x7f090df0;
    public static final int mainPager = 0x7f090df1;
    public static final int mainViewpager = 0x7f090df2;
    public static final int marquee = 0x7f090df3;
    public static final int masked = 0x7f090df4;
    /**
     * match_constraint and match_parent come before the material_ ids because 'c' precedes 'e' in
     * the fifth character. Between the two of them, 'c' before 'p' decides the order.
     */
    public static final int match_constraint = 0x7f090df5;
    public static final int match_parent = 0x7f090df6;
    /**
     * A name that is a prefix of another sorts first. So material_clock_display (0x7f090df7) comes
     * directly before material_clock_display_and_toggle (0x7f090df8).
     */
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
    /**
     * matrix follows the last material_ id because 'r' comes after 'e' in the fifth character. It
     * also ends the run of names beginning "ma".
     */
    public static final int matrix = 0x7f090e0b;
    /**
     * The mdtp_ ids start at 0x7f090e0c, after every "ma" name, because 'd' follows 'a'. Within
     * the run, mdtp_hour_space precedes mdtp_hours because '_' (0x5f) is below 's' (0x73), while
     * mdtp_minutes precedes mdtp_minutes_space because it is a prefix of it.
     */
    public static final int mdtp_am_label = 0x7f090e0c;
    public static final int mdtp_ampm_layout = 0x7f090e0d;
    public static final int mdtp_animator = 0x7f090e0e;
    public static final int mdtp_cancel = 0x7f090e0f;
    public static final int mdtp_center_view = 0x7f090e10;
    public static final int mdtp_date_picker_day = 0x7f090e11;
    public static final int mdtp_date_picker_header = 0x7f090e12;
    public static final int mdtp_date_picker_month = 0x7f090e13;
    public static final int mdtp_date_picker_month_and_day = 0x7f090e14;
    public static final int mdtp_date_picker_year = 0x7f090e15;
    public static final int mdtp_day_picker_selected_date_layout = 0x7f090e16;
    public static final int mdtp_done_background = 0x7f090e17;
    public static final int mdtp_hour_space = 0x7f090e18;
    public static final int mdtp_hours = 0x7f090e19;
    public static final int mdtp_minutes = 0x7f090e1a;
    public static final int mdtp_minutes_space = 0x7f090e1b;
    public static final int mdtp_month_text_view = 0x7f090e1c;
    public static final int mdtp_ok = 0x7f090e1d;
    public static final int mdtp_pager = 0x7f090e1e;
    public static final int mdtp_pm_label = 0x7f090e1f;
    public static final int mdtp_seconds = 0x7f090e20;
    public static final int mdtp_seconds_space = 0x7f090e21;
    /**
     * This is the highest value, 0x7f090e22, or 2131299874 in decimal. It is exactly 456 above
     * mSuperQueenIcon2, which confirms that all 457 fields hold distinct values with no gaps or
     * repeats.
     */
    public static final int mdtp_separator = 0x7f090e22;
}

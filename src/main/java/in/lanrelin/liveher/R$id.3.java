package in.lanrelin.liveher;

/**
 * Holds 426 public static final int fields and nothing else, and the class is final. Each field is
 * a compile-time constant, so any class compiled against it copies the value into its own code. If
 * a value here changes, every class that uses that field must be recompiled, or it keeps using the
 * old number.
 */
public final class R$id {
  /**
   * The values go up by exactly one per field, in declaration order, from 0x7f0911c9 here to
   * 0x7f091372 on the last field. That gives 0x372 - 0x1c9 + 1 = 426 values, one per field, all
   * distinct. For example, txtBubbleItemUse is 0x7f0911c9 and the next field, txtBuy, is
   * 0x7f0911ca. Because no two fields share a value, code that compares an int against these
   * constants picks out exactly one field.
   */
  public static final int txtBubbleItemUse=0x7f0911c9;
  /**
   * Fields are sorted by name in plain character-code order, so capitals sort before lower-case
   * letters. For example, txtDialogRechargeTips comes before txtDialogradioMale because 'R' (0x52)
   * is lower than 'r' (0x72). The numbering follows that same order, so a new field placed by name
   * would shift the value of every field after it.
   */
  public static final int txtBuy=0x7f0911ca;
  public static final int txtCancel=0x7f0911cb;
  public static final int txtCancelTop=0x7f0911cc;
  public static final int txtCartonanimEnteredtheroom=0x7f0911cd;
  public static final int txtCartonanimSname=0x7f0911ce;
  public static final int txtChatAddfriend=0x7f0911cf;
  public static final int txtChatContent=0x7f0911d0;
  public static final int txtChatInterceptTips=0x7f0911d1;
  public static final int txtChatItemBest=0x7f0911d2;
  public static final int txtChatItemContent=0x7f0911d3;
  public static final int txtChatItemGiftNums=0x7f0911d4;
  public static final int txtChatItemGiftResend=0x7f0911d5;
  public static final int txtChatItemStime=0x7f0911d6;
  public static final int txtChatItemVoiceContent=0x7f0911d7;
  public static final int txtChatItemVoiceTime=0x7f0911d8;
  /**
   * The txtChatSettings fields run as one block of eight consecutive values, 0x7f0911d9 through
   * 0x7f0911e0. Their names are used exactly as spelled, including txtChatSettingsReprot, since a
   * reference by any other spelling would not compile.
   */
  public static final int txtChatSettingsBlock=0x7f0911d9;
  public static final int txtChatSettingsClear=0x7f0911da;
  public static final int txtChatSettingsDelete=0x7f0911db;
  public static final int txtChatSettingsInterceptTitle=0x7f0911dc;
  public static final int txtChatSettingsName=0x7f0911dd;
  public static final int txtChatSettingsReprot=0x7f0911de;
  public static final int txtChatSettingsSetChat=0x7f0911df;
  public static final int txtChatSettingsStickychatTitle=0x7f0911e0;
  public static final int txtChatThemeSel=0x7f0911e1;
  public static final int txtClaim=0x7f0911e2;
  public static final int txtClaimedName=0x7f0911e3;
  public static final int txtClaimedOk=0x7f0911e4;
  public static final int txtClaimedTips=0x7f0911e5;
  public static final int txtClaimedTitle=0x7f0911e6;
  public static final int txtClean=0x7f0911e7;
  public static final int txtClickChat=0x7f0911e8;
  public static final int txtClose=0x7f0911e9;
  public static final int txtCode=0x7f0911ea;
  public static final int txtComing=0x7f0911eb;
  public static final int txtComingHolder=0x7f0911ec;
  public static final int txtComingMore=0x7f0911ed;
  public static final int txtComment=0x7f0911ee;
  public static final int txtCommentName1=0x7f0911ef;
  public static final int txtCommentName2=0x7f0911f0;
  public static final int txtCommentName3=0x7f0911f1;
  public static final int txtCommonMsg=0x7f0911f2;
  public static final int txtCommonName=0x7f0911f3;
  public static final int txtCommonTime=0x7f0911f4;
  public static final int txtComuseAnnounce=0x7f0911f5;
  public static final int txtComuseDiamonds=0x7f0911f6;
  public static final int txtComuseName=0x7f0911f7;
  public static final int txtComuseOnline=0x7f0911f8;
  public static final int txtComuseTag=0x7f0911f9;
  public static final int txtConfirm=0x7f0911fa;
  public static final int txtCongratulations=0x7f0911fb;
  public static final int txtConst=0x7f0911fc;
  public static final int txtContact=0x7f0911fd;
  public static final int txtContent=0x7f0911fe;
  /**
   * Numbered suffixes such as txtContent1 to txtContent5 are separate fields, not an array. Their
   * values are consecutive only because of the sort order: txtContent1 is 0x7f0911ff and
   * txtContent5 is 0x7f091203. Code that steps from one to the next by adding one would break if a
   * field were added whose name sorts between them.
   */
  public static final int txtContent1=0x7f0911ff;
  /**
   * The low byte rolls over here, from 0x7f0911ff on txtContent1 to 0x7f091200 on txtContent2. The
   * rule of adding one per field still holds across the carry into the next byte.
   */
  public static final int txtContent2=0x7f091200;
  public static final int txtContent3=0x7f091201;
  public static final int txtContent4=0x7f091202;
  public static final int txtContent5=0x7f091203;
  public static final int txtCopy=0x7f091204;
  public static final int txtCount=0x7f091205;
  public static final int txtCountries=0x7f091206;
  public static final int txtCountriesHolder=0x7f091207;
  public static final int txtCountry=0x7f091208;
  public static final int txtCreate=0x7f091209;
  public static final int txtCreateFeeNum=0x7f09120a;
  public static final int txtCreatorJoin=0x7f09120b;
  public static final int txtCreatorpkSelectpkgift=0x7f09120c;
  public static final int txtCreatorpkSelectpktimes=0x7f09120d;
  public static final int txtCroomAnnounceNums=0x7f09120e;
  public static final int txtCroomItemTitle=0x7f09120f;
  public static final int txtCumulative=0x7f091210;
  public static final int txtDay=0x7f091211;
  public static final int txtDelete=0x7f091212;
  public static final int txtDeleteAccountCancel=0x7f091213;
  public static final int txtDeleteAccountDelete=0x7f091214;
  public static final int txtDeleteAccountTips=0x7f091215;
  public static final int txtDes=0x7f091216;
  public static final int txtDes1=0x7f091217;
  public static final int txtDes2=0x7f091218;
  public static final int txtDes3=0x7f091219;
  public static final int txtDesc=0x7f09121a;
  public static final int txtDetails=0x7f09121b;
  public static final int txtDialogRechargeGoTo=0x7f09121c;
  public static final int txtDialogRechargeTips=0x7f09121d;
  public static final int txtDialogradioMale=0x7f09121e;
  public static final int txtDiamond=0x7f09121f;
  public static final int txtDiamond1=0x7f091220;
  public static final int txtDiamond2=0x7f091221;
  public static final int txtDiamond3=0x7f091222;
  public static final int txtDiamondQuantity=0x7f091223;
  public static final int txtDiamondTips=0x7f091224;
  /**
   * txtDiceDiamond1 to txtDiceDiamond4 take 0x7f091225 to 0x7f091228. The fields that follow,
   * txtDicePre, txtDiceTime, txtDiceWinDiamond and txtDiceWinTitle, continue straight on from
   * 0x7f091229, because all of them share the txtDice prefix in the sort.
   */
  public static final int txtDiceDiamond1=0x7f091225;
  public static final int txtDiceDiamond2=0x7f091226;
  public static final int txtDiceDiamond3=0x7f091227;
  public static final int txtDiceDiamond4=0x7f091228;
  public static final int txtDicePre=0x7f091229;
  public static final int txtDiceTime=0x7f09122a;
  public static final int txtDiceWinDiamond=0x7f09122b;
  public static final int txtDiceWinTitle=0x7f09122c;
  public static final int txtDoll=0x7f09122d;
  /**
   * The txtDomino fields form a set that is largely mirrored by the txtJackaroo and txtMonster
   * fields: Create, CreateFeeNum, JoinBtn, JoinFeeNum, JoinTitle, OverTitle, PlayCurrencyNum, and
   * the five Setting fields. Each copy has its own value, so a lookup by a Domino field never
   * matches the matching Jackaroo or Monster field. The sets are not identical. txtDomino alone
   * has JoinFee but lacks Cancel and Ok, while txtMonster has CreateTitle, which txtJackaroo
   * lacks.
   */
  public static final int txtDominoClose=0x7f09122e;
  public static final int txtDominoCreate=0x7f09122f;
  public static final int txtDominoCreateFeeNum=0x7f091230;
  public static final int txtDominoCreateTitle=0x7f091231;
  public static final int txtDominoJoinBtn=0x7f091232;
  public static final int txtDominoJoinFee=0x7f091233;
  public static final int txtDominoJoinFeeNum=0x7f091234;
  public static final int txtDominoJoinTitle=0x7f091235;
  public static final int txtDominoOverTitle=0x7f091236;
  public static final int txtDominoPlayCurrencyNum=0x7f091237;
  /**
   * The five txtDominoSetting fields (Admin, Btn, Everyone, Member, Owner) take 0x7f091238 to
   * 0x7f09123c, in alphabetical order rather than in any order of rank.
   */
  public static final int txtDominoSettingAdmin=0x7f091238;
  public static final int txtDominoSettingBtn=0x7f091239;
  public static final int txtDominoSettingEveryone=0x7f09123a;
  public static final int txtDominoSettingMember=0x7f09123b;
  public static final int txtDominoSettingOwner=0x7f09123c;
  public static final int txtDone=0x7f09123d;
  public static final int txtEachFollowFirendsOk=0x7f09123e;
  public static final int txtEachFollowFirendsTips=0x7f09123f;
  public static final int txtEdit=0x7f091240;
  public static final int txtEditLabelChose=0x7f091241;
  public static final int txtEditLabelClose=0x7f091242;
  public static final int txtEditLabelDone=0x7f091243;
  public static final int txtEditLabelSelect=0x7f091244;
  public static final int txtEditNameClose=0x7f091245;
  public static final int txtEditNameDone=0x7f091246;
  public static final int txtEditNameName=0x7f091247;
  public static final int txtEmailloginForgetpwd=0x7f091248;
  public static final int txtEmailloginLogin=0x7f091249;
  public static final int txtEmailloginSignup=0x7f09124a;
  public static final int txtEmailsignupLogin=0x7f09124b;
  public static final int txtEmailsignupNext=0x7f09124c;
  public static final int txtEmailverifyGoemail=0x7f09124d;
  public static final int txtEmailverifyLogin=0x7f09124e;
  public static final int txtEmailverifyNext=0x7f09124f;
  public static final int txtEmailverifyTips=0x7f091250;
  public static final int txtEmpty=0x7f091251;
  public static final int txtEmptyTips=0x7f091252;
  public static final int txtEn=0x7f091253;
  public static final int txtEnd=0x7f091254;
  public static final int txtEnterMsg=0x7f091255;
  public static final int txtEnterTips=0x7f091256;
  public static final int txtEventDesc=0x7f091257;
  public static final int txtEventEndTips=0x7f091258;
  public static final int txtEventName=0x7f091259;
  public static final int txtEventsTime=0x7f09125a;
  public static final int txtEventsTitle=0x7f09125b;
  public static final int txtEveryone=0x7f09125c;
  public static final int txtExchangeCoinsItemCoins=0x7f09125d;
  public static final int txtExchangeCoinsItemDiamonds=0x7f09125e;
  public static final int txtExchangeCoinsItemExchange=0x7f09125f;
  public static final int txtExp=0x7f091260;
  public static final int txtFamilyAnnounce=0x7f091261;
  public static final int txtFamilyDesc=0x7f091262;
  public static final int txtFamilyDevote=0x7f091263;
  public static final int txtFamilyId=0x7f091264;
  public static final int txtFamilyMember=0x7f091265;
  public static final int txtFamilyName=0x7f091266;
  /**
   * txtFee and txtFees are two separate fields with adjacent values, 0x7f091267 and 0x7f091268.
   * Since both are ints, using one where the other was meant compiles without error.
   */
  public static final int txtFee=0x7f091267;
  public static final int txtFees=0x7f091268;
  public static final int txtFillInfo=0x7f091269;
  public static final int txtFirstRechargeItemName=0x7f09126a;
  public static final int txtFirstRechargeItemNums=0x7f09126b;
  public static final int txtFollow=0x7f09126c;
  public static final int txtFollowContent=0x7f09126d;
  public static final int txtFollowTitle=0x7f09126e;
  public static final int txtForget=0x7f09126f;
  public static final int txtFree=0x7f091270;
  public static final int txtFriend=0x7f091271;
  public static final int txtGameTitle=0x7f091272;
  public static final int txtGamedialogAgree=0x7f091273;
  public static final int txtGamedialogCancel=0x7f091274;
  public static final int txtGamedialogContent=0x7f091275;
  public static final int txtGender=0x7f091276;
  public static final int txtGet=0x7f091277;
  public static final int txtGif=0x7f091278;
  public static final int txtGift=0x7f091279;
  /**
   * txtGift1 to txtGift4 sort before txtGiftFirst and txtGiftInfo1, because digits have lower
   * character codes than letters. That is why the numbered fields take the lower values,
   * 0x7f09127a to 0x7f09127d.
   */
  public static final int txtGift1=0x7f09127a;
  public static final int txtGift2=0x7f09127b;
  public static final int txtGift3=0x7f09127c;
  public static final int txtGift4=0x7f09127d;
  public static final int txtGiftFirst=0x7f09127e;
  public static final int txtGiftInfo1=0x7f09127f;
  public static final int txtGiftInfo2=0x7f091280;
  public static final int txtGiftInfo3=0x7f091281;
  public static final int txtGiftName=0x7f091282;
  public static final int txtGiftNum=0x7f091283;
  public static final int txtGiftText=0x7f091284;
  /**
   * txtGifted comes after txtGiftText because 'T' (0x54) sorts before 'e' (0x65). It is followed
   * by the txtGiftpanel block because 'e' sorts before 'p'.
   */
  public static final int txtGifted=0x7f091285;
  /**
   * The txtGiftpanel fields run as one block of thirteen values, 0x7f091286 through 0x7f091292.
   */
  public static final int txtGiftpanelAllMic=0x7f091286;
  public static final int txtGiftpanelDiamonds=0x7f091287;
  public static final int txtGiftpanelEmpty=0x7f091288;
  public static final int txtGiftpanelEveryone=0x7f091289;
  public static final int txtGiftpanelItemName=0x7f09128a;
  public static final int txtGiftpanelItemNew=0x7f09128b;
  public static final int txtGiftpanelItemPrice=0x7f09128c;
  public static final int txtGiftpanelItemVip=0x7f09128d;
  public static final int txtGiftpanelRetry=0x7f09128e;
  public static final int txtGiftpanelSendNums=0x7f09128f;
  public static final int txtGiftpanelSending=0x7f091290;
  public static final int txtGiftpanelSendpeopleTag=0x7f091291;
  public static final int txtGiftpanelTabTitle=0x7f091292;
  public static final int txtGo=0x7f091293;
  public static final int txtGoAnim=0x7f091294;
  public static final int txtGoTaskCenter=0x7f091295;
  public static final int txtGold=0x7f091296;
  public static final int txtGot=0x7f091297;
  public static final int txtGotIt1=0x7f091298;
  public static final int txtGotIt2=0x7f091299;
  public static final int txtGpMsgReply=0x7f09129a;
  public static final int txtGuidSend=0x7f09129b;
  public static final int txtHead=0x7f09129c;
  public static final int txtHi=0x7f09129d;
  public static final int txtHomepageCountry=0x7f09129e;
  public static final int txtHomepageFollowers=0x7f09129f;
  public static final int txtHomepageFollowersnums=0x7f0912a0;
  public static final int txtHomepageFollowing=0x7f0912a1;
  public static final int txtHomepageFollowingnums=0x7f0912a2;
  public static final int txtHomepageId=0x7f0912a3;
  public static final int txtHomepageName=0x7f0912a4;
  public static final int txtHomepageSent=0x7f0912a5;
  public static final int txtId=0x7f0912a6;
  public static final int txtId1=0x7f0912a7;
  public static final int txtId2=0x7f0912a8;
  public static final int txtId3=0x7f0912a9;
  public static final int txtIndex=0x7f0912aa;
  public static final int txtIndicator=0x7f0912ab;
  public static final int txtInfo=0x7f0912ac;
  public static final int txtInfoMuteMic=0x7f0912ad;
  public static final int txtInfoprefectBrithday=0x7f0912ae;
  public static final int txtInst1=0x7f0912af;
  public static final int txtInst2=0x7f0912b0;
  public static final int txtIntimacy=0x7f0912b1;
  public static final int txtInviteText=0x7f0912b2;
  public static final int txtInvitedialogInvite=0x7f0912b3;
  public static final int txtInvitedialogSearch=0x7f0912b4;
  public static final int txtInvitedialogTitle=0x7f0912b5;
  public static final int txtInvitefirendItemName=0x7f0912b6;
  public static final int txtItemChoseTag=0x7f0912b7;
  public static final int txtItemGameOverCoins=0x7f0912b8;
  public static final int txtItemGameOverName=0x7f0912b9;
  /**
   * The txtJackaroo fields take 0x7f0912ba through 0x7f0912c9. They include Cancel and Ok, which
   * the txtDomino set lacks, but they have no CreateTitle.
   */
  public static final int txtJackarooCancel=0x7f0912ba;
  public static final int txtJackarooClose=0x7f0912bb;
  public static final int txtJackarooCreate=0x7f0912bc;
  public static final int txtJackarooCreateFeeNum=0x7f0912bd;
  public static final int txtJackarooJoinBtn=0x7f0912be;
  public static final int txtJackarooJoinFee=0x7f0912bf;
  public static final int txtJackarooJoinFeeNum=0x7f0912c0;
  public static final int txtJackarooJoinTitle=0x7f0912c1;
  public static final int txtJackarooOk=0x7f0912c2;
  public static final int txtJackarooOverTitle=0x7f0912c3;
  public static final int txtJackarooPlayCurrencyNum=0x7f0912c4;
  public static final int txtJackarooSettingAdmin=0x7f0912c5;
  public static final int txtJackarooSettingBtn=0x7f0912c6;
  public static final int txtJackarooSettingEveryone=0x7f0912c7;
  public static final int txtJackarooSettingMember=0x7f0912c8;
  public static final int txtJackarooSettingOwner=0x7f0912c9;
  /**
   * The generic fields txtJoin, txtJoinBtn, txtJoinFee, txtJoinFeeNum, txtJoinMember and
   * txtJoinText are distinct from the prefixed versions, such as txtDominoJoinBtn. Each name has
   * its own value, so a shared name without a prefix matches none of the prefixed ones.
   */
  public static final int txtJoin=0x7f0912ca;
  public static final int txtJoinBtn=0x7f0912cb;
  public static final int txtJoinFee=0x7f0912cc;
  public static final int txtJoinFeeNum=0x7f0912cd;
  public static final int txtJoinMember=0x7f0912ce;
  public static final int txtJoinText=0x7f0912cf;
  public static final int txtLabel=0x7f0912d0;
  public static final int txtLater=0x7f0912d1;
  public static final int txtLeaveTheMic=0x7f0912d2;
  public static final int txtLeaveTheMute=0x7f0912d3;
  public static final int txtLevel=0x7f0912d4;
  public static final int txtLevelChatBubbleItemTitle=0x7f0912d5;
  public static final int txtLevelExp=0x7f0912d6;
  public static final int txtLevelInterest=0x7f0912d7;
  public static final int txtLevelNext=0x7f0912d8;
  /**
   * txtLevelNext and txtLevelNext2 are adjacent, 0x7f0912d8 and 0x7f0912d9. They are followed by
   * txtLevelNow, because "Next2" sorts before "Now".
   */
  public static final int txtLevelNext2=0x7f0912d9;
  public static final int txtLevelNow=0x7f0912da;
  public static final int txtLevelUpgrade=0x7f0912db;
  public static final int txtLevelbadgeGoToWear=0x7f0912dc;
  public static final int txtLevelbadgeGoUseIt=0x7f0912dd;
  public static final int txtLevelbadgeItemTitle=0x7f0912de;
  public static final int txtLevelupAchievement=0x7f0912df;
  public static final int txtLevelupCongratulations=0x7f0912e0;
  public static final int txtLevelupIknow=0x7f0912e1;
  public static final int txtLevelupLevelValue=0x7f0912e2;
  public static final int txtLevelupLevelrights=0x7f0912e3;
  public static final int txtLevelupViewLevel=0x7f0912e4;
  public static final int txtLike=0x7f0912e5;
  public static final int txtLikeCount=0x7f0912e6;
  public static final int txtLikeItemAbout=0x7f0912e7;
  public static final int txtLikeItemMsg=0x7f0912e8;
  public static final int txtLikeItemTime=0x7f0912e9;
  public static final int txtLikesItemName=0x7f0912ea;
  public static final int txtLikesName=0x7f0912eb;
  public static final int txtLink=0x7f0912ec;
  public static final int txtLinkCopy=0x7f0912ed;
  public static final int txtLinkTitle=0x7f0912ee;
  public static final int txtLive=0x7f0912ef;
  public static final int txtLiveText=0x7f0912f0;
  public static final int txtLiveVideoTips=0x7f0912f1;
  public static final int txtLoading=0x7f0912f2;
  public static final int txtLockText=0x7f0912f3;
  public static final int txtLockTheMic=0x7f0912f4;
  public static final int txtLoginPolicy=0x7f0912f5;
  public static final int txtLuckyNumberBottom=0x7f0912f6;
  public static final int txtLuckyNumberTop=0x7f0912f7;
  public static final int txtLuckyboxReviceanimMsg=0x7f0912f8;
  public static final int txtLuckyboxReviceanimName=0x7f0912f9;
  public static final int txtLuckygiftRewardCongr=0x7f0912fa;
  public static final int txtLuckygiftRewardGostore=0x7f0912fb;
  public static final int txtLuckygiftRewardItemValue=0x7f0912fc;
  public static final int txtLuckygiftRewardOk=0x7f0912fd;
  public static final int txtLuckywheelResultClose=0x7f0912fe;
  /**
   * txtLuckywheelResultCloseS comes right after txtLuckywheelResultClose because a name sorts
   * before any longer name that starts with it. The low byte rolls over again just after this
   * field: it holds 0x7f0912ff and the next field holds 0x7f091300.
   */
  public static final int txtLuckywheelResultCloseS=0x7f0912ff;
  public static final int txtLuckywheelResultName=0x7f091300;
  public static final int txtLuckywheelResultPlayagain=0x7f091301;
  public static final int txtLuckywheelResultWinDiamonds=0x7f091302;
  /**
   * The txtLudo fields take 0x7f091303 through 0x7f09131b. txtLung then follows at 0x7f09131c
   * because "Lud" sorts before "Lun".
   */
  public static final int txtLudoCreate=0x7f091303;
  public static final int txtLudoCreateSettingsConfirm=0x7f091304;
  public static final int txtLudoFee=0x7f091305;
  public static final int txtLudoFeeValue=0x7f091306;
  public static final int txtLudoGameOverClose=0x7f091307;
  public static final int txtLudoGameOverResult=0x7f091308;
  public static final int txtLudoIntroductionCancel=0x7f091309;
  public static final int txtLudoIntroductionOk=0x7f09130a;
  public static final int txtLudoIntroductionQuit=0x7f09130b;
  public static final int txtLudoJoinFee=0x7f09130c;
  public static final int txtLudoJoinFeeValue=0x7f09130d;
  public static final int txtLudoJoinMode=0x7f09130e;
  public static final int txtLudoJoinPlayers=0x7f09130f;
  public static final int txtLudoJoinType=0x7f091310;
  public static final int txtLudoMode=0x7f091311;
  public static final int txtLudoPlayCurrency=0x7f091312;
  public static final int txtLudoQuitTips=0x7f091313;
  /**
   * The txtLudoSelectMode fields are listed in this order: txtLudoSelectMode, then Mode, Ok,
   * Special and Token. The bare name comes first because it is a prefix of the others.
   */
  public static final int txtLudoSelectMode=0x7f091314;
  public static final int txtLudoSelectModeMode=0x7f091315;
  public static final int txtLudoSelectModeOk=0x7f091316;
  public static final int txtLudoSelectModeSpecial=0x7f091317;
  public static final int txtLudoSelectModeToken=0x7f091318;
  public static final int txtLudoSquare=0x7f091319;
  public static final int txtLudoStartJoinWaiting=0x7f09131a;
  public static final int txtLudoType=0x7f09131b;
  public static final int txtLung=0x7f09131c;
  public static final int txtMainpartyTabTitle=0x7f09131d;
  /**
   * The txtMe fields come before txtMember because capitals sort before lower case. For example,
   * txtMeVisitorsNums is 0x7f091329 and txtMember is 0x7f09132a, since 'V' (0x56) sorts before 'm'
   * (0x6d).
   */
  public static final int txtMeCoins=0x7f09131e;
  public static final int txtMeDiamonds=0x7f09131f;
  public static final int txtMeFollowerNums=0x7f091320;
  public static final int txtMeFollowers=0x7f091321;
  public static final int txtMeFollowing=0x7f091322;
  public static final int txtMeFollowingNums=0x7f091323;
  public static final int txtMeFriendNums=0x7f091324;
  public static final int txtMeFriends=0x7f091325;
  public static final int txtMeId=0x7f091326;
  public static final int txtMeName=0x7f091327;
  public static final int txtMeVisitors=0x7f091328;
  public static final int txtMeVisitorsNums=0x7f091329;
  /**
   * The txtMember fields take 0x7f09132a through 0x7f091335, with txtMembers last.
   * txtMemberListAdmin and txtMemberAdmin are separate fields with different values.
   */
  public static final int txtMember=0x7f09132a;
  public static final int txtMemberAdmin=0x7f09132b;
  public static final int txtMemberItemName=0x7f09132c;
  public static final int txtMemberItemRank=0x7f09132d;
  public static final int txtMemberListAdmin=0x7f09132e;
  public static final int txtMemberListRemove=0x7f09132f;
  public static final int txtMemberNum=0x7f091330;
  public static final int txtMemberRemove=0x7f091331;
  public static final int txtMemberTips=0x7f091332;
  public static final int txtMemberTitle=0x7f091333;
  public static final int txtMemberVice=0x7f091334;
  public static final int txtMembers=0x7f091335;
  public static final int txtMenu=0x7f091336;
  public static final int txtMenuName=0x7f091337;
  public static final int txtMessage=0x7f091338;
  public static final int txtMic=0x7f091339;
  public static final int txtMicframeHelpTitle=0x7f09133a;
  public static final int txtMicframeListEmptyGo=0x7f09133b;
  public static final int txtMicframeListEmptyTips=0x7f09133c;
  public static final int txtMomentsComment=0x7f09133d;
  public static final int txtMomentsContent=0x7f09133e;
  public static final int txtMomentsLike=0x7f09133f;
  public static final int txtMomentsRepost=0x7f091340;
  /**
   * The txtMonster fields take 0x7f091341 through 0x7f091350. This set covers the whole
   * txtJackaroo set of names and also includes CreateTitle.
   */
  public static final int txtMonsterCancel=0x7f091341;
  public static final int txtMonsterClose=0x7f091342;
  public static final int txtMonsterCreate=0x7f091343;
  public static final int txtMonsterCreateFeeNum=0x7f091344;
  public static final int txtMonsterCreateTitle=0x7f091345;
  public static final int txtMonsterJoinBtn=0x7f091346;
  public static final int txtMonsterJoinFeeNum=0x7f091347;
  public static final int txtMonsterJoinTitle=0x7f091348;
  public static final int txtMonsterOk=0x7f091349;
  public static final int txtMonsterOverTitle=0x7f09134a;
  public static final int txtMonsterPlayCurrencyNum=0x7f09134b;
  public static final int txtMonsterSettingAdmin=0x7f09134c;
  public static final int txtMonsterSettingBtn=0x7f09134d;
  public static final int txtMonsterSettingEveryone=0x7f09134e;
  public static final int txtMonsterSettingMember=0x7f09134f;
  public static final int txtMonsterSettingOwner=0x7f091350;
  public static final int txtMore=0x7f091351;
  public static final int txtMsg=0x7f091352;
  public static final int txtMsgHeaderNewMatch=0x7f091353;
  public static final int txtMsgItemMsgContent=0x7f091354;
  public static final int txtMsgItemName=0x7f091355;
  public static final int txtMsgItemTime=0x7f091356;
  public static final int txtMusicAdd=0x7f091357;
  public static final int txtMusicEdit=0x7f091358;
  public static final int txtMusicTime=0x7f091359;
  public static final int txtMusicTotal=0x7f09135a;
  public static final int txtMyCountry=0x7f09135b;
  public static final int txtMyCountryHolder=0x7f09135c;
  public static final int txtMyGiftItemNums=0x7f09135d;
  public static final int txtMyName=0x7f09135e;
  public static final int txtMylevelActivityValue=0x7f09135f;
  public static final int txtMylevelActivityValueShow=0x7f091360;
  /**
   * txtMylevelBadgeLeve2 and txtMylevelBadgeLeve3 sort before txtMylevelBadgeLevel because '2' and
   * '3' have lower codes than 'l'. That is why the field with the 2 in its name holds the lowest
   * of the three values, 0x7f091361.
   */
  public static final int txtMylevelBadgeLeve2=0x7f091361;
  public static final int txtMylevelBadgeLeve3=0x7f091362;
  public static final int txtMylevelBadgeLevel=0x7f091363;
  public static final int txtMylevelBadgePreview1=0x7f091364;
  public static final int txtMylevelBadgePreview2=0x7f091365;
  public static final int txtMylevelBadgePreview3=0x7f091366;
  /**
   * The same sort places txtMylevelBubbleLeve2 at 0x7f091367 and txtMylevelBubbleLeve3 at
   * 0x7f091368, before txtMylevelBubbleLevel at 0x7f091369.
   */
  public static final int txtMylevelBubbleLeve2=0x7f091367;
  public static final int txtMylevelBubbleLeve3=0x7f091368;
  public static final int txtMylevelBubbleLevel=0x7f091369;
  public static final int txtMylevelBubblePreview1=0x7f09136a;
  public static final int txtMylevelBubblePreview2=0x7f09136b;
  public static final int txtMylevelBubblePreview3=0x7f09136c;
  public static final int txtMylevelCharmValue=0x7f09136d;
  public static final int txtMylevelCharmValueShow=0x7f09136e;
  public static final int txtMylevelCurrentLevel=0x7f09136f;
  public static final int txtMylevelCurrentLevel2=0x7f091370;
  public static final int txtMylevelExclusive=0x7f091371;
  /**
   * This field holds the highest value, 0x7f091372. A field whose name sorts after
   * txtMylevelLevelBadge would take the next value up.
   */
  public static final int txtMylevelLevelBadge=0x7f091372;
}

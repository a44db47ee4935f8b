/*
 * Translates room events arriving through the RoomUiChangeCallback interface into state changes on
 * a RoomViewModel. Most handlers copy the current value of the view model's _uiStateFlow with a
 * few fields replaced, using update so each change is made against the latest state. Mic-apply
 * handlers write to mApplyMicChangeFlow and mApplyMicListFlow instead. Broadcast payloads become
 * BaseInfo subclasses or ZegoRoomMessage entries and are passed to addRoomBroadcast or
 * addRoomMessage. Many handlers read room, role and mic flags from the shared RoomBizV2.instance
 * when the event arrives, so their output depends on that singleton already holding current
 * values.
 */
package `in`.lanrelin.liveher.live.newroom

import com.qualebex.proto.BrarimexProtoRoom.ActivityBroadcastMessage
import com.qualebex.proto.BrarimexProtoRoom.EnterRoomMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyGiftBroadcastMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomOptMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomHotDevoteChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomVoteMessage
import `in`.lanrelin.liveher.model.response.toVoteResponse
import `in`.lanrelin.liveher.gift_anim.model.ReceiveInfo
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKStartNotifyMessage
import com.sq.live.video.model.Video
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ConquerBean
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo
import `in`.lanrelin.liveher.room_broadcast.model.LotteryInfo
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo
import `in`.lanrelin.liveher.room_broadcast.model.LuckyGiftInfo2
import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo
import `in`.lanrelin.liveher.room_broadcast.model.PkStartNotifyInfo
import `in`.lanrelin.liveher.room_broadcast.model.RoomActivityRank
import `in`.lanrelin.liveher.room_broadcast.model.toVipActiveInfo
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.flow.update

class RoomUiChangeCallbackImpl(private val viewModel: RoomViewModel) : RoomUiChangeCallback {

    /**
     * Rebuilds mic state from the full seat list. isProhibitSpeech is true when no seat has mute
     * equal to 0, which includes an empty list: mutes [1, 1] give true, and [1, 0] give false. The
     * owner id falls back to an empty string when no room info is loaded.
     */
    override fun onMicChangeRoomMessage(beans: List<RoomMicInfoBean>) {
        val mRoomInfo = RoomBizV2.instance.mRoomInfo
        viewModel._uiStateFlow.update {
            it.copy(
                mRoomMic = RoomViewModel.RoomMicChange(
                    beans,
                    mRoomOwnerId = mRoomInfo?.roomOwner?.aid ?: ""
                ),
                isMicStatus = RoomBizV2.instance.mEnableMic,
                isProhibitSpeech = beans.filter { it.mute == 0 }.isEmpty()
            )
        }
    }

    override fun onRoomInfoChangeMessage(mBgUrl: String, mRoomName: String, mRoomHead: String) {
        viewModel._uiStateFlow.update {
            it.copy(
                mRoomName = mRoomName,
                mRoomHead = mRoomHead,
                mRoomBgUrl = mBgUrl
            )
        }
    }

    override fun onGiftEffectRoomMessage(bean: AnimBean) {
        viewModel._uiStateFlow.update {
            // The audience count is written into the incoming bean inside the update lambda. It is
            // taken from the online-user total in the state being copied, or 0 if no online-user
            // data exists yet. Because update can rerun its lambda under concurrent writes, the
            // stored count comes from whichever attempt succeeds.
            bean.roomPeopleNum = it.mRoomOnlineUser?.mTotalNumbers ?: 0
            it.copy(
                mShowGiftAnim = bean
            )
        }
    }

    override fun onPwdChangeMessage(mRoomId: String) {
        // A password change triggers a fresh join of the same room id through the view model. The
        // arguments are passed exactly as written.
        viewModel.joinRoom(null, mRoomId, true)
    }

    override fun onUserChangeRoomMessage(bean: RoomOnlineUserBean, mUserChangeType: Int) {
        viewModel._uiStateFlow.update {
            // The online count comes from RoomBizV2.onlineNums rather than from the bean, so the
            // two can differ if the singleton is updated separately.
            it.copy(
                mRoomOnlineUser = RoomViewModel.RoomOnlineUser(
                    mUserChangeType,
                    bean,
                    onlineNums = RoomBizV2.instance.onlineNums
                ),
            )
        }
    }

    override fun onShowEmojiRoomMessage(mEmoji: Emoji) {
        viewModel._uiStateFlow.update {
            it.copy(
                mShowEmoji = mEmoji
            )
        }
    }

    override fun onEnterRoomMessage(message: EnterRoomMessage) {
        // A malformed user payload is ignored
        val json = try {
            GsonUtil.fromJson(message.content, RoomUserBean.UserJson::class.java)
        } catch (e: Exception) {
            null
        }
        // A null result from fromJson also skips the whole entrance animation. The name, level,
        // badge and rid fields come from the proto's uname and header; only the effect and carton
        // fields are read from the parsed content.
        if (json != null) {
            viewModel.showEntranceAnimRoomMsg(
                vip = message.uname.vip,
                identify = message.uname.identify,
                head = message.uname.head,
                nickname = message.uname.name,
                uid = message.header.fromUid,
                badge_list = message.uname.badgeList,
                level = message.uname.level,
                role = message.uname.role,
                rid = message.uname.rid,
                ridInfoBean = RidData(message.uname.ridInfo.rid, message.uname.ridInfo.level),
                entryEffectUrl = json.entryEffectUrl,
                small_icon = json.small_icon,
                join_carton_type = json.join_carton_type,
                source_url = json.source_url,
                source_md5 = json.source_md5,
                source_type = json.source_type,
                join_carton_id = json.join_carton_id,
                carton_times = json.carton_times
            )
        }
    }

    override fun onMicThemeChangeRoomMessage(bgUrl: String, mMicTheme: Int) {
        //改变房间麦位的主题，主要是大背景框的改变
        viewModel._uiStateFlow.update {
            // The first update clears mRoomMic to an empty RoomMicChange while setting the new
            // background and theme. The second update refills it from the cached room info. If
            // mRoomInfo is null, mic state stays empty until the next mic change message.
            it.copy(
                mRoomBgUrl = bgUrl,
                mMicTheme = mMicTheme,
                mRoomMic = RoomViewModel.RoomMicChange()
            )
        }
        RoomBizV2.instance.mRoomInfo?.let { bean ->
            viewModel._uiStateFlow.update {
                it.copy(
                    mRoomMic = RoomViewModel.RoomMicChange(
                        bean.roomMic.list,
                        mRoomOwnerId = bean.roomOwner.aid
                    )
                )
            }
        }
    }

    override fun onDismissRoomMessage() {
        // Dismissal delegates entirely to clearRoom; no fields are touched here.
        viewModel.clearRoom()
    }

    override fun onRoomMessage(message: ZegoRoomMessage) {
        viewModel.addRoomMessage(message)
    }

    override fun onRoomConquerMessage(bean: ConquerBean) {
        viewModel._uiStateFlow.update {
            it.copy(
                mOpenConquer = bean
            )
        }
    }

    override fun onRoomLevelUpMessage(level: Int) {
        viewModel._uiStateFlow.update {
            it.copy(
                roomLevel = level,
                mRoomLevel = it.mRoomLevel.copy(roomLevel = level, nextRoomLevel = level + 1),
                mRoomInfo = it.mRoomInfo.copy(roomLevel = level)
            )
        }
    }

    override fun onMicApplyChange() {
        // Nothing changes unless room info is loaded. The new-apply counter treats null as 0, so
        // null becomes 1 and 2 becomes 3. isLaunchOpn is true only when privilege is 3 and the
        // user is an admin or is not publishing.
        RoomBizV2.instance.roomInfo?.let { roomInfo ->
            viewModel.mApplyMicListFlow.update { it.copy(new = (it.new ?: 0) + 1) }
            viewModel.mApplyMicChangeFlow.update {
                it.copy(
                    isLaunchOpn = roomInfo.roomConfig.privilege == 3 && (RoomBizV2.instance.isAdmin || !RoomBizV2.instance.isPublishing),
                    isApply = RoomBizV2.instance.isMicApplying,
                    isRedDot = RoomBizV2.instance.isAdmin,
                    avatar = roomInfo.roomVisitor.firstHead,
                    applyCount = roomInfo.roomVisitor.applyCount
                )
            }
        }
    }

    override fun onClearMessage(message: ZegoRoomMessage) {
        viewModel._uiStateFlow.update {
            it.copy(
                mClearPublicMsg = RoomViewModel.RoomClearPublicMsg()
            )
        }
        // The clear marker is placed in state before the message is appended, so the clear happens
        // first and the new message is not wiped by it.
        viewModel.addRoomMessage(message)
    }

    override fun onRoleChangeRoomMessage() {
        RoomBizV2.instance.mRoomInfo?.let { info ->
            viewModel._uiStateFlow.update {
                // Tips depend on membership and follow status. A non-owner, non-member who follows
                // the room gets isShowFollowTip true and isTip2 false; one who does not follow
                // gets the reverse. isTip1 and isTip3 both equal non-membership. Report is shown
                // to owners and vice owners, and apply-anchor to everyone else.
                it.copy(
                    isShowFollowTip = !viewModel.isOwnerOrVice() && info.roomVisitor.isMember == 0
                            && info.roomVisitor.isFollowRoom != 0,
                    isTip3 = info.roomVisitor.isMember == 0,
                    isTip2 = !viewModel.isOwnerOrVice() && info.roomVisitor.isMember == 0
                            && info.roomVisitor.isFollowRoom == 0,
                    isTip1 = info.roomVisitor.isMember == 0,
                    isShowApplyAnchor = !viewModel.isOwnerOrVice(),
                    isShowReport = viewModel.isOwnerOrVice()
                )
            }
            // Unlike onMicApplyChange, isLaunchOpn here depends only on privilege being 3. The
            // avatar and apply count are reset to empty values.
            viewModel.mApplyMicChangeFlow.update {
                it.copy(
                    isLaunchOpn = info.roomConfig.privilege == 3,
                    isApply = RoomBizV2.instance.isMicApplying,
                    isRedDot = RoomBizV2.instance.isAdmin,
                    avatar = "",
                    applyCount = 0
                )
            }
        }
    }

    override fun onPicOptRoomMessage(isEnabled: Boolean) {
        viewModel._uiStateFlow.update {
            it.copy(
                isPhotoStatus = isEnabled
            )
        }
    }

    override fun onTextOptRoomMessage(message: ZegoRoomMessage, isEnabled: Boolean) {
        // When text is enabled, a new clear marker is emitted in its own update before the message
        // and status are stored. When text is disabled, only the second update runs and public
        // messages are kept.
        if (isEnabled) viewModel._uiStateFlow.update {
            it.copy(
                mClearPublicMsg = RoomViewModel.RoomClearPublicMsg()
            )
        }
        viewModel._uiStateFlow.update {
            it.copy(
                mClearPublicMsgOfEnabled = message,
                isTextStatus = isEnabled
            )
        }
    }

    override fun onVideoSwitchRoomMessage(video: Video?) {
        viewModel._uiStateFlow.update {
            it.copy(
                mShowVideo = video
            )
        }
    }

    override fun onShowRTCLoading(streamId: String, v: Boolean) {
        viewModel._uiStateFlow.update {
            // Loading entries from this path are always tagged with type 1 and keyed by the stream
            // id.
            it.copy(
                mMicLoadingInfo = RoomViewModel.RoomMicLoading(isShowLoading = v, type = 1, streamId = streamId)
            )
        }
    }

    override fun onGameRoomMessage(bean: RoomSudIconBean?, mIsRemove: Boolean) {
        viewModel._uiStateFlow.update {
            // Game banners from this path always use type 9. A null bean is passed through
            // unchanged, together with the remove flag.
            it.copy(
                mGameBanner = RoomViewModel.Roombanner(sudBean = bean, isRemove = mIsRemove, type = 9)
            )
        }
    }

    override fun addBroadcast(baseInfo: BaseInfo) {
        viewModel.addRoomBroadcast(baseInfo)
    }

    override fun onUserMonitorMsg() {
        // A monitor message forces the local user off the mic through the view model.
        viewModel.downMic()
    }

    override fun onReceiveMessage(data: Any) {
        // Dispatch is by runtime type. Any object not matched below is silently ignored.
        when (data) {
            is RoomOptMessage -> {
                //更新申请麦位的提示信息
                when (data.optType) {
                    // Opt types 2 and 3 switch launch off; 4 switches it on. Both branches clear
                    // the apply flag, avatar and count, and take the red dot from admin status.
                    // Any other optType leaves the apply state untouched.
                    2, 3 -> {
                        viewModel.mApplyMicChangeFlow.update {
                            it.copy(
                                isLaunchOpn = false,
                                isApply = false,
                                isRedDot = RoomBizV2.instance.isAdmin,
                                avatar = "",
                                applyCount = 0
                            )
                        }
                    }
                    4 -> {
                        viewModel.mApplyMicChangeFlow.update {
                            it.copy(
                                isLaunchOpn = true,
                                isApply = false,
                                isRedDot = RoomBizV2.instance.isAdmin,
                                avatar = "",
                                applyCount = 0
                            )
                        }
                    }
                }
            }
            is ActivityBroadcastMessage -> {
                //公告
                RoomActivityRank().apply {
                    // In RTL layouts the Arabic title is used; otherwise the English one.
                    title = if (SystemUtils.isRTL()) data.titleAr else data.titleEn
                    // When type is 1, name, head and rid come from the user; any other type uses
                    // the room. roomId always comes from the room info, and aid always comes from
                    // the sender uid.
                    name = if (data.type == 1) data.user.name else data.roomInfo.name
                    head = if (data.type == 1) data.user.head else data.roomInfo.head
                    rid = if (data.type == 1) data.user.ridInfo.rid else data.roomInfo.ridInfo.rid
                    rank = data.rank
                    roomId = data.roomInfo.roomId
                    aid = data.fromUid
                    typeForCheck = data.type
                }.also {
                    viewModel.addRoomBroadcast(it)
                }
            }
            // room PK progress and the PK switch go to the room screen's RoomPkController
            is com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKMessage, is com.qualebex.proto.BrarimexProtoRoom.RoomMicPKMessage,
            is com.qualebex.proto.BrarimexProtoRoom.OptPkMessage ->
                org.greenrobot.eventbus.EventBus.getDefault().post(data)
            is RoomRoomPKNotifyFriendsMessage -> {
                // gift_token is not a constructor parameter, so it is set on the built object
                // before broadcasting. The same pattern is used for the PK start notice.
                PkInitiateInfo(
                    name = data.name,
                    pid = data.pid
                ).apply { gift_token = data.giftToken }
                    .also {
                        viewModel.addRoomBroadcast(it)
                    }
            }
            is RoomRoomPKStartNotifyMessage -> {
                PkStartNotifyInfo(
                    name = data.name,
                    head = data.head,
                    room_id = data.roomId,
                    vip_level = data.vipLevel,
                    type = data.type
                ).apply { gift_token = data.giftToken }
                    .also {
                        viewModel.addRoomBroadcast(it)
                    }
            }

            is RoomLuckyGiftWinLotteryMessage -> {
                LuckyGiftInfo(
                    head = data.head,
                    name = data.name,
                    prize = if (SystemUtils.isRTL()) data.arPrize else data.prize,
                    a_type = data.aType
                ).also {
                    // An a_type of 1 goes to the broadcast banner. Any other value is serialized
                    // to JSON and added to the chat list as a message with messageType 891.
                    if (it.a_type == 1) {
                        viewModel.addRoomBroadcast(it)
                    } else {
                        ZegoRoomMessage().apply {
                            messageType = 891
                            content = GsonUtil.toJson(it)
                        }.also {
                            viewModel.addRoomMessage(it)
                        }
                    }
                }
            }
            is RoomLotteryNotifyMessage -> {
                // Fields are assigned after default construction. a_type controls the routing
                // below.
                LotteryInfo().apply {
                    head = data.head
                    name = data.name
                    url = data.url
                    a_type = data.aType
                    prize = data.prize
                    gift_token = data.giftToken
                }.also {
                    // Same split as the lucky-gift win: a_type 1 is broadcast, and everything else
                    // becomes a chat message with messageType 888 carrying the JSON form.
                    if (it.a_type == 1) {
                        viewModel.addRoomBroadcast(it)
                    } else {
                        ZegoRoomMessage().apply {
                            messageType = 888
                            content = GsonUtil.toJson(it)
                        }.also {
                            viewModel.addRoomMessage(it)
                        }
                    }
                }
            }
            is LuckyGiftBroadcastMessage -> {
                // This always goes to the broadcast path with no a_type check. The room id fills
                // the rid field, and the bean count and multiplier are copied as they arrive.
                LuckyGiftInfo2(
                    roomId = data.roomId,
                    fromName = data.fromName,
                    fromHead = data.fromHead,
                    giftIcon = data.giftIcon,
                    diamond = data.luckyGiftBeans,
                    luckyGiftTimes = data.luckyGiftTimes
                ).also {
                    viewModel.addRoomBroadcast(it)
                }
            }
            // room chat and gift extras
            is RoomGiftMessage -> onGiftEffectRoomMessage(giftAnimBean(data))
            // the open vote's count follows the push (VoteDialog.voteNumChange); an ended vote turns
            // the open vote page to its result (RoomDialogViewModel.showVoteDialog updates the open one)
            is RoomVoteMessage -> {
                org.greenrobot.eventbus.EventBus.getDefault().post(`in`.lanrelin.liveher.event.VoteNumChangeEvent(data.votingUserNum))
                (com.blankj.utilcode.util.ActivityUtils.getTopActivity() as? `in`.lanrelin.liveher.live.newroom.act.RoomBase2Activity)
                    ?.takeIf { data.status == 2 && (it.mRoomDialogViewModel.mVoteDialog ?: it.mRoomDialogViewModel.mGiftVoteDialog) != null }
                    ?.run { mRoomDialogViewModel.showVoteDialog(this, data.toVoteResponse(), supportFragmentManager) }
                viewModel.requestVoteData()
            }
            // a friend calls into his room (2214): a row over the bottom bar whose tap enters it (GatherBroadcastHolder)
            is com.qualebex.proto.BrarimexProtoRoom.RoomGatheringMessage -> viewModel.mGatherFlow.tryEmit(
                `in`.lanrelin.liveher.room_broadcast.model.GatherInfo(data.fromRoomId, data.header.fromUid, data.head, content = data.msg, vipLevel = data.vipLevel)
            )
            // my reward of the room rocket's launch (the push comes to those rewarded): the
            // launched level's rewards show (RocketAwardCollector)
            is com.qualebex.proto.BrarimexProtoRoom.RocketV2RewardMessage -> {
                `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().getRocketInfoV2(RoomBizV2.instance.roomID, { response ->
                    val launched = response.data.rocketVOList.getOrNull(data.rocketLevel - 1) ?: return@getRocketInfoV2
                    viewModel.mRocketV2Flow.value = `in`.lanrelin.liveher.model.live.RocketInfoV2(
                        response.data.nowEnergyRate, response.data.nowRocketLevel, launched.rewardList
                    )
                }, null)
            }
            // a win told to every room: its banner (WinningCommAnimViewImpl)
            is com.qualebex.proto.BrarimexProtoRoom.RoomCommonScrollMessage -> viewModel.addRoomBroadcast(
                `in`.lanrelin.liveher.room_broadcast.model.WinningCommInfo(
                    data.uid, data.prizeIcon, data.prizeTextEn, data.prizeTextAr,
                    data.highlightTextEnList, data.highlightTextArList, data.actionType, data.actionValue
                )
            )
            // a user's VIP became active: its banner over the room (VipActiveAnimViewImpl)
            is com.qualebex.proto.BrarimexProtoRoom.VipActivationMessage ->
                viewModel.addRoomBroadcast(data.toVipActiveInfo())
            // the room rocket's fuel: its icon follows (RocketIconCollector); when a level was
            // filled (updateLevel 1) the public screen tells of the launch (965, RoomRocketV2LaunchHolder)
            is com.qualebex.proto.BrarimexProtoRoom.RocketV2LaunchPlatformMessage -> {
                viewModel.mRocketV2Flow.value = `in`.lanrelin.liveher.model.live.RocketInfoV2(data.energyRate / 100f, data.rocketLevel)
                if (data.updateLevel == 1) viewModel.addRoomMessage(ZegoRoomMessage().apply {
                    messageType = 965
                    contentObj = data
                })
            }
            is com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage,
            is com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage -> viewModel.mSudGameFlow.tryEmit(data)
            // lucky games: the room screen hands them to their controllers
            is com.qualebex.proto.BrarimexProtoRoom.LuckyBoxMessage,
            is com.qualebex.proto.BrarimexProtoRoom.BigLuckBoxMessage,
            is com.qualebex.proto.BrarimexProtoRoom.LuckyWheelMessage,
            is com.qualebex.proto.BrarimexProtoRoom.TruthDareThemeMessage,
            is com.qualebex.proto.BrarimexProtoRoom.TruthordareGameMessage -> viewModel.mLuckyGameFlow.tryEmit(data)
            is RoomHotDevoteChangeMessage -> viewModel._uiStateFlow.update {
                it.copy(mRoomContributionsUIState = listOf(
                    ContributionData(2, GsonUtil.toJson(data.devoteUserListList)), ContributionData(0, data.hotRank)))
            }
        }
    }


}

/** The gift animation of a room gift push (2008), as the voice and the game room play it. */
internal fun giftAnimBean(data: RoomGiftMessage) = AnimBean().apply {
    g_gift_info.gift_id = data.gGiftInfo.giftId
    g_gift_info.gift_icon = data.gGiftInfo.giftIcon
    g_gift_info.gift_number = data.gGiftInfo.giftNumber
    g_sendInfo.uid = data.gSendInfo.uid
    g_sendInfo.name = data.gSendInfo.name
    g_sendInfo.head = data.gSendInfo.head
    data.gRecevInfoListList.forEach { r ->
        g_recevInfo_list.add(ReceiveInfo().apply { uid = r.uid; name = r.name; head = r.head })
    }
    send_type = data.sendType
    setAllMic(data.isAllMic)
    luckyGiftTimes = data.luckyGiftTimes
}

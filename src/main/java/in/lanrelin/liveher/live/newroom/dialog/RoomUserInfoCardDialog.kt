/*
 * Shows a bottom-sheet card for one room user and, for the viewer's role, a menu of moderation
 * actions on that user. The card asks the shared RoomViewModel for the user's data in init. It
 * then renders each UpdateUserInfoCard event from singleEventFlow in collectUiState: name, id,
 * frame, badges, guardians, role and rank. Each event also rebuilds the list of menu labels and
 * rebinds the more button, so the menu always uses the latest bean. Actions either call the view
 * model or RoomBizV2 directly, or open a confirming dialog first, and nearly all of them close the
 * card.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.DialogRoomUserInfoCardBinding
import `in`.lanrelin.liveher.expansion.applyFixedSizeOptions
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getSystemServiceTo
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.ProtectItem
import `in`.lanrelin.liveher.tycoon.VIPResManager2
import `in`.lanrelin.liveher.ui.act.BadgeDetailActivity
import `in`.lanrelin.liveher.ui.act.ProtectActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.state.RoomSingleEventShared
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.MicInviteDialog
import `in`.lanrelin.liveher.widget.dialog.RoomBanTextDialog
import `in`.lanrelin.liveher.widget.dialog.RoomLockDialog
import `in`.lanrelin.liveher.widget.dialog.RoomMuteDialog
import `in`.lanrelin.liveher.widget.dialog.RoomRemoveMicDialog
import `in`.lanrelin.liveher.widget.dialog.RoomRemoveUserDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card works on a single user, named by aid. All buttons are wired in init, except those whose
 * behaviour depends on the fetched bean, which are rebound per event.
 */
class RoomUserInfoCardDialog : YSBindingDialogFragment<DialogRoomUserInfoCardBinding>() {

    companion object {
        /**
         * Builds the card and stores the callbacks as plain fields through apply. Any callback not
         * passed keeps the no-op default declared below.
         */
        fun newInstanse(
            aid: String,
            onSendGiftClick: () -> Unit,
            onAtClick: () -> Unit,
            isFreeMic: () -> Boolean,
            mMicView: () -> BaseLiveView?
        ) = RoomUserInfoCardDialog().apply {
            this.aid = aid
            this.onSendGiftClick = onSendGiftClick
            this.onAtClick = onAtClick
            this.isFreeMic = isFreeMic
            this.mMicView = mMicView
        }
    }

    /**
     * Log tag used when an event for another user is dropped.
     */
    private val TAG = RoomUserInfoCardDialog::class.java.name
    /**
     * Scoped to the activity through activityViewModels, so this card shares the view model and
     * its event flow with the rest of the room screen.
     */
    private val viewModel by activityViewModels<RoomViewModel>()
    /**
     * Target user's aid. It is matched against every incoming bean, so an unset value makes the
     * card ignore all events for real users.
     */
    private var aid = ""
    private var onSendGiftClick: () -> Unit = {}
    private var onAtClick: () -> Unit = {}
    /**
     * Queried on click, not at build time, so the invite path follows the room's current free-mic
     * mode.
     */
    private var isFreeMic: () -> Boolean = { false }

    /**
     * Supplies the mic view of the shown user, or null. When it returns null, the mute and
     * lock-mic entries are left out or do nothing.
     */
    private var mMicView: () -> BaseLiveView? = { null }

    /**
     * Anchors the dialog to the bottom of the window.
     */
    override fun getGravity() = Gravity.BOTTOM

    /**
     * Inflated without a parent. Layout params therefore come from the dialog base class.
     */
    override fun onCreateViewBinding() =
        DialogRoomUserInfoCardBinding.inflate(LayoutInflater.from(requireContext()))

    @SuppressLint("SetTextI18n")
    override fun DialogRoomUserInfoCardBinding.init() {

        // Tapping the area above the card closes it.
        binding.mViewTop.setOnClickListenerDebounced {
            dismiss()
        }

        // Opens the user's home page and closes the card. The second argument is passed through
        // unchanged.
        binding.mFrameAvatar.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(aid, 600)
            dismiss()
        }

        // The gift and @ actions are delegated to the creator's callbacks; the card only closes
        // itself afterwards.
        binding.mViewSendGiftBg.setOnClickListenerDebounced {
            onSendGiftClick.invoke()
            dismiss()
        }

        binding.mImgAt.setOnClickListenerDebounced {
            onAtClick.invoke()
            dismiss()
        }

        // The toast is shown first, then the rid currently displayed by mTxtId (set by setRid in
        // collectUiState) is copied under the label "ID".
        binding.mImgCopyId.setOnClickListenerDebounced {
            toastShort(R.string.roomuserinfocarddialog_Copysuccessful)
            this.context.getSystemServiceTo<ClipboardManager>(Context.CLIPBOARD_SERVICE)
                .setPrimaryClip(ClipData.newPlainText("ID", binding.mTxtId.rid))
        }

        // Starts the fetch. The result arrives later as an UpdateUserInfoCard event on
        // singleEventFlow, not as a return value.
        viewModel.fetchUserInfoCrad(aid)

    }

    @SuppressLint("SetTextI18n")
    override fun CoroutineScope.collectUiState() { val scope = this
        // Collects for the lifetime of the given scope. Each matching event re-renders the whole
        // card and rebinds the click handlers.
        scope.launch {
            viewModel.singleEventFlow.collect {
                if (it is RoomSingleEventShared.UpdateUserInfoCard) {
                    // The flow is shared across the activity, so events for other users' cards can
                    // arrive here. Only beans whose aid equals this card's aid pass, which also
                    // makes aid and it.bean.aid interchangeable below.
                    if (it.bean.aid != aid) {
                        Log.d(TAG, "mUserInfoCardBean changed", "不是同一个人，return")
                        return@collect
                    }
                    // These flags describe the shown user. isOwner asks RoomBizV2 with the bean's
                    // aid, and isAdmin reads role 1 from the bean.
                    val isOwner = RoomBizV2.getInstance().isOwner(it.bean.aid)
                    val isAdmin = it.bean.role == 1
                    val isAdminOrOwner = isAdmin || isOwner
                    val isSelf = it.bean.aid == CommonApplication.getInstance().myUid
                    // Holds string resource ids in display order. The menu dialog receives these
                    // ids and hands the clicked one back.
                    val dataList = ArrayList<Int>()

                    // Full management menu for the shown user
                    val addAdminSettingList = {
                        dataList.add(R.string.roomuserinfocarddialog_Report)
                        dataList.add(if (RoomBizV2.getInstance().isMicOn(it.bean.aid)) R.string.roomuserinfocarddialog_Offtheboard else R.string.roomuserinfocarddialog_Lethimupon)
                        if (RoomBizV2.getInstance().isChatRoom() && RoomBizV2.getInstance()
                                .isOwnerOrVice() && RoomBizV2.getInstance().isMicOn(it.bean.aid)
                        ) {
                            // Lock-mic is offered only in a chat room, when isOwnerOrVice holds,
                            // and while the shown user is on mic.
                            dataList.add(R.string.cs_LockMic)
                        }
                        if (RoomBizV2.getInstance().isMicOn(it.bean.aid)) {
                            // The mute label reflects the mic view's current mute state. With no
                            // mic view, no entry is added.
                            mMicView.invoke()?.let { mView ->
                                dataList.add(if (mView.isMuteMicNew()) R.string.roomuserinfocarddialog_Unmute else R.string.roomuserinfocarddialog_MuteMic)
                            }
                        }
                        if (RoomBizV2.getInstance().isMicOn(it.bean.aid)) {
                            // Toggles between mute and cancel-mute based on whether the aid is
                            // already in RoomBizV2's mute list.
                            dataList.add(if (RoomBizV2.getInstance().getMuteList().contains(it.bean.aid)) R.string.cs_CancelMuteGroupText else R.string.roomuserinfocarddialog_MuteGroupText)
                        }
                        dataList.add(if (it.bean.isBan()) R.string.Unlock else R.string.roomuserinfocarddialog_Locknewaccount)
                        dataList.add(R.string.roomuserinfocarddialog_Removeroom)
                    }


                    // Viewing oneself leaves dataList empty. Otherwise, the argument-free
                    // isOwnerOrVice and isAdmin checks choose the menu size. Example: when
                    // isOwnerOrVice holds in a chat room and the target is on mic with a muted mic
                    // view and not banned, the list is Report, Offtheboard, LockMic, Unmute,
                    // MuteGroupText, Locknewaccount, Removeroom.
                    if (!isSelf) {
                        if (RoomBizV2.getInstance().isOwnerOrVice()) {
                            addAdminSettingList()
                        } else {
                            // When isAdmin holds, the full menu is given only for targets that are
                            // neither admin nor owner. An admin or owner target gets just Report
                            // and the mute-list toggle.
                            if (RoomBizV2.getInstance().isAdmin()) {
                                if (isAdminOrOwner) {
                                    dataList.add(R.string.roomuserinfocarddialog_Report)
                                    if (RoomBizV2.getInstance()
                                            .isMicOn(it.bean.aid)
                                    ) dataList.add(
                                        if (RoomBizV2.getInstance().getMuteList()
                                                .contains(it.bean.aid)
                                        ) R.string.cs_CancelMuteGroupText else R.string.roomuserinfocarddialog_MuteGroupText
                                    )
                                } else {
                                    addAdminSettingList()
                                }
                            } else {
                                // Every other viewer gets Report, plus the mute-list toggle while
                                // the target is on mic.
                                dataList.add(R.string.roomuserinfocarddialog_Report)
                                if (RoomBizV2.getInstance()
                                        .isMicOn(it.bean.aid)
                                ) dataList.add(
                                    if (RoomBizV2.getInstance().getMuteList()
                                            .contains(it.bean.aid)
                                    ) R.string.cs_CancelMuteGroupText else R.string.roomuserinfocarddialog_MuteGroupText
                                )
                            }
                        }
                    }



                    // Reassigned on each event, so the listener always captures the latest
                    // dataList and bean.
                    binding.mImgMore.setOnClickListenerDebounced { _ ->
                        RoomInfoCardSettingMenuDialog(requireActivity(), dataList) { clickText ->
                            if (this@RoomUserInfoCardDialog.context != null) {
                                when (clickText) {
                                    // Both labels share one branch. A banned user is unbanned at
                                    // once with the current isBan flag. Otherwise,
                                    // RoomBanTextDialog must confirm before unOrBanText runs. The
                                    // card closes either way.
                                    R.string.Unlock, R.string.roomuserinfocarddialog_Locknewaccount -> {
                                        if (it.bean.isBan()) {
                                            viewModel.unOrBanText(
                                                it.bean.isBan(),
                                                it.bean.aid
                                            )
                                        } else {
                                            RoomBanTextDialog(
                                                requireContext(),
                                                it.bean.name_v2,
                                                it.bean.head
                                            ) {
                                                viewModel.unOrBanText(
                                                    it.bean.isBan(),
                                                    it.bean.aid
                                                )
                                            }.show()
                                        }
                                        dismiss()
                                    }

                                    // The mic state is checked again at click time because it may
                                    // have changed since the menu was built. In free-mic mode, an
                                    // invite dialog calls agreeApplyForMic. Otherwise, only a tip
                                    // dialog with an empty sure text is shown.
                                    R.string.roomuserinfocarddialog_Lethimupon -> {
                                        if (!RoomBizV2.getInstance()
                                                .isMicOn(it.bean.aid)
                                        ) {
                                            if (isFreeMic.invoke()) {
                                                MicInviteDialog(
                                                    requireContext(),
                                                    it.bean.name_v2,
                                                    it.bean.head
                                                ) { pos ->
                                                    viewModel.agreeApplyForMic(it.bean.aid)
                                                }.show()
                                            } else {
                                                TipCommonDialog(
                                                    requireContext(),
                                                    getString(R.string.roomuserinfocarddialog_AfterInvitingsomeone),
                                                    getString(R.string.viewmanagedialog_Invitesomeone),
                                                    cancelText = getString(R.string.roomuserinfocarddialog_cancel),
                                                    sureText = ""
                                                ).show()
                                            }
                                        }
                                        // Runs even if the user went on mic meanwhile and no
                                        // dialog was shown.
                                        dismiss()
                                    }

                                    // The remove dialog reports whether to blacklist, and that
                                    // flag is passed straight to kickout.
                                    R.string.roomuserinfocarddialog_Removeroom -> {
                                        RoomRemoveUserDialog(
                                            requireContext(),
                                            it.bean.name_v2,
                                            it.bean.head,
                                            it.bean.aid
                                        ) { isBlackList ->
                                            viewModel.kickout(it.bean.aid, isBlackList)
                                        }.show()
                                        dismiss()
                                    }

                                    // Checked again at click time. If the user has already left
                                    // the mic, the card just closes.
                                    R.string.roomuserinfocarddialog_Offtheboard -> {
                                        if (RoomBizV2.getInstance()
                                                .isMicOn(it.bean.aid)
                                        ) {
                                            RoomRemoveMicDialog(
                                                requireContext(),
                                                it.bean.name_v2,
                                                it.bean.head,
                                                it.bean.aid
                                            ) { viewModel.removeMic(it.bean.aid) }.show()
                                        }
                                        dismiss()
                                    }

                                    // The lock request uses the mic view's index and is sent only
                                    // after RoomLockDialog confirms. It sends 1 as the first
                                    // argument.
                                    R.string.cs_LockMic -> {
                                        mMicView.invoke()?.let { micView ->
                                            RoomLockDialog(
                                                requireContext(),
                                                it.bean.name_v2,
                                                it.bean.head
                                            ) {
                                                viewModel.unOrLockMic(1, micView.index)
                                            }.show()
                                        }
                                        dismiss()

                                    }

                                    // One branch serves both labels. The second argument is 2 when
                                    // the mic view is currently muted and 1 otherwise, and it is
                                    // read at click time.
                                    R.string.roomuserinfocarddialog_MuteMic, R.string.roomuserinfocarddialog_Unmute -> {
                                        mMicView.invoke()?.let { micView ->
                                            viewModel.muteSingleMic(
                                                micView.index,
                                                if (micView.isMuteMicNew()) 2 else 1
                                            )
                                        }
                                        dismiss()
                                    }

                                    // Changes only local playback of the user's stream, through
                                    // RoomBizV2's mute list and LivePresenter. Without a stream id
                                    // nothing changes, but the card still closes.
                                    R.string.roomuserinfocarddialog_MuteGroupText, R.string.cs_CancelMuteGroupText -> {
                                        val streamId =
                                            RoomBizV2.getInstance().getStreamId(
                                                it.bean.aid
                                            )
                                        if (!streamId.isNullOrEmpty()) {
                                            if (RoomBizV2.getInstance()
                                                    .getMuteList()
                                                    .contains(it.bean.aid)) {
                                                // Unmuting needs no confirmation. The aid is removed
                                                // first, so that isAidMute reports the state after
                                                // removal when the play-mute flag is recomputed.
                                                RoomBizV2.getInstance().getMuteList()
                                                    .remove(it.bean.aid)
                                                LivePresenter.getInstance().setPlayMute(
                                                    streamId,
                                                    viewModel.isAidMute(it.bean.aid)
                                                )
                                            } else {
                                                // Muting waits for RoomMuteDialog. Only on confirm
                                                // is the aid added and playback of the stream muted.
                                                RoomMuteDialog(
                                                    requireContext(),
                                                    it.bean.name_v2,
                                                    it.bean.head
                                                ) {

                                                    RoomBizV2.getInstance().getMuteList()
                                                        .add(it.bean.aid)
                                                    LivePresenter.getInstance()
                                                        .setPlayMute(
                                                            streamId,
                                                            true
                                                        )

                                                }.show()
                                            }
                                        }
                                        dismiss()
                                    }


                                    // Report is the one branch without its own dismiss, because
                                    // goReprotPage closes the card itself.
                                    R.string.roomuserinfocarddialog_Report -> {
                                        goReprotPage()
                                    }
                                }
                            }
                        }.show()
                    }

                    // The rest of the handler fills the card's views from the bean.
                    binding.mTxtName.text = it.bean.name_v2
                    binding.mTxtId.setRid(
                        it.bean.ridInfo.rid,
                        it.bean.ridInfo.level
                    )
                    // An empty or null country hides the flag view instead of setting a flag.
                    if (!TextUtils.isEmpty(it.bean.country)) {
                        binding.mTxtCountry.setFlag(it.bean.country)
                    } else {
                        binding.mTxtCountry.visibility = View.GONE
                    }

                    // The new-user tag depends on NewUserMarkerManager, not on the bean.
                    binding.mTxtNewUser.visibility =
                        if (NewUserMarkerManager.isNewUser(it.bean.aid)) View.VISIBLE else View.GONE

                    // A VIP level above 0 takes frame version and level from userCardFrame and
                    // lets VIPResManager2 draw the avatar, shawl and background. Level 0 or below
                    // resets the frame type to -1 with level 0 and loads the plain micFrame with
                    // the head.
                    if (it.bean.vip_level_v2 > 0) {
                        binding.mFrameAvatar.setFrameTypeVersion(
                            it.bean.userCardFrame.vipVersion,
                            it.bean.userCardFrame.vipLevel
                        )
                        VIPResManager2.setVIPUserCardBg(
                            requireContext(),
                            binding.mFrameAvatar,
                            binding.mImgShawl,
                            binding.mImgVipBg,
                            userCard = it.bean.userCardFrame,
                            head = it.bean.head
                        )
                    } else {
                        binding.mFrameAvatar.setFrameTypeVersion(-1, 0)
                        binding.mFrameAvatar.load(it.bean.micFrame, it.bean.head)
                    }

                    binding.mImgVipMark.setTycoon2(it.bean.vipMedal)
                    // Opens the VIP page with the shown user's level, read from the bean captured
                    // for this event.
                    binding.mImgVipMark.setOnClickListenerDebounced { _ ->
                        LoginManager.getInstance().goMyVIP(requireContext(), it.bean.vip_level_v2)
                    }

                    // The badge count is formatted into the cs_honorMedal string.
                    binding.mTxtHonorMedal.text =
                        getString(R.string.cs_honorMedal, it.bean.badgeNum.toString())
                    // Inside this callback, it is the clicked badge item, not the event. That item
                    // is sent to BadgeDetailActivity as the "info" extra.
                    binding.mBadgeView.setUserCard(it.bean.badgeModelList) {
                        val intent = Intent(requireContext(), BadgeDetailActivity::class.java)
                        intent.putExtra("info", it)
                        requireContext().startActivity(intent)
                    }

                    // For oneself, uid, head and micFrame come from MMKV under prefixed keys, and
                    // each falls back to an empty string when MMKV or the key is missing. For
                    // others, it opens the home page with the given arguments.
                    binding.mConstraintMedals.setOnClickListenerDebounced {
                        if (isSelf) {
                            LoginManager.getInstance().goMyBadge(
                                this.context,
                                YSPreferencesManager.getMMMKV()
                                    ?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: "",
                                YSPreferencesManager.getMMMKV()
                                    ?.getString(getKey(YSPreferencesManager.prefix, "head"), "") ?: "",
                                YSPreferencesManager.getMMMKV()
                                    ?.getString(getKey(YSPreferencesManager.prefix, "micFrame"), "") ?: ""
                            )
                        } else {
                            LoginManager.getInstance().goHomePage(aid, 0, 2)
                        }
                    }

                    // Both tags appear only when showRookie is 1. Each is then hidden when its own
                    // field is 0.
                    if (it.bean.showRookie == 1) {
                        binding.tvBInfoApple.visibility =
                            (if (it.bean.os == 0) View.GONE else View.VISIBLE)
                        binding.tvBInfoImportUser.visibility =
                            (if (it.bean.importantUser == 0) View.GONE else View.VISIBLE)
                    } else {
                        binding.tvBInfoApple.visibility = View.GONE
                        binding.tvBInfoImportUser.visibility = View.GONE
                    }


                    // Guardian avatars are rebuilt on every event. Tapping the row opens
                    // ProtectActivity with the user's aid and rid.
                    updateProtector(it.bean.guardianTopThree)
                    binding.mConstraintProtecter.setOnClickListenerDebounced { _ ->
                        val intent = Intent(requireContext(), ProtectActivity::class.java)
                        intent.putExtra("aid", it.bean.aid)
                        intent.putExtra("rid", it.bean.ridInfo.rid)
                        requireContext().startActivity(intent)
                    }

                    // Owner is decided by matching the room owner's aid. TextUtils.equals
                    // tolerates a null roomInfo, which counts as no match. Otherwise, role 1 is
                    // vice when viceHost is 1 and admin when it is not. Role 3 is member, and any
                    // other role is visitor.
                    val roomInfo = RoomBizV2.getInstance().roomInfo
                    if (TextUtils.equals(roomInfo?.roomOwner?.aid, it.bean.aid)) {
                        binding.mRoleView.owner()
                    } else {

                        if (it.bean.role == 1) {

                            if (it.bean.viceHost == 1) {
                                binding.mRoleView.vice()
                            } else {
                                binding.mRoleView.admin()
                            }
                        } else if (it.bean.role == 3) {
                            binding.mRoleView.member()
                        } else {
                            binding.mRoleView.visitor()
                        }

                    }

                    // The rank type and position come from RoomBizV2's contribution data for this
                    // aid.
                    val contributionData =
                        RoomBizV2.getInstance().findContributionDataByUid(it.bean.aid)
                    binding.mContributeRankView.set(contributionData.rankType, contributionData.rank)

                    binding.mULevelView.setLevel(it.bean.ulvl)
                    binding.mGenderAgeView.set(it.bean.gender, it.bean.age)

                    // The barrier is hidden when the card shows oneself.
                    binding.mBarrier.visibility = if (isSelf) View.GONE else View.VISIBLE

                    // The chat/friend button is configured only for other users. For oneself it
                    // keeps its layout state and gets no listener.
                    if (it.bean.aid != CommonApplication.getInstance().myUid) {
                        binding.mImgChatFriend.setBackgroundResource(if (it.bean.friends == 1) R.drawable.ic_common_room_userinfo_chat else R.drawable.ic_common_room_userinfo_add_friends)
                        binding.mImgChatFriend.setOnClickListenerDebounced { _ ->

                            // A friend (friends == 1) opens 1v1 chat with a UserBean copied from
                            // the card bean. Anyone else gets a friend request dialog, whose
                            // message goes to addFriend.
                            if (it.bean.friends == 1) {
                                val bean = UserBean()
                                bean.aid = it.bean.aid
                                bean.age = it.bean.age
                                bean.gender = it.bean.gender
                                bean.head = it.bean.head
                                bean.name = it.bean.name
                                bean.viplevel = it.bean.vip_level_v2
                                LoginManager.getInstance().go1v1Chat(requireContext(), bean, 0)
                            } else {
                                DialogFactory.createFriendRequestDialog(
                                    requireActivity(),
                                    object : DialogBtnListener {
                                        override fun onSure(etMsg: String, itemMsg: String) {
                                            // aid equals it.bean.aid here because of the filter at
                                            // the top of the handler.
                                            viewModel.addFriend(aid, etMsg)
                                        }

                                        override fun onCancel() {

                                        }

                                    },
                                    3,
                                    it.bean.aid,
                                    it.bean.rid.toString(),
                                    it.bean.head
                                )
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Always shows exactly three slots. removeAllViews first keeps repeated events from stacking
     * avatars.
     */
    @SuppressLint("CheckResult")
    fun updateProtector(mProtectorItems: List<ProtectItem>) {
        binding.mLinearProtecter.removeAllViews()
        // Slots without a guardian get an empty url, so the placeholder/error default head is
        // shown, and tapping them does nothing. Example layout: three 32dp avatars with two 8dp
        // gaps span 112dp.
        for (i in 0 until 3) {
            val imageView = ImageView(binding.mLinearProtecter.context)
            val url = mProtectorItems.getOrNull(i)?.head ?: ""
            // Glide is tied to this fragment, so loads follow its lifecycle. Each avatar is
            // cropped to a circle at the size applyFixedSizeOptions fixes for the view.
            Glide.with(this)
                .load(url)
                .apply(applyFixedSizeOptions(imageView, url) {
                    circleCrop()
                    placeholder(R.drawable.ic_common_default_head)
                    error(R.drawable.ic_common_default_head)
                })
                .into(imageView)

            // Looks the item up again by index at click time. It opens that guardian's home page
            // with only the aid.
            imageView.setOnClickListenerDebounced {
                mProtectorItems.getOrNull(i)?.let {
                    LoginManager.getInstance().goHomePage(it.aid)
                }
            }

            binding.mLinearProtecter.addView(imageView, LinearLayout.LayoutParams(getDp(32), getDp(32)).apply {
                // Only the first avatar has no start margin, so the gaps appear between avatars
                // and not before the first.
                marginStart = if (i == 0) 0 else {
                    getDp(8)
                }
            })

        }
    }

    /**
     * Opens the report web page with the target aid and origin "userInfo", then closes the card.
     * That is why the Report menu branch does not dismiss on its own.
     */
    fun goReprotPage() {

        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("url", ConstantParams.REPORT_H5_URL)
        intent.putExtra("aid", aid)
        intent.putExtra("origin", "userInfo")
        requireContext().startActivity(intent)
        dismiss()
    }


}

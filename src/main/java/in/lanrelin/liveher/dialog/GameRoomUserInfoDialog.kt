/*
 * Shows a game-room user's profile card as a dialog fragment, first filling the avatar and name
 * from the constructor arguments and then asking UserInfoViewModel to load the full profile. After
 * a short delay it collects two streams from the view model's flowModel. User info changes rebind
 * every view and click listener, and status changes drive the hint view. Room-level data, such as
 * who owns the room and the "more" menu entries, comes from the shared
 * YSGameViewModelExt.liveViewModels. The mention and gift buttons close the dialog and pass the
 * loaded bean back to the caller through atClick and showGiftPanel.
 */
package `in`.lanrelin.liveher.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGameRoomUserInfoBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.tycoon.VIPResManager2
import `in`.lanrelin.liveher.ui.dialog.BottomMenuDialog
import `in`.lanrelin.liveher.utils.ClipboardUtils
import `in`.lanrelin.liveher.utils.CountryController
import `in`.lanrelin.liveher.utils.NumberUtil
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.UserInfoViewModel
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so a no-argument constructor exists; built that way, the ids are
 * empty and both callbacks do nothing.
 */
class GameRoomUserInfoDialog(
    val aid: String = "",
    val roomId: String = "",
    val name: String = "",
    val head: String = "",
    val atClick: (RoomUserBean) -> Unit = {},
    val showGiftPanel: (RoomUserBean) -> Unit = {},
) : YSBindingDialogFragment<DialogGameRoomUserInfoBinding>() {

    // Scoped to this fragment, so the loaded profile lives only as long as the dialog.
    val mViewModel by viewModels<UserInfoViewModel>()
    // Read once when the fragment is constructed; the owner check and the menu list both go
    // through this reference.
    val mRoomViewModel = YSGameViewModelExt.liveViewModels

    override fun onCreateViewBinding(): DialogGameRoomUserInfoBinding {
        val binding = DialogGameRoomUserInfoBinding.inflate(LayoutInflater.from(requireContext()))
        with(binding) {
            // These placeholder values show before the request finishes; the collected bean later
            // replaces the name with name_v2 and reloads the head with its frame.
            mHeadView.load(head)
            mUnameTv.text = name
        }
        return binding
    }

    override fun DialogGameRoomUserInfoBinding.init() {
        // The lambda handed over here closes the dialog; when it runs is up to UserInfoViewModel.
        mViewModel.getUserInfo(roomId, aid) { dismiss() }

        lifecycleScope.launch {
            // Both collections start only after this 300 ms pause, so the info layout keeps its
            // inflated state until then.
            delay(300)
            collectUI(lifecycleScope)
        }
        mViewTop.setOnClickListenerDebounced { dismiss() }
    }

    @SuppressLint("SetTextI18n")
    private fun collectUI(scope: LifecycleCoroutineScope) {
        val flowModel = mViewModel.flowModel
        scope.launch {
            // distinctUntilChanged on userInfo alone means status-only emissions do not rebind
            // views or reattach listeners.
            flowModel.map { it.userInfo }.distinctUntilChanged().collect { bean ->
                with(binding) {
                    mInfoLayout.visibility = View.VISIBLE
                    mBadgeView.set(bean.badge)
                    mTycoonView.setTycoon(bean.vipMedal)
                    // Listeners are set again for each new bean, so every click uses the latest
                    // profile values.
                    mTycoonView.setOnClickListenerDebounced {
                        LoginManager.getInstance().goMyVIP(requireContext(), bean.vip_level_v2)
                    }
                    mUnameTv.text = bean.name_v2
                    mULevelView.setLevel(bean.ulvl)
                    mGenderView.set(bean.gender, bean.age)
                    mTxtNewUser.visibility =
                        if (NewUserMarkerManager.isNewUser(bean.aid)) View.VISIBLE else View.GONE
                    mIdTv.setRid(bean.ridInfo.rid, bean.ridInfo.level)
                    mCopyIdView.setOnClickListenerDebounced {
                        ClipboardUtils.copyText(bean.ridInfo.rid)
                        ToastUtil.showShortToast(R.string.copy_success)
                    }
                    // A gender of 2 selects "her"; any other value, including unknown, falls back
                    // to "his".
                    mAiteTv.setText(if (bean.gender == 2) getStr(R.string.her) else getStr(R.string.his))
                    // Ownership is checked first and outranks role. For example, role 1 with
                    // viceHost 1 shows vice, role 1 with viceHost 0 shows admin, role 3 shows
                    // member, and any other role shows visitor.
                    val isOwner = TextUtils.equals(mRoomViewModel.flowRoomInfo.roomOwner.aid, bean.aid)
                    if (isOwner) {
                        mRoleView.owner()
                    } else if (bean.role == 1) {
                        if (bean.viceHost == 1) {
                            mRoleView.vice()
                        } else {
                            mRoleView.admin()
                        }
                    } else if (bean.role == 3) {
                        mRoleView.member()
                    } else {
                        mRoleView.visitor()
                    }
                    mFlagView.setText(CountryController.getCountryNameByCountryCode(bean.country))
                    mFlagView.setFlag(bean.country)
                    mAchievementBar.visibility = View.VISIBLE
                    mDiamondTv.text = String.format(NumberUtil.formatNumberNew(bean.userGameInfo.giftBeans))
                    // For example, winNum 3 and joinNum 10 display as "3/10".
                    mVictoryTv.text = "${bean.userGameInfo.winNum}/${bean.userGameInfo.joinNum}"
                    mWinTv.text = bean.userGameInfo.winRate
                    // A positive VIP level uses the VIP card frame and background; otherwise the
                    // frame resets to version -1, level 0, and the mic frame is drawn around the
                    // head.
                    if (bean.vip_level_v2 > 0) {
                        mHeadView.setFrameTypeVersion(bean.userCardFrame.vipVersion, bean.userCardFrame.vipLevel)
                        VIPResManager2.setVIPUserCardBg(requireContext(), mHeadView, mImgShawl, mImgVipBg, bean.userCardFrame, bean.head)
                    } else {
                        mHeadView.setFrameTypeVersion(-1, 0)
                        mHeadView.load(bean.micFrame, bean.head)
                    }
                    mHeadView.setOnClickListenerDebounced {
                        // Opens the home page for the aid given to the constructor, not bean.aid.
                        LoginManager.getInstance().goHomePage(aid, 600)
                    }

                    // A friends value of 1 turns the button into a chat shortcut; any other value
                    // opens a friend-request dialog instead.
                    if (bean.friends == 1) {
                        mAddFriendTv.text = getStr(R.string.friend_chat)
                        mAddFriendIv.setImageResource(R.mipmap.chat_with_host)
                        mAddFriendLayout.setOnClickListenerDebounced {
                            // Copies only the fields the chat screen is handed from the room bean
                            // into a fresh UserBean.
                            val userBean = UserBean()
                            userBean.age = bean.age
                            userBean.aid = bean.aid
                            userBean.gender = bean.gender
                            userBean.head = bean.head
                            userBean.name = bean.name
                            userBean.viplevel = bean.vip_level_v2
                            LoginManager.getInstance().go1v1Chat(requireContext(), userBean, 0)
                        }
                    } else {
                        mAddFriendLayout.setOnClickListenerDebounced {
                            DialogFactory.createFriendRequestDialog(
                                requireActivity(),
                                object : DialogBtnListener {
                                    override fun onSure(etMsg: String, itemMsg: String) {
                                        // Sends the text typed in the request dialog as the
                                        // friend-request message to this user.
                                        mViewModel.addFried(etMsg, bean.aid)
                                    }

                                    override fun onCancel() {}
                                }, 3, bean.aid, bean.rid.toString(), bean.head
                            )
                        }
                    }

                    // The action bar is hidden when the aid is empty or belongs to the signed-in
                    // user, so nobody can mention, gift or befriend themselves.
                    mBottomActionBar.visibility =
                        if (bean.aid.length > 0 && CommonApplication.getInstance().myUid != bean.aid) View.VISIBLE else View.GONE
                    mAiteLayout.setOnClickListenerDebounced {
                        // The dialog closes before the callback runs, so whatever the caller opens
                        // is not covered by this card.
                        dismiss()
                        atClick(bean)
                    }
                    mSendLayout.setOnClickListenerDebounced {
                        dismiss()
                        showGiftPanel(bean)
                    }
                    mMoreLayout.setOnClickListenerDebounced {
                        val menuList = mRoomViewModel.getMenuList(bean, requireContext())
                        val dialog = BottomMenuDialog(menuList)
                        // The menu is shown on the parent's fragment manager before this dialog is
                        // dismissed, so it does not depend on this fragment staying alive.
                        dialog.show(parentFragmentManager)
                        dismiss()
                    }

                }
            }
        }
        scope.launch {
            // Runs separately from the user-info collector, so loading and error states update
            // even when the profile itself is unchanged.
            flowModel.map { it.status }.distinctUntilChanged().collect { status ->
                binding.mHintView.showByStatus(status)
            }
        }
    }
}

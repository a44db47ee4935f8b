/*
 * Shows the chat settings for one other user. The user arrives in the Intent as a UserBean, with
 * extras for the intercept day choices, the current intercept value and a newGreet flag. init
 * fills the header and wires each row's tap to a ChatSettingPresenter call or to another screen.
 * The presenter answers through the ChatSettingInterface callbacks, which update the switches and
 * post EventBus events so other screens stay in step. Received events close the screen when the
 * chat background changes or this user's friendship is removed. The presenter is created at the
 * end of init and released in onDestroy.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.databinding.ActivityChatSettingsBinding
import `in`.lanrelin.liveher.dialog.ChatMessageInterceptDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatBgChangerEvent
import `in`.lanrelin.liveher.event.ClearMsgEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.event.UserInterceptEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.resetSize
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.ChatSettingResponse
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.presenters.ChatSettingPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.ChatSettingInterface
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.StickyToDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import org.greenrobot.eventbus.EventBus

class ChatSettingsActivity : BaseViewBindingActivity<ActivityChatSettingsBinding>(), ChatSettingInterface {
    /**
     * Current intercept value. Anything above zero counts as on, both for the switch and for what
     * a tap on the intercept row does.
     */
    var intercept: Int = 0
        private set
    private var loading: LoadingDialog? = null
    /**
     * When 1, the intercept group, the pin group and the delete row are hidden and the background
     * shrinks to 112 dp. When 0, they are all shown.
     */
    private var newGreet: Int = 0
    var presenter: ChatSettingPresenter? = null
        private set
    var aid: String = ""
        private set
    /**
     * Choices handed to ChatMessageInterceptDialog. The list is empty when the "day" extra is
     * absent.
     */
    var interceptionDayList: ArrayList<Int> = arrayListOf()
        private set
    override fun onCreateViewBinding(): ActivityChatSettingsBinding {
        return ActivityChatSettingsBinding.inflate(layoutInflater)
    }


    override fun init(savedInstanceState: Bundle?) {
        val bean = intent.getSerializableExtra("UserBean") as? UserBean ?: UserBean()
        aid = bean.aid
        // Every presenter call and event filter keys on aid, so a screen without one closes at
        // once.
        if (aid.isEmpty()) {
            finish()
            return
        }
        interceptionDayList = intent.getIntegerArrayListExtra("day") ?: arrayListOf()
        intercept = intent.getIntExtra("intercept", 0)
        newGreet = intent.getIntExtra("newGreet", 0)
        binding.mInterceptionGroup.visibility = if (newGreet == 0) View.VISIBLE else View.GONE
        binding.mPinGroup.visibility = if (newGreet == 0) View.VISIBLE else View.GONE
        if (newGreet == 1) {
            binding.viewChatSettingsBg3.resetSize(height = getDp(112))
        }
        binding.relativeToolbarRoot.title().setText(R.string.chat_settings)
        binding.vavChatSettingsHead.load(Frame = bean.micFrame, url = bean.head)
        binding.txtChatSettingsName.text = bean.name
        binding.gavChatSettingsGenderage.set(gender = bean.gender, age = bean.age)
        binding.imgChatSettingsBadge.setTycoon(bean.vipMedal)
        binding.viewChatSettingsInfoClickBg.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(aid, 4000)
        }

        binding.txtChatSettingsStickychatTitle.setOnClickListenerDebounced {
            // Taps are ignored while the sticky spinner is visible, so a second request cannot
            // start before hideLoading runs. The switch's current checked state is what gets sent.
            if (binding.loadingView.visibility != View.VISIBLE)
                presenter?.setSticky(binding.switchChatSettingsStickyChat.isChecked)
        }

        binding.txtChatSettingsInterceptTitle.setOnClickListenerDebounced {
            if (binding.loadingViewIntercept.visibility != View.VISIBLE) {
                // The row works as a toggle. When intercept is on, it is turned off directly with
                // 0 and no dialog. Otherwise the dialog offers the day choices; its first callback
                // sends the picked value and its second sends 0.
                if (intercept > 0) {
                    presenter?.setIntercept(0)
                } else {
                    ChatMessageInterceptDialog(this@ChatSettingsActivity, 0, interceptionDayList, {
                        presenter?.setIntercept(it)
                    }, {
                        presenter?.setIntercept(0)
                    }).show()
                }
            }
        }

        binding.txtChatSettingsSetChat.setOnClickListenerDebounced {
            val intent = Intent(this@ChatSettingsActivity, ChatThemesActivity::class.java)
            intent.putExtra("aid", aid)
            startActivity(intent)
        }

        binding.txtChatSettingsReprot.setOnClickListenerDebounced {
            val intent = Intent(this@ChatSettingsActivity, WebActivity::class.java)
            intent.putExtra("url", ConstantParams.REPORT_H5_URL)
            intent.putExtra("aid", aid)
            intent.putExtra("origin", "chatSettings")
            startActivity(intent)
        }

        binding.txtChatSettingsBlock.setOnClickListenerDebounced {
            // No blocking happens here. Result code 100 is handed back to whichever activity
            // started this one.
            setResult(100)
            finish()
        }

        binding.txtChatSettingsClear.setOnClickListenerDebounced {
            TipCommonDialog(this@ChatSettingsActivity, getString(R.string.clear_conversation, bean.name),
                    getString(R.string.clear_conversation_tag), null, null, getString(R.string.clear_tips_sure), getString(R.string.cancel)
                    , R.drawable.selector_blue_dark_bg, false,
                    listener = {
                        presenter?.clearHistory(bean.aid)
                    }).show()
        }

        // The delete row and its divider appear only when isFriend() is 1 and the screen is not in
        // newGreet mode.
        binding.txtChatSettingsDelete.visibility = if (bean.isFriend == 1 && newGreet == 0) View.VISIBLE else View.GONE
        binding.mFriendActionDividingLine.visibility = if (bean.isFriend == 1 && newGreet == 0) View.VISIBLE else View.GONE

        binding.txtChatSettingsDelete.setOnClickListenerDebounced {
            TipCommonDialog(this@ChatSettingsActivity, getString(R.string.chat_settings_delete),
                    getString(R.string.chat_settings_delete_tips), null, null, getString(R.string.clear_tips_sure), getString(R.string.cancel)
                    , R.drawable.selector_blue_dark_bg, false,
                    listener = {
                        presenter?.delete(bean.aid)
                        //埋点
                        Count.getInstance().onEventV2("friend_click", mapOf(
                                "friend_click_uid" to bean.aid,
                                "friend_click_rid" to bean.rid,
                                "friend_click_scene" to 4,
                                "friend_click_type" to 2
                        ))
                    }).show()
        }

        // This reflects the value passed in. setInterceptResponse overwrites it after each change.
        binding.switchChatSettingsInterceptChat.isChecked = intercept > 0
        // The presenter is created last, so the null-safe calls in the click handlers do nothing
        // before it exists. checkSticky asks for the pin state, which arrives in
        // checkStickyResponse.
        presenter = ChatSettingPresenter(this, aid).apply { checkSticky() }
    }

    override fun fetchedData(isRefresh: Boolean, result: ChatSettingResponse) {

    }

    override fun showLoading(type: Int) {
        // Type 0 swaps the sticky switch for its spinner and type 1 the intercept switch for its
        // spinner. Other types show a LoadingDialog, built once over the top activity and reused
        // on later calls.
        if (type == 0) {
            binding.loadingView.visibility = View.VISIBLE
            binding.switchChatSettingsStickyChat.visibility = View.INVISIBLE
        } else if (type == 1) {
            binding.loadingViewIntercept.visibility = View.VISIBLE
            binding.switchChatSettingsInterceptChat.visibility = View.INVISIBLE
        } else {
            if (loading == null) {
                loading = LoadingDialog(ActivityUtils.getTopActivity(), getString(R.string.loading))
            }
            loading?.show()
        }
    }

    override fun hideLoading() {
        // Every kind of loading is hidden at once. The switches come back only when their group is
        // visible, so in newGreet mode they stay GONE.
        binding.loadingView.visibility = View.GONE
        binding.loadingViewIntercept.visibility = View.GONE
        binding.switchChatSettingsStickyChat.visibility = if (binding.mPinGroup.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.switchChatSettingsInterceptChat.visibility = if (binding.mInterceptionGroup.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        loading?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // Null or empty messages are dropped without showing anything.
        if (msg != null && msg.isNotEmpty()) {
            StickyToDialog(this, msg).show()
        }
    }

    override fun clearHistoryResponse(result: BaseResponse) {
        ToastUtil.showShortToast(R.string.app_tip_action_success)
        // The event carries aid so other screens can react for this conversation only.
        EventBus.getDefault().post(ClearMsgEvent(aid))
    }

    override fun deleteResponse(result: BaseResponse) {
        ToastUtil.showShortToast(R.string.app_tip_action_success)
        // Change type 2 with a bean holding only aid is exactly what onEvent treats as the cue to
        // finish. This screen therefore closes as well if it receives its own post.
        EventBus.getDefault().post(FriendChangeEvent(UserBean().also { it.aid = aid }, 2))
    }

    override fun checkStickyResponse(sticky: Boolean, isRefreshList: Boolean) {
        binding.switchChatSettingsStickyChat.isChecked = sticky
        // Only when the presenter asks for it does ResumeGetListEvent go out so lists reload.
        if (isRefreshList)
            EventBus.getDefault().post(ResumeGetListEvent())
    }

    override fun setInterceptResponse(result: Int) {
        // result is the new intercept value. For example, 0 unchecks the switch and shows the
        // close toast, while 3 checks it and shows the open toast; either way the value is
        // broadcast with aid.
        intercept = result
        binding.switchChatSettingsInterceptChat.isChecked = intercept > 0
        EventBus.getDefault().post(UserInterceptEvent(intercept, aid))
        toastShort(if (intercept > 0) R.string.chat_intercept_open_tips else R.string.chat_intercept_close_tips)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told to clean up after the activity's own teardown.
        presenter?.onDestroy()
    }

    override fun onEvent(baseEvent: BaseEvent) {
        super.onEvent(baseEvent)
        if (baseEvent is ChatBgChangerEvent) {
            finish()
            return
        }
        if (baseEvent is FriendChangeEvent) {
            // Friend changes for other users, or of other change types, are ignored. Any other
            // event type only reaches super.
            if (baseEvent.change_type == 2 && TextUtils.equals(baseEvent.bean.aid, aid)) {
                finish()
            }
            return
        }
    }
}

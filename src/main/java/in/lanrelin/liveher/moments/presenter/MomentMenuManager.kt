/*
 * Builds the overflow menu for one moment and carries out the chosen action. getMenuList decides
 * which items appear from the moment's official flag, pin state, topic permissions and whether the
 * current user wrote it, and each item's click runs a method here. Pin, unpin and delete go
 * through static MomentsPresenterV2 calls, while hot, unbind and block go through the view model
 * given to withViewModel, whose end callbacks report back through the constructor lambdas.
 * withViewModel must be called first, or the view-model actions do nothing.
 */
package `in`.lanrelin.liveher.moments.presenter

import android.content.Context
import android.text.TextUtils
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.MenuItem
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.dialog.MomentTopDateSelectDialog
import `in`.lanrelin.liveher.moments.event.JumpWebEvent
import `in`.lanrelin.liveher.moments.model.MomentAction
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.moments.viewmodel.TopicOperationViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class MomentMenuManager(private val ctx: Context,
                        private val moment: Moments,
                        private val deleteCall: (Moments) -> Unit,
                        private val refreshCall: () -> Unit,
                        private val hotChange: (isSuccess: Boolean, action: MomentAction, moment: Moments) -> Unit,
                        private val topChange: (isSuccess: Boolean, moment: Moments) -> Unit) {

    /**
     * Stays null until withViewModel runs, and until then the ?. calls below skip silently.
     */
    private var mActionViewModel: TopicOperationViewModel? = null


    fun withViewModel(mActionViewModel: TopicOperationViewModel) {
        // The start callbacks are no-ops, so only the end callbacks drive results.
        mActionViewModel.userActionStartCallback = { _, _ -> }
        // After any user action the list refreshes, and only a successful block shows a toast.
        mActionViewModel.userActionEndCallback = { _, isSuccess, actionType ->
            refreshCall()
            if (isSuccess && actionType == UserAction.BLOCK_USER) {
                R.string.topic_black_add_tips.toastShort()
            }
        }
        mActionViewModel.momentActionStartCallback = { _, _ -> }
        mActionViewModel.momentActionEndCallback = { _, isSuccess, actionType ->
            if (isSuccess && MomentAction.CANCEL_BIND_TOPIC == actionType) {
                R.string.removed_successfully.toastShort()
            }

            when (actionType) {
                MomentAction.SET_HOT -> {
                    refreshCall()
                    hotChange(isSuccess, actionType, moment)
                }
                MomentAction.CANCEL_HOT -> {
                    refreshCall()
                    hotChange(isSuccess, actionType, moment)
                }
                MomentAction.CANCEL_BIND_TOPIC -> {
                    deleteCall(moment)
                }
                else -> {}
            }
        }
        this.mActionViewModel = mActionViewModel
    }

    /** The same menu, read as a property. */
    val menuList: List<MenuItem>
        @JvmName("menuListValue")
        get() = getMenuList()

    fun getMenuList(): List<MenuItem> {
        val momentTopicInfo = moment.momentTopicInfo
        val arr = mutableListOf<MenuItem>()
        // Pin items appear only for official moments: cancel if the moment is already on top,
        // otherwise open the date picker.
        if (moment.is_official == 1) {
            if (moment.isTop) {
                arr.add(MenuItem(getStr(R.string.cancel_top), onClick = { unpin() }))
            } else
                arr.add(MenuItem(getStr(R.string.top), onClick = { selTime() }))
        }
        // Topic info returns 1 to offer set-hot and 2 to offer cancel-hot, and any other value
        // adds neither.
        when (momentTopicInfo.isShowSetAsHot()) {
            1 -> arr.add(MenuItem(getStr(R.string.set_hot), onClick = { setHot() }))
            2 -> arr.add(MenuItem(getStr(R.string.cancel_hot), onClick = { cancelHot() }))
        }

        if (momentTopicInfo.isShowUnBindMoment() == 1) {
            arr.add(MenuItem(getStr(R.string.canel_bind_topic), onClick = { removeTopic() }))
        }
        // Delete is offered to the author, for official moments, or when canDel() allows it, and
        // all three lead to the same confirmation.
        if (TextUtils.equals(moment.aid, CommonApplication.getInstance().getMyUid())) {
            arr.add(MenuItem(getStr(R.string.delete_moment), onClick = { deleteMoment() }))
        } else {
            if (moment.is_official == 1) {
                arr.add(MenuItem(getStr(R.string.delete_moment), onClick = { deleteMoment() }))
            } else if (moment.canDel()) {
                arr.add(MenuItem(getStr(R.string.delete_moment), onClick = { deleteMoment() }))
            }
        }
        // Report is offered only for moments the current user did not write.
        if (!TextUtils.equals(moment.aid, CommonApplication.getInstance().myUid)) {
            arr.add(MenuItem(getStr(R.string.post_report), onClick = { report() }))
        }
        if (momentTopicInfo.isShowBlockUser() == 1) {
            arr.add(MenuItem(getStr(R.string.post_block), onClick = { blockUser() }))
        }
        return arr
    }

    /**
     * Asks for confirmation first, and the confirm action runs delete().
     */
    fun deleteMoment() {
        TipCommonDialog(ctx, getStr(R.string.confirm_delete_mom), null, null, null,
                getStr(R.string.confirm), getStr(R.string.cancel), 0, false,
                { delete() }, null, 0).show()
    }

    fun removeTopic() {
        TipCommonDialog(ctx, getStr(R.string.remove_topic), null, null, null,
                getStr(R.string.remove), getStr(R.string.cancel), 0, false, {
            // Unbinds the moment from its topic, and the result arrives in
            // momentActionEndCallback.
            mActionViewModel?.actionMoment(moment.mid, moment.momentTopicInfo.topicRid, MomentAction.CANCEL_BIND_TOPIC)
        }, null, 0).show()
    }

    fun report() {
        JumpWebEvent(moment.aid, moment.mid, "", "", "moment").goReport()
    }

    fun blockUser() {
        val message = getStr(R.string.confirm_block_user_tip)
        val cancelText = getStr(R.string.cancel)
        val confirmText = getStr(R.string.confirm)

        TipCommonDialog(ctx, message, null, null, null, confirmText, cancelText, 0, false, {
            // Blocks the moment's author within this topic, and the end callback then refreshes
            // and toasts.
            mActionViewModel?.actionUser(moment.aid, moment.momentTopicInfo.topicRid, UserAction.BLOCK_USER)
        }, null, 0).show()
    }

    /**
     * Pins until the given time. Only success is handled: it toasts the server's message and
     * reports true to topChange.
     */
    fun pin(time: Long) {
        MomentsPresenterV2.setTop(moment.mid, time, object : SimpleCallback<String, String>() {
            override fun onSucceed(s: String) {
                toastShort(s)
                topChange(true, moment)
            }
        })
    }

    fun selTime() {
        // The time picked in the dialog is passed straight to pin.
        MomentTopDateSelectDialog(ctx) { _, time -> pin(time) }.show()
    }

    /**
     * Mirrors pin: on success it toasts and reports false to topChange.
     */
    fun unpin() {
        MomentsPresenterV2.cancelTop(moment.mid, object : SimpleCallback<String, String>() {
            override fun onSucceed(s: String) {
                toastShort(s)
                topChange(false, moment)
            }
        })
    }

    /**
     * Deletes on the server and, only on success, tells the caller to drop the moment.
     */
    fun delete() {
        MomentsPresenterV2.delete(moment.mid, object : SimpleCallback<String, String>() {
            override fun onSucceed(s: String) {
                deleteCall(moment)
            }
        })
    }

    /**
     * Hot toggles need withViewModel to have run, and the outcome comes back through hotChange.
     */
    fun setHot() {
        mActionViewModel?.actionMoment(moment.mid, moment.momentTopicInfo.topicRid, MomentAction.SET_HOT)
    }

    fun cancelHot() {
        mActionViewModel?.actionMoment(moment.mid, moment.momentTopicInfo.topicRid, MomentAction.CANCEL_HOT)
    }
}

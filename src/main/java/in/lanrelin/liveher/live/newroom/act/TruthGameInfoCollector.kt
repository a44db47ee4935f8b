/*
 * Reacts to each truth-or-dare game update by showing the topic counter only to owners, vice
 * owners or the creator, refreshing the turntable and closing any mode picker. A selected user in
 * the update is stored and gets a topic icon. If that user is the local player at status 2 with no
 * topic type yet, a mode picker opens. Choosing a mode fetches it and then shows a question dialog
 * anchored on the truth icon.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View

import com.blankj.utilcode.util.KeyboardUtils

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.dialog.TruthChooseModeDialog
import `in`.lanrelin.liveher.dialog.TruthQuestionDialog
import `in`.lanrelin.liveher.expansion.dismissDialogFragmentByTag
import `in`.lanrelin.liveher.model.TruthGameInfo

import kotlinx.coroutines.flow.FlowCollector

class TruthGameInfoCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<TruthGameInfo> {

    override suspend fun emit(value: TruthGameInfo) {
        // The layout may be missing from the current content view, so findViewById can return null
        // and is checked before use.
        val truthGroupNum =
            activity.findViewById<View>(`in`.lanrelin.liveher.R.id.truth_topic_num_layout)
        if (truthGroupNum != null) {
            truthGroupNum.visibility =
                if ((activity.viewModel.isOwnerOrVice || activity.mTruthGameViewModel.isCreator)) View.VISIBLE else View.GONE
        }
        activity.updateTurntableViewState()
        // Any picker left from an earlier update is closed first, so at most one is open under
        // this tag.
        activity.dismissDialogFragmentByTag(TruthChooseModeDialog.DIALOG_TAG)
        if (value.selectedUserInfo != null) {
            activity.mTruthGameViewModel.setSelectedUser(value.selectedUserInfo)
            activity.addTruthTopicIconView(false)
            // For example, status 2 with a null topicType and a uid equal to myUid opens the
            // picker, while any other status, a set topicType or another uid skips it.
            if (value.status == 2 && value.selectedUserInfo!!.topicType == null && (value.selectedUserInfo?.uid == CommonApplication.getInstance().myUid)) {
                val chooseModeDialog = TruthChooseModeDialog(false)
                chooseModeDialog.setTopicTypeListener(object :
                    TruthChooseModeDialog.ChooseTopicTypeListener {
                    override fun success(topicType: Int) {
                        activity.mTruthGameViewModel.getTopicType(
                            topicType
                        ) {
                            activity.removeSelectUserEffectView()
                            val targetAv = activity.truthIcon
                            if (targetAv != null) {
                                // The question dialog is built only when both the truth icon
                                // anchor and a selected user exist at callback time.
                                if (activity.mTruthGameViewModel.selectedUser != null) {
                                    activity.truthQuestionDialog = TruthQuestionDialog(
                                        activity.thisAty,
                                        activity.lifecycle
                                    )
                                    activity.truthQuestionDialog?.setListener(activity.mNextRoundListener)
                                    activity.dismissDialogFragmentByTag(
                                        TruthChooseModeDialog.DIALOG_TAG
                                    )
                                    KeyboardUtils.hideSoftInput(activity.thisAty)
                                    activity.mTruthGameViewModel.selectedUser?.let { selectedUser ->
                                        activity.truthQuestionDialog?.show(
                                            activity.thisAty,
                                            targetAv,
                                            selectedUser,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
                KeyboardUtils.hideSoftInput(activity.thisAty)
                chooseModeDialog.show(activity.supportFragmentManager, TruthChooseModeDialog.DIALOG_TAG)
            }
        }
    }

}

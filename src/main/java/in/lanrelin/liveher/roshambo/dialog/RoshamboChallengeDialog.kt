/*
 * Shows a bottom-sheet dialog where the user answers a roshambo (rock-paper-scissors) challenge.
 * `show` fills it from a `RoshamboSquareBean` and from locally stored profile values. The user
 * picks one of three gestures and taps participate, which passes the bean id and gesture index to
 * the listener. The caller then drives the participate button through `challengeOnStart`,
 * `challengeOnError` and `challengeOnComplete`. The sheet is built once on the first `show` and is
 * reused, so the selected gesture is reset whenever it closes.
 */
package `in`.lanrelin.liveher.roshambo.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.R_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.roshambo.R
import `in`.lanrelin.liveher.roshambo.RoshamboUIControl
import `in`.lanrelin.liveher.roshambo.databinding.DialogRoshamboChallengeBinding
import `in`.lanrelin.liveher.roshambo.listeners.RoshamboChallengeListener
import `in`.lanrelin.liveher.roshambo.model.RoshamboSquareBean
import `in`.lanrelin.liveher.statistical.Count

class RoshamboChallengeDialog(val context:Context,val listener:RoshamboChallengeListener) {

    val TAG = RoshamboUIControl::class.java.name

    /**
     * Stays null until the first `show`; a non-null value means `initDialog` has also set the
     * binding.
     */
    private var roshamboChallengeialog:BottomSheetDialog? = null
    private lateinit var mDialogRoshamboChallengeBinding: DialogRoshamboChallengeBinding
    private var sel_gesture_pos = -1 // index of the selected gesture, -1 when none is selected

    /**
     * Records the participate event on every call, but builds the sheet only once, then refreshes
     * all content and click handlers.
     */
    fun show(bean:RoshamboSquareBean){
        Count.getInstance().onEvent("roshambo_participate_event")
        if (roshamboChallengeialog == null){
            initDialog()
        }
        roshamboChallengeialog?.let { dialog ->
            dialog.show()
            // The bottom-sheet container is looked up after `show()`; if it is missing, nothing
            // below is filled or wired.
            dialog.delegate.findViewById<View>(R_2.id.design_bottom_sheet)?.let {
                mDialogRoshamboChallengeBinding.imgRoshamboChallengeInitiateHead.loadImage(bean.head,it.context) { }   // Initiator Avatar
                // Falls back to an empty string when the store is unavailable or the key is
                // missing.
                val initiateHead = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("head"), "") ?: ""
                mDialogRoshamboChallengeBinding.imgRoshamboChallengeChallengeHead.loadImage(initiateHead,it.context) { }               // Challenger Avatar
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeInitiateName.text = bean.name                                               // Initiator Name
                val challengeName = YSPreferencesManager.mMMKV?.getString(YSPreferencesManager.prefix.getKey("name"), "") ?: ""
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeChallengeName.text = challengeName                                          // Challenger Name
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeWinDiamonds.text = it.context.getString(R.string.roshambo_value_x_diamonds,bean.g_diamonds.toString())  // 赢钻石
                mDialogRoshamboChallengeBinding.imgRoshamboChallengeWinGiftIcon.loadImage(bean.g_icon,it.context)      // 赢礼物图

                // The three gesture backgrounds map to indices 0, 1 and 2 by list position, and
                // that index is what gets sent as "gesture".
                val list = listOf(mDialogRoshamboChallengeBinding.viewRoshamboCreateChooseGrestureBg1,mDialogRoshamboChallengeBinding.viewRoshamboCreateChooseGrestureBg2,mDialogRoshamboChallengeBinding.viewRoshamboCreateChooseGrestureBg3)
                list.forEachIndexed { index, view ->
                    view.setOnClickListenerDebounced{
                        sel_gesture_pos = index
                        // Repaints all three so that only the tapped one keeps the selected
                        // drawable.
                        list.forEachIndexed { index, view ->
                            view.setBackgroundResource(if (index == sel_gesture_pos) R.drawable.roshambo_item_select else R.drawable.bg_roshambo_create_choose_item)
                        }
                    }
                }
                // Preselects gesture 0 each time the sheet opens, so a choice is already made
                // before the user taps.
                mDialogRoshamboChallengeBinding.viewRoshamboCreateChooseGrestureBg1.performClick()

                // For example, picking the third gesture sends id together with gesture 2; nothing
                // is sent while the index is still -1.
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeParticipate.setOnClickListenerDebounced {
                    if (sel_gesture_pos != -1){
                        listener.onParticipateClick(toJson {
                            put("id", bean.g_id)
                            put("gesture", sel_gesture_pos)
                        })
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout and binds it once; the binding is reused by every later `show` and state
     * method.
     */
    private fun initDialog(){
        roshamboChallengeialog = BottomSheetDialog(context)
        val contentView = View.inflate(roshamboChallengeialog!!.context, R.layout.dialog_roshambo_challenge, null)
        mDialogRoshamboChallengeBinding = DialogRoshamboChallengeBinding.bind(contentView)
        mDialogRoshamboChallengeBinding.txtRoshamboChallengeHelp.setOnClickListenerDebounced{ }
        mDialogRoshamboChallengeBinding.txtRoshamboChallengeBack.setOnClickListenerDebounced {
            roshamboChallengeialog?.dismiss()
        }

        // Closing the sheet restores the first gesture as the selection, so a reopened sheet does
        // not keep the last pick.
        roshamboChallengeialog?.setOnDismissListener {
            sel_gesture_pos = 0
            mDialogRoshamboChallengeBinding.viewRoshamboCreateChooseGrestureBg1.performClick()
        }

        roshamboChallengeialog?.setContentView(contentView)
        // Clears the container's background so the layout's own background shows through.
        roshamboChallengeialog?.delegate?.findViewById<View>(R_2.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun dismiss(){
        roshamboChallengeialog?.dismiss()
    }

    /**
     * Switches the participate button to loading by blanking its label and showing the spinner; it
     * does nothing if the sheet was never built.
     */
    fun challengeOnStart(){
        roshamboChallengeialog?.let {
            if (it.delegate?.findViewById<View>(R_2.id.design_bottom_sheet) != null){
                val binding = mDialogRoshamboChallengeBinding
                binding.txtRoshamboChallengeParticipate.text = ""
                binding.pgbRoshamboChallengeParticipateLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Restores the participate label and hides the spinner so the user can try again.
     */
    fun challengeOnError(){
        roshamboChallengeialog?.let {
            if (it.delegate?.findViewById<View>(R_2.id.design_bottom_sheet) != null){
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeParticipate.setText(R.string.roshambo_participate)
                mDialogRoshamboChallengeBinding.pgbRoshamboChallengeParticipateLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Dismisses first, then resets the button, so the next `show` starts without the loading
     * state; logs the confirmation event last.
     */
    fun challengeOnComplete(){
        dismiss()
        roshamboChallengeialog?.let {
            if (it.delegate?.findViewById<View>(R_2.id.design_bottom_sheet) != null){
                mDialogRoshamboChallengeBinding.txtRoshamboChallengeParticipate.setText(R.string.roshambo_participate)
                mDialogRoshamboChallengeBinding.pgbRoshamboChallengeParticipateLoading.visibility = View.GONE
            }
        }
        Count.getInstance().onEvent("roshambo_participate_sure")
    }
}

/*
 * Keeps one reference per in-room dialog kind, so repeated events reuse or replace a dialog
 * instead of stacking new ones. Vote events choose between two mutually exclusive vote dialogs,
 * and dice events always replace the previous dice dialog. The first-recharge dialog is built once
 * and then reshown. Clearing the view model drops the dice and recharge references.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.TimeUtils
import com.qh.android.game.dice.dialog.LuckyDiceDialog
import com.qh.android.game.dice.model.DiceInfo
import `in`.lanrelin.liveher.dialog.GiftVoteDialog
import `in`.lanrelin.liveher.dialog.VoteDialog
import `in`.lanrelin.liveher.gift_anim.dialog.RechargeGreatPackageDialog
import `in`.lanrelin.liveher.model.response.FirstChargeRewardList
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.utils.PreferenceUtils
import java.util.Calendar

class RoomDialogViewModel : ViewModel() {

    // The vote dialogs register themselves through these setters.
    var mVoteDialog: VoteDialog? = null
    var mGiftVoteDialog: GiftVoteDialog? = null

    private var mLuckyDiceDialog: LuckyDiceDialog? = null

    private var mRechargeGreatPackageDialog: RechargeGreatPackageDialog? = null

    /**
     * Type 1 selects a VoteDialog and any other type a GiftVoteDialog. The other kind is dismissed
     * first, so only one vote dialog is up at a time. A null reference creates a new dialog;
     * otherwise the existing one is updated in place.
     */
    fun showVoteDialog(context: Context,
                       voteResponse: VoteResponse,
                       fragmentManager: FragmentManager) {
        if (voteResponse.type == 1) {
            mGiftVoteDialog?.dismiss()
            when (mVoteDialog) {
                null -> {
                    VoteDialog(context, voteResponse).show(fragmentManager)
                }
                else -> mVoteDialog?.update(voteResponse)
            }
        } else {
            mVoteDialog?.dismiss()
            when (mGiftVoteDialog) {
                null -> {
                    GiftVoteDialog(context, voteResponse).show(fragmentManager)
                }
                else -> mGiftVoteDialog?.update(voteResponse)
            }
        }
    }

    fun showDiceDialog(context: Context,
                       roomId: String,
                       data: DiceInfo,
                       fragmentManager: FragmentManager) {
        // The previous dice dialog is dismissed only if it is still showing. The new dialog then
        // overwrites the reference, so dismissDice always targets the latest one.
        mLuckyDiceDialog?.apply { if (isShowing()) dismiss() }
        LuckyDiceDialog(context, roomId, data).apply {
            show(fragmentManager)
        }.let {
            this@RoomDialogViewModel.mLuckyDiceDialog = it
        }
    }

    fun dismissDice() {
        mLuckyDiceDialog?.dismiss()
    }

    fun dismissVote() {
        mVoteDialog?.dismiss()
        mGiftVoteDialog?.dismiss()
    }

    fun showFirstRechargeDialog(context: Context,
                                rewardList: FirstChargeRewardList) {
        when (mRechargeGreatPackageDialog) {
            null -> {

                mRechargeGreatPackageDialog = RechargeGreatPackageDialog(context, rewardList)
                mRechargeGreatPackageDialog?.show()
                // The day of year is stored only when the dialog is first built, for example 32 on
                // 1 February. Later reshows leave the stored value unchanged.
                TimeUtils.getValueByCalendarField(Calendar.DAY_OF_YEAR).let {
                    PreferenceUtils.setPrefInt("key_first_recharge_show_time", it)
                }
            }
            else -> {
                if (mRechargeGreatPackageDialog?.isShowing != true) {
                    mRechargeGreatPackageDialog?.show()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the dice and recharge references are released here; mVoteDialog and mGiftVoteDialog
        // stay as they were set.
        if (mRechargeGreatPackageDialog?.isShowing == true) {
            mRechargeGreatPackageDialog?.dismiss()
        }
        mRechargeGreatPackageDialog = null
        mLuckyDiceDialog = null
    }
}

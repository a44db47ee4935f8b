/*
 * Shows a bottom-anchored game-over ranking with one row per player, in list order, and highlights
 * the signed-in user's row. init inflates each row, fills in the avatar, name, award value and
 * icon, then appends it to the content container. A close label counts down and then dismisses the
 * dialog. The countdown subscription is kept in mCountdownDisposable, so both the dismiss listener
 * and the lifecycle binding can stop it.
 */
package com.brarimex.game.jackaroo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogJackarooGameOverBinding
import com.brarimex.game.databinding.ItemJackarooGameOverRankBinding
import com.brarimex.game.jackaroo.model.JackarooGameOverPlayerInfo
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JackarooGameOverDialog(
    private val mContext: Context,
    private val items: List<JackarooGameOverPlayerInfo>
) : YSBindingDialog<DialogJackarooGameOverBinding>(mContext) {

    /**
     * Assigned in the subscribe callback; stays null when the context gives no lifecycle owner, in
     * which case no countdown runs.
     */
    private var mCountdownDisposable: Disposable? = null

    override fun DialogJackarooGameOverBinding.init() {
        items.forEach {
            // Each row is inflated with no parent, so the layout params passed to addView alone
            // decide its size.
            ItemJackarooGameOverRankBinding.bind(View.inflate(mContext, R.layout.item_jackaroo_game_over_rank, null)).run {
                // 当前登录用户的 uid
                val key = YSPreferencesManager.prefix.getKey("uid")
                // isMe decides both the highlighted background and the yellow name and value text
                // below.
                val isMe = it.uid == (YSPreferencesManager.getMMMKV()?.getString(key, "") ?: "")
                viewBg.setBackgroundResource(if (isMe) R.drawable.img_jackaroo_game_over_item2 else R.drawable.img_jackaroo_game_over_item)
                imgHead.loadImage(it.head, mContext) {
                    circleCrop()
                    placeholder(R.drawable.avatar_nor)
                }
                // Escaped players show no award value, only the escaped icon chosen next.
                txtWinText.text = if (it.isEscaped() == 1) "" else it.awardValue
                imgType.setImageResource(
                    when {
                        it.isEscaped() == 1 -> R.drawable.img_jackaroo_game_over_escaped // 已逃跑
                        it.awardType == 2 -> R.drawable.icon_diamond_60 // 钻石
                        else -> R.drawable.ludo_heart_icon // 爱心
                    }
                )

                txtName.text = it.name
                if (isMe) {
                    txtName.setTextColor(0xFFE8FF00.getColor())
                    txtWinText.setTextColor(0xFFE8FF00.getColor())
                }
                imgWin.setBackgroundResource(
                    when (it.isWin() != 1) {
                        true -> R.drawable.img_jack_game_over_win // 已胜利
                        else -> R.drawable.img_umo_game_over_lose // 未胜利
                    }
                )
                if (isMe && it.isWin() != 1) {
                    this@init.txtJackarooOverTitle.text = mContext.getString(R.string.sud_you_win)
                }
                // Width -1 is MATCH_PARENT; every row gets a fixed 56dp height and is stacked in
                // the order of items.
                this@init.viewJackarooGameOverContent.addView(this.root, LinearLayout.LayoutParams(-1, 56.getDp()))
            }
        }
        txtJackarooClose.setOnClickListenerDebounced { dismiss() }
        viewJackarooSettingBg.setOnClickListenerDebounced { dismiss() }
        // Disposing here keeps a pending tick or completion from touching views or calling dismiss
        // after the dialog has gone.
        setOnDismissListener {
            mCountdownDisposable?.run {
                if (!isDisposed) {
                    dispose()
                }
            }
        }
        mContext.toLifecycleOwner()?.run {
            // Emits 0 through 7, the first value at once and then one per second, so the label
            // reads 7, 6, … 0 over seven seconds.
            Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Example: tick 3 shows 7 - 3 = 4.
                    txtJackarooClose.text = mContext.getString(R.string.sud_close_x, "${7 - it}")
                }, {}, {
                    // onComplete fires after the eighth value, about seven seconds in, so the
                    // dialog closes itself if the user has not already closed it.
                    dismiss()
                }, {
                    mCountdownDisposable = it
                })
        }
    }

    override fun onCreateViewBinding() = DialogJackarooGameOverBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Anchored to the bottom, with no window animation and the background dimmed by half.
     */
    override fun getGravity() = Gravity.BOTTOM

    override fun getAnimation() = 0

    override fun getDimAmount() = 0.5f

}

/*
 * Shows a bottom-anchored end-of-game result sheet that adds one row per player, in list order, to
 * a container, and highlights the row whose uid matches the stored uid of the current user. While
 * it fills the rows, init also sets the title to the win string when the current user's row meets
 * the isWin check. A seven-second countdown, shown on the close button, dismisses the dialog when
 * it completes. The dismiss listener disposes that countdown, so it stops if the user closes the
 * dialog early.
 */
package com.brarimex.game.carrom_pool.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.brarimex.game.R
import com.brarimex.game.carrom_pool.model.MonsterGameOverPlayerInfo
import com.brarimex.game.databinding.DialogCarromPoolGameOverBinding
import com.brarimex.game.databinding.ItemCarromPoolGameOverRankBinding

import `in`.lanrelin.liveher.expansion.dp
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

class CarromPoolGameOverDialog(
    private val mContext: Context,
    private val items: List<MonsterGameOverPlayerInfo>,
) : YSBindingDialog<DialogCarromPoolGameOverBinding>(mContext) {
    /**
     * Holds the countdown subscription, which onSubscribe sets, so the dismiss listener can stop
     * it; it stays null when no lifecycle owner is found.
     */
    private var mCountdownDisposable: Disposable? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateViewBinding(): DialogCarromPoolGameOverBinding = DialogCarromPoolGameOverBinding.inflate(LayoutInflater.from(mContext))

    override fun getAnimation(): Int = 0

    override fun getDimAmount(): Float {
        return 0.5f
    }

    @SuppressLint("CheckResult")
    override fun DialogCarromPoolGameOverBinding.init() { val dialogBinding = this
        items.forEach {
            val binding = ItemCarromPoolGameOverRankBinding.bind(View.inflate(mContext, R.layout.item_monster_game_over_rank, null))

            // Compare the player's uid with the locally stored uid of the current user
            val key = YSPreferencesManager.prefix.getKey("uid")
            val isMe = it.uid == (YSPreferencesManager.mMMKV?.getString(key, "") ?: "")

            binding.viewBg.setBackgroundResource(
                if (isMe) R.drawable.bg_carrom_pool_game_over_item_me
                else R.drawable.bg_carrom_pool_game_over_item
            )
            binding.imgHead.loadImage(it.head, mContext) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }

            // An escaped player shows no award text and the escaped image in place of an award
            // icon; otherwise awardType 2 picks the diamond icon and any other type picks the
            // heart icon.
            binding.txtWinText.text = if (it.isEscaped == 1) "" else it.awardValue
            binding.imgType.setImageResource(
                if (it.isEscaped == 1) R.drawable.img_carrom_pool_game_over_escaped
                else {
                    if (it.awardType == 2) R.drawable.icon_diamond_60
                    else R.drawable.ludo_heart_icon
                })

            binding.txtName.text = it.name

            binding.txtName.setTextColor(if (isMe) Color.parseColor("#5C2C02") else Color.WHITE)
            binding.txtWinText.setTextColor(if (isMe) Color.parseColor("#5C2C02") else Color.WHITE)
            binding.imgWin.setBackgroundResource(
                if (it.isWin != 1) R.drawable.img_umo_game_over_win else R.drawable.img_umo_game_over_lose
            )
            if (isMe && it.isWin != 1) {
                dialogBinding.txtMonsterOverTitle.text = mContext.getString(R.string.sud_you_win)
            }
            // Each row fills the container's width (-1 is MATCH_PARENT) at a fixed height of 56dp,
            // so the rows stack in the order of items.
            dialogBinding.viewMonsterGameOverContent.addView(binding.root, LinearLayout.LayoutParams(-1, 56.dp))
        }
        dialogBinding.txtMonsterClose.setOnClickListenerDebounced {
            dismiss()
        }

        dialogBinding.viewMonsterSettingBg.setOnClickListenerDebounced {
            dismiss()
        }

        // Registered before the countdown starts, so any dismissal, whether by the close button, a
        // backdrop tap or the end of the countdown, releases the subscription.
        setOnDismissListener {
            mCountdownDisposable?.let { disposable ->
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }
        // Count down from 7 seconds, then close the dialog
        mContext.toLifecycleOwner()?.let { lifecycleOwner ->
            Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                .bindToLifecycle(lifecycleOwner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t ->
                        dialogBinding.txtMonsterClose.text = mContext.getString(R.string.sud_close_x, (7 - t).toString())
                    },
                    {
                    },
                    {
                        // intervalRange(0, 8, 0, 1s) emits t = 0 at once and then one value per
                        // second up to 7, so the label reads 7, 6, … 0, and completion closes the
                        // dialog about seven seconds after it appears; if the context yields no
                        // lifecycle owner, no countdown runs and the dialog stays open until the
                        // user closes it.
                        dismiss()
                    },
                    { d ->
                        mCountdownDisposable = d
                    }
                )
        }
    }
}

/*
 * Shows a bottom-anchored result sheet with one rank row per player in the given list order, then
 * closes itself after an eight-second countdown. Each row's end badge, background, avatar, award
 * text and icon come from the player's fields, and the player whose uid matches the stored one
 * gets the highlighted background. Dismissal by the close text, the background view or the
 * countdown always goes through the dismiss listener, which disposes the countdown subscription
 * kept in mCountdownDisposable.
 */
package com.brarimex.game.umo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogUmoGameOverBinding
import com.brarimex.game.databinding.ItemUmoGameOverRankBinding
import com.brarimex.game.umo.model.UMOGameOverPlayerInfo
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

/**
 * UMO game over dialog
 */
class UMOGameOverDialog(private val mContext: Context, private val items: List<UMOGameOverPlayerInfo>) : YSBindingDialog<DialogUmoGameOverBinding>(mContext) {
    override fun onCreateViewBinding(): DialogUmoGameOverBinding {
        return DialogUmoGameOverBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun getAnimation(): Int = 0
    override fun getDimAmount(): Float = 0.5f
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Set from the subscription's onSubscribe callback, so it is null if no lifecycle owner was
     * found and no countdown started.
     */
    private var mCountdownDisposable: Disposable? = null

    override fun DialogUmoGameOverBinding.init() {
        items.forEachIndexed { index, item ->
            val viewContent = viewUmoGameOverContent
            val viewItem = ItemUmoGameOverRankBinding.bind(View.inflate(mContext, R.layout.item_umo_game_over_rank, null))

            // Position picks the end badge: index 1, 2 and 3 use end2 to end4, while index 0 and
            // any index from 4 up fall back to end1.
            viewItem.imgEnd.setImageResource(when (index) {
                1 -> {
                    R.drawable.img_umo_game_over_item_end2
                }
                2 -> {
                    R.drawable.img_umo_game_over_item_end3
                }
                3 -> {
                    R.drawable.img_umo_game_over_item_end4
                }
                else -> {
                    R.drawable.img_umo_game_over_item_end1
                }
            })

            val itemUid = item.uid
            // The current user's uid is read under a prefixed key; if the store is unavailable the
            // default is used, so no row counts as the user's own unless a stored uid matches.
            val key = YSPreferencesManager.prefix.getKey("uid")
            val uid = YSPreferencesManager.getMMMKV()?.getString(key, "") ?: ""
            val isMe = itemUid == uid

            viewItem.viewBg.setBackgroundResource(if (isMe) R.drawable.img_umo_game_over_item else R.drawable.img_umo_game_over_item2)

            viewItem.imgHead.loadImage(item.head, mContext) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }

            // An escaped player shows no award text and the escaped icon; otherwise awardType 2
            // shows the diamond icon and every other value shows the heart icon.
            viewItem.txtWinText.text = if (item.isEscaped == 1) "" else item.awardValue
            viewItem.imgType.setImageResource(if (item.isEscaped == 1) R.drawable.img_umo_game_over_escaped else if (item.awardType == 2) R.drawable.icon_diamond_60 else R.drawable.ludo_heart_icon)
            viewItem.txtName.text = item.name
            viewItem.imgWin.setBackgroundResource(if (item.isWin != 1) R.drawable.img_umo_game_over_win else R.drawable.img_umo_game_over_lose)
            if (isMe && item.isWin != 1) {
                txtUmoOverTitle.text = mContext.getString(R.string.sud_you_win)
            }
            viewContent.addView(viewItem.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 62.getDp()))
        }
        txtUmoClose.setOnClickListenerDebounced {
            dismiss()
        }
        viewUmoSettingBg.setOnClickListenerDebounced {
            dismiss()
        }

        // Disposing here stops the countdown when the dialog closes early, so the timer cannot
        // keep updating the close text or call dismiss again.
        setOnDismissListener {
            mCountdownDisposable?.run {
                if (!isDisposed) dispose()
            }
        }

        // The countdown only runs when the context yields a lifecycle owner; without one the
        // dialog stays open until the user closes it.
        mContext.toLifecycleOwner()?.let { owner ->
            Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                    .bindToLifecycle(owner)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // intervalRange emits 0 to 7 once per second starting at once, so the
                        // label reads 7, 6, down to 0; after the value 7 the onComplete callback
                        // dismisses the dialog.
                        txtUmoClose.text = mContext.getString(R.string.sud_close_x, (7 - it).toString())
                    }, {

                    }, {
                        dismiss()
                    }, {
                        mCountdownDisposable = it
                    })
        }
    }
}

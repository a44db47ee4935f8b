/*
 * Tells the players of a waiting Who is the Spy round that the captain switched the game mode:
 * type 0 is the basic mode and 1 the advanced mode. The dialog is kept by its owner and reused,
 * updateType changes the mode it shows.
 */
package com.brarimex.game.whoisspy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.brarimex.game.R
import com.brarimex.game.databinding.DialogWhoisspyModeTipsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class ModeToggleTipsDialog(
    private val mContext: Context,
    private var type: Int,
) : YSBindingDialog<DialogWhoisspyModeTipsBinding>(mContext) {

    override fun onCreateViewBinding(): DialogWhoisspyModeTipsBinding {
        return DialogWhoisspyModeTipsBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun DialogWhoisspyModeTipsBinding.init() {
        showType()
        txtModeTipsOk.setOnClickListenerDebounced {
            dismiss()
        }
    }

    fun updateType(type: Int) {
        this.type = type
        if (checkBindingValid()) showType()
    }

    private fun showType() {
        binding.txtModeTipsContent.text = mContext.getString(
            R.string.whoisspy_mode_switched_to,
            mContext.getString(if (type == 1) R.string.whoisspy_mode_advanced else R.string.whoisspy_mode_basic)
        )
    }

    override fun getAnimation(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }
}

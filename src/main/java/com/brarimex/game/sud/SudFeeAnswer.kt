/*
 * What a room game's control does with the server's answer to a round request that may take a fee:
 * too little in the wallet (LOW_BALANCE) runs lowBalance, by default telling the user so and opening
 * the wallet; any other error shows the server's message.
 */
package com.brarimex.game.sud

import androidx.fragment.app.FragmentActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.loginv2.LoginManager

/** the server's answer when the wallet holds less than the fee */
const val LOW_BALANCE = 3001

fun answerFee(
    context: FragmentActivity,
    code: Int,
    msg: String?,
    lowBalance: () -> Unit = {
        context.getString(R.string.coin_insufficient_balance).toastShort()
        LoginManager.getInstance().goWallet(context, false)
    },
) {
    if (code == LOW_BALANCE) lowBalance() else if (code != 0) msg.toastShort()
}

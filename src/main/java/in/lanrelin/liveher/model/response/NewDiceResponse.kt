/*
 * Reply with the number of dice of the new dice game.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.DiceNumber

class NewDiceResponse : BaseResponse() {
    var data: com.qh.android.game.dice.model.DiceInfo = com.qh.android.game.dice.model.DiceInfo()
}

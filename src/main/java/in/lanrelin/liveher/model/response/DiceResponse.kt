/*
 * Reply with the number of dice.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.DiceNumber

class DiceResponse : BaseResponse() {
    var data: DiceNumber = DiceNumber()
}

/*
 * Reply with the lucky number's digits count.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.DiceNumber

class LuckyNumberResponse : BaseResponse() {
    var data: DiceNumber = DiceNumber()
}

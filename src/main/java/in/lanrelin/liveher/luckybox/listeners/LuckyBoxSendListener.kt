/*
 * Hears the send button of the box panel: a gift box of the chosen kind, or a diamond box of
 * diamond diamonds in number shares, each with the blessing.
 */
package `in`.lanrelin.liveher.luckybox.listeners

import `in`.lanrelin.liveher.luckybox.model.GiftInfo

interface LuckyBoxSendListener {
    fun onGiftSend(gift: GiftInfo, bless: String)

    fun onDiamondSend(diamond: Int, number: Int, bless: String)
}

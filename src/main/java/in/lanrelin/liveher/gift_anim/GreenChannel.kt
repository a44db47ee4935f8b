/*
 * Whether a received gift plays its flight and sound. In the rooms (send scenes 1 and 2) this
 * follows the gift-effects switch of the screen on top; gifts sent from other places (scene 3,
 * moments, and any later scene) always play.
 */
package `in`.lanrelin.liveher.gift_anim

fun isGreenChannel(giftEffectsOn: Boolean, sendScene: Int): Boolean =
    giftEffectsOn || (sendScene != 1 && sendScene != 2)

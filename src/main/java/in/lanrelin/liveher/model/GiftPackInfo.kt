/*
 * One award of an official gift-pack message.
 */
package `in`.lanrelin.liveher.model

data class GiftPackInfo(
    val icon: String = "",
    val name: String = "",
    val tag: String = ""
)

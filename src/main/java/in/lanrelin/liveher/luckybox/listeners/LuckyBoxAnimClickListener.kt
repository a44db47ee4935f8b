/*
 * Hears a tap on the claim box or its close button, by view id.
 */
package `in`.lanrelin.liveher.luckybox.listeners

interface LuckyBoxAnimClickListener {
    fun onClick(id: Int)
}

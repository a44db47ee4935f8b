/*
 * The banner that announces a box sent in the room.
 */
package `in`.lanrelin.liveher.luckybox

import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean

interface LuckyBoxReviceAnim {
    fun show(bean: LuckyBoxReviceBean)

    fun cancel()
}

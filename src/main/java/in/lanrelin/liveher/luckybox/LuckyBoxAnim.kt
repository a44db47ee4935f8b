/*
 * Two-step contract for a lucky-box widget: show, then end.
 */
package `in`.lanrelin.liveher.luckybox

interface LuckyBoxAnim {
    /**
     * 出现动画
     */
    fun show()

    /**
     * 结束动画
     */
    fun end()

}

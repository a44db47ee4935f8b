/*
 * Describes one activity icon entry, with its image, link target, badge and hot flags and display
 * size, where every field defaults to empty, zero or false.
 */
package `in`.lanrelin.liveher.model

class ActivityIconBean {

    /**
     * 图标地址
     */
    var icon: String = ""

    /**
     * 图标跳转地址
     */
    var url: String = ""

    /**
     * banner 唯一标识
     */
    val bannerId = ""

    /**
     * 图标是否是新的活动
     * [0:不显示小点点 1：显示小点点]
     */
    var isNew: Int = 0


    /**
     *是否显示小火焰
     */
    var hot: Int = 0

    /**
     * 浮标是否图，但是加载失败
     */
    var isLoading: Boolean = false


    /**
     * Declared val, so Kotlin code cannot change this after construction.
     */
    val title: String = ""

    var type: Int = 0

    val roomIcon: String = ""

    var bannerType: Int = 0

    val game_type: String = ""

    val event: String = ""

    val webType: Int = 0

    val width: Int = 0

    val height: Int = 0

}

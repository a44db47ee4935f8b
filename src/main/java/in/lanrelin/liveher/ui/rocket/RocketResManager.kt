/*
 * The looks of the room rocket (version 2) in one place: tab titles, the rules page, colours and
 * the drawables of its dialog, ranking, rewards, banner and launch message. The art is one set for
 * every rocket level; the level only picks the name colour.
 */
package `in`.lanrelin.liveher.ui.rocket

import android.graphics.Color
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.http.HttpUrls

object RocketResManager {

    val rocketTxt: String
        get() = CommonApplication.getInstance().getString(R.string.rocket_tab_rocket)

    val rankingTxt: String
        get() = CommonApplication.getInstance().getString(R.string.rocket_ranking)

    /**
     * The rocket's rules page.
     */
    val url: String
        get() = HttpUrls.WEB_REPORT_URL + "rocket.html"

    val rocketTipIcon: Int = R.drawable.rocket_v2_icon

    val rocketIndicator: Int = R.drawable.rocket_v2_indicator

    val rewardDialogBg: Int = R.drawable.rocket_v2_bg_dark

    val rewardDialogOkBg: Int = R.drawable.rocket_v2_button

    val okTextColor: Int = Color.WHITE

    val rankingBg: Int = R.drawable.rocket_v2_bg_dark

    val myRankBg: Int = R.drawable.rocket_v2_bg_light

    /**
     * Avatar frame and background of the first three places.
     */
    val rankTop1Header: Pair<Int, Int> = R.drawable.rocket_v2_frame_gold to R.drawable.rocket_v2_bg_light
    val rankTop2Header: Pair<Int, Int> = R.drawable.rocket_v2_frame_silver to R.drawable.rocket_v2_bg_light
    val rankTop3Header: Pair<Int, Int> = R.drawable.rocket_v2_frame_bronze to R.drawable.rocket_v2_bg_light

    private val levelColors = intArrayOf(
        0xFF9FE2FF.toInt(), 0xFF8CFFB0.toInt(), 0xFFFFE37A.toInt(), 0xFFFFB36B.toInt(),
        0xFFFF7FA8.toInt(), 0xFFD08CFF.toInt(), 0xFF7FA0FF.toInt(), 0xFFFF6B6B.toInt()
    )

    fun getRocketTabColor(selected: Boolean): Int = if (selected) Color.WHITE else 0x99FFFFFF.toInt()

    /**
     * Levels start at 1; other values take the nearest level's colour.
     */
    fun getRocketNameTextColor(level: Int): Int = levelColors[(level - 1).coerceIn(0, levelColors.size - 1)]

    fun getRocketNameBg(level: Int): Int = R.drawable.rocket_v2_bg_light

    /**
     * The rocket picture of the dialog for a level, page and energy percentage.
     */
    fun getRocketDlogAnim(level: Int, index: Int, energyRate: Int): Any = R.drawable.rocket_v2_icon

    /**
     * Backgrounds of the progress pointer and of its percentage label.
     */
    fun getProgressIndicator(): Pair<Int, Int> = R.drawable.rocket_v2_indicator to R.drawable.rocket_v2_button

    /**
     * Avatar frames of ranks 1 to 3, in order.
     */
    fun getRankTop3Frame(): MutableList<Int> = mutableListOf(
        R.drawable.rocket_v2_frame_gold,
        R.drawable.rocket_v2_frame_silver,
        R.drawable.rocket_v2_frame_bronze
    )

    fun getRocketStartRes(): Int = R.drawable.rocket_v2_icon

    fun getRocketEndRes(): Int = R.drawable.rocket_v2_frame_gold

    fun getSengGiftTxt(): String = CommonApplication.getInstance().getString(R.string.rocket_send_gift_tip)

    fun getTopBgRes(): Int = R.drawable.rocket_v2_bg_dark

    fun getBottomBgRes(): Int = R.drawable.rocket_v2_bg_light

    /**
     * Colours of the selected and of the other reward tab.
     */
    fun getRewardTextColor(): Pair<Int, Int> = Color.WHITE to 0x99FFFFFF.toInt()

    fun getRewardNumTextColor(): Int = 0xFFFFC400.toInt()

    fun getRewardBg(): Int = R.drawable.rocket_v2_bg_light

    fun getRankItemBg(): Int = R.drawable.rocket_v2_bg_light

    /**
     * The room banner's rocket for a level and progress (percent).
     */
    fun getBannerIcon(level: Int, progress: Int): Any = R.drawable.rocket_v2_icon

    fun getLaunchMsgIcon(level: Int): Int = R.drawable.rocket_v2_icon
}

/*
 * The splash pages.
 */
package `in`.lanrelin.liveher.model.response

data class StartPageData(
    val startList: List<StartPage> = emptyList(),
    val link: String = "",
    /** Version of the splash list; a change replaces the cached list. */
    val startVersion: String = "",
    /** The current splash picture, fetched ahead into the image cache. */
    val url: String? = null,
    val skip: Int = 3,
    val atype: Int = 0,
    val room_id: String = "",
    val jumpAid: String = "",
    val validTime: Long = 0,
    val videoSize: Int = 0,
    val pic_size: Int = 0,
    val pic_level: Int = 0,
    val ossEndPoint: String = "",
    /** 1 for a new user. */
    val new_user: Int = 0,
    val musicSwitch: Int = 0,
    val topicSwitch: Int = 0,
    val anniversaryV5: Int = 0,
    val worldCup: Int = 0,
    val emojiSwitch: Int = 0,
    val heart_task_url: String = "",
    val taLogSwitch: Int = 0,
    /** 1 shows the big-gift banner outside rooms. */
    val showGlobalOutRoom: Int = 0,
    /** 1 shows the big-gift banner inside rooms. */
    val showGlobalInRoom: Int = 0,
    /** The ride the user wears, downloaded ahead. */
    val wearRide: WearRide = WearRide(),
    val themeZipUrlV3: String = "",
    val themeZipMd5V3: String = "",
    /** 1 for a new or returning user, who is asked to rate the app. */
    val newOrBackUser: Int = 0,
    val feedBackUrl: String = "",
    val newTaskReward: Int = 0,
) {
    fun isNewOrBackUser(): Boolean = newOrBackUser == 1

    data class WearRide(
        val id: Int = 0,
        val url: String = "",
        val md5: String = "",
        val source_type: Int = 0
    )

    data class StartPage(
        val url: String = "",
        val link: String = "",
        val duration: Int = 0
    )
}

package `in`.lanrelin.liveher.roshambo.model

/**
 * Historical records
 */
data class RoshamboHistoryBean(val g_type: Int = 0,
                               val g_result: Int = 0,
                               val g_time: Long = 0L, //time
                               val g_icon: String = "",
                               val name: String = "")

/*
 * Limits of a diamond box: the diamonds it may hold and the number of shares it is split into.
 */
package `in`.lanrelin.liveher.luckybox.model

data class LuckyBoxConf(
    val beans_max: Int = 20000,
    val beans_min: Int = 1000,
    val num_max: Int = 500,
    val num_min: Int = 100,
)

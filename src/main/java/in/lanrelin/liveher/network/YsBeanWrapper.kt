/*
 * The envelope of every Retrofit reply: a business code (0 is success), a message, and the data.
 */
package `in`.lanrelin.liveher.network

import androidx.annotation.Keep

@Keep
data class YsBeanWrapper<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T
)

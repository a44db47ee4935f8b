/*
 * Pairs toast text with a random UUID so that equal texts stay distinct.
 */
package `in`.lanrelin.liveher.widget

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class ToastMessage(val content: String, val uuid: String = UUID.randomUUID().toString())

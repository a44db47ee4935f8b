/*
 * A link that opened the app (for example liveher://room?roomId=123): what to open and its
 * parameters. An empty event means nothing is waiting.
 */
package `in`.lanrelin.liveher.deeplink

import android.net.Uri

data class DeepLinkJumpEvent(
    val target: String = "",
    val params: Map<String, String> = emptyMap(),
    val url: String = ""
) {
    fun isEmpty(): Boolean = target.isEmpty() && url.isEmpty()

    companion object {
        /**
         * The target is the link's host (or first path part for web links); the query becomes the
         * parameters.
         */
        @JvmStatic
        fun from(uri: Uri?): DeepLinkJumpEvent {
            uri ?: return DeepLinkJumpEvent()
            val target = if (uri.scheme == "http" || uri.scheme == "https") uri.pathSegments.firstOrNull() ?: "" else uri.host ?: ""
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
            return DeepLinkJumpEvent(target, params, uri.toString())
        }
    }
}

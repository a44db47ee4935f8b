/*
 * Returns a JSONObject builder that puts the aid and content fields.
 */
package `in`.lanrelin.liveher.live.newroom

import org.json.JSONObject

fun greetContentBuilder(aid: String, contentStr: String): JSONObject.() -> Unit = {
    put("aid", aid)
    put("content", contentStr)
}

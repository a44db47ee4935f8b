/*
 * Which list of moments a moment page loads: the url, the topic (id and name), the list type and
 * opt, the page code for statistics, and for a user's moments the user; params is the body the
 * request sends (the page is added per request).
 */
package `in`.lanrelin.liveher.moments.model

import java.io.Serializable

class RequestWrapper(
    val url: String,
    var topicRid: String? = null,
    var type: Int = 0,
    var page_code: Int = 0
) : Serializable {
    var topicName: String = ""
    var opt: String = ""
    var aid: String = ""

    val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("type", type)
            if (opt.isNotEmpty()) put("opt", opt)
            topicRid?.let { put("topicRid", it) }
            if (aid.isNotEmpty()) put("aid", aid)
        }
}

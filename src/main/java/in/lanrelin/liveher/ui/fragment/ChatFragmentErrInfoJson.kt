/*
 * Fills a JSON object with a chat message's text and type, which become the errInfo of a report.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.ChatDataBean
import org.json.JSONObject

internal class ChatFragmentErrInfoJson(private val bean: ChatDataBean): (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("publicText", bean.msg)
        json.put("msgType", bean.msgType)
    }
}

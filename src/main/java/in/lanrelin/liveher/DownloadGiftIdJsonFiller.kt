/*
 * Writes the given resource download's id into a JSON object under the "gift_id" key.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.model.ResourceDownloadBean
import org.json.JSONObject

internal class DownloadGiftIdJsonFiller(private val download: ResourceDownloadBean) :
    Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("gift_id", download.id)
    }
}

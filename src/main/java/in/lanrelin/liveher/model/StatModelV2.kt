/*
 * Statistics context of a screen: the scene it was opened from ("page-element"), the page id and
 * page data filled in by the screen, and the clicks it reports to Count.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.statistical.Count
import java.io.Serializable

class StatModelV2(var scene: String = "0-0") : Serializable {
    var pageId: Int = 0
    var pageData: String = ""

    fun fillPageData(pageId: Int, pageData: String = "") {
        this.pageId = pageId
        this.pageData = pageData
    }

    /** Reports one click on this page; scene tells where the page was opened from. */
    fun click(clickId: Int = 0, eventId: Int = 0, elementId: Int = 0) {
        val map = HashMap<String, Any>()
        map["scene"] = scene
        map["page_id"] = pageId
        map["page_data"] = pageData
        map["click_id"] = clickId
        map["event_id"] = eventId
        map["element_id"] = elementId
        Count.instance.onEventV2("app_page_click", map)
    }

    /** Reports one exposure of this page, in the same form as click. */
    fun exposure(eventId: Int = 0, elementId: Int = 0) {
        val map = HashMap<String, Any>()
        map["scene"] = scene
        map["page_id"] = pageId
        map["page_data"] = pageData
        map["event_id"] = eventId
        map["element_id"] = elementId
        Count.instance.onEventV2("app_page_exposure", map)
    }

    override fun toString(): String = "$scene:$pageId"
}

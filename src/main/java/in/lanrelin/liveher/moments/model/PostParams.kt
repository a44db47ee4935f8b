/*
 * A moment to publish: text, images (uploaded ones in imgs, the local originals in orgImg for the
 * draft), mentioned users, a shared link or room (quote), background (theme), who may see it
 * (show), whether it reposts another, and its topic. toString gives the JSON body.
 */
package `in`.lanrelin.liveher.moments.model

import com.google.gson.Gson
import `in`.lanrelin.liveher.model.BgData
import `in`.lanrelin.liveher.model.LinkData
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.MomentsAt

class PostParams {
    var text: String = ""
    var imgs: ArrayList<MediaBean> = ArrayList()
    var orgImg: ArrayList<MediaBean> = ArrayList()
    var at_list: ArrayList<MomentsAt> = ArrayList()
    var quote: LinkData? = null
    var theme: BgData? = null
    /** 1 everyone, 2 friends, 3 only me */
    var show: Int = 1
    var isRepost: Boolean = false
    var topicRid: String = ""
    var topicHead: String = ""
    var topicName: String = ""

    override fun toString(): String = Gson().toJson(this)
}

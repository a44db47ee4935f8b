/*
 * Opens a topic's home page, from a topic id (pushes, web links) or from a topic item a list
 * already holds; pageCode and the stat model name the place it was opened from.
 */
package `in`.lanrelin.liveher.moments

import android.app.Activity
import android.content.Context
import android.content.Intent
import `in`.lanrelin.liveher.model.StatModelV2
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.ui.act.TopicHomeActivity

object TopicHomeJump {

    @JvmStatic
    fun jumpHome(context: Context, topicId: Int) {
        jumpHome(context, TopicItem(topicId), null, 0)
    }

    @JvmStatic
    fun jumpHome(context: Context, topicItem: TopicItem, statModel: StatModelV2?, pageCode: Int) {
        context.startActivity(Intent(context, TopicHomeActivity::class.java).apply {
            putExtra("data", topicItem)
            putExtra("page_code", pageCode)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}

/*
 * Turns the extras of a notification launch into a navigation target for the app. parse reads
 * "actionType" and, for some types, a JSON "actionConfig". It either sets tab and page choices on
 * the launcher right away or stores a deferred lambda in mJumpCallback. tryJump later runs that
 * lambda with an activity, so parse must run first for a stored jump to happen. noFcmJump records
 * whether a push target was resolved: if not, the launcher falls back to parseLastPage, otherwise
 * an "fcm_push_record" event is logged with the push metadata.
 */
package `in`.lanrelin.liveher.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.errorprone.annotations.Keep
import `in`.lanrelin.liveher.AppApplication
import `in`.lanrelin.liveher.BottomBar
import `in`.lanrelin.liveher.PopularPage
import `in`.lanrelin.liveher.RoomPage
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.EventsListActivity
import `in`.lanrelin.liveher.ui.act.OfficialActivity
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * action
 * 1 : 跳转到social tab
 * 2 : hot列表
 * 3 : new列表
 * 4 : discovery列表
 * 5 : events列表页面
 * 6 : gamepk列表页面
 * 7 : moments列表页面
 * 8 : 动态主题详情
 * 9 : 1、动态详情页面
 *     2、指定ActionValue为指定post id
 * 10: 1、跳转到房间
 *     2、指定ActionValue 为指定Room id
 * 11: 1、跳转到指定url页面
 *     2、URL为指定URL
 * 12: 1、跳转到房间activity页面
 *     2、activity id为指定id
 * 13: 1、跳转到message tab
 *     2、不需要其他参数,直接跳就行
 * 14: 1、跳转到个人主页的页面
 *     2、UID为指定id
 * 15: 1、跳转到聊天界面
 *     2、ChatWithuid并且携带头像
 * 16: 1、跳转到官方页面(type 1)
 *     2、不需要其他参数
 * 17: 1、跳转到官方页面(type 2)
 *     2、不需要其他参数
 * 18: 1、跳转到完成信息的页面
 *     2、不需要其他参数
 * 19: 1、跳转到me页面tab
 *     2、不需要其他参数
 */
object FCMController {
    /**
     * Deferred jump run by tryJump. It defaults to a no-op, so tryJump does nothing until parse
     * assigns one of the action lambdas. None of the assigned lambdas use the scope argument.
     */
    @JvmField
    var mJumpCallback: (Context, CoroutineScope) -> Unit = { _, _ ->

    }

    /**
     * Starts true. parse clears it only while handling a non-null Bundle, and sets it back
     * whenever the type is unknown or the config value is missing.
     */
    @JvmField
    var noFcmJump: Boolean = true

    /**
     * Reads the extras in two stages. Simple types are settled in the first when; types that need
     * an id or URL are settled from actionConfig afterwards.
     */
    fun parse(extras: Bundle?) {
        // No extras means the launch did not come from a push, so the previous page is restored
        // and nothing is logged.
        if (extras == null) {
            AppApplication.getLauncher().parseLastPage()
            return
        }

        // A missing key yields "", which reaches the else branch and marks the launch as having no
        // push target.
        val actionType = extras.getString("actionType", "")
        // Cleared before the branch on purpose: every branch that cannot resolve a target sets it
        // back to true.
        noFcmJump = false
        when (actionType) {
            "1" -> AppApplication.getLauncher().setMainPage(BottomBar.SOCIAL)
            "2", "3" -> {
                // Types 2 and 3 share the same tab and room page and differ only in the popular
                // list, for example "2" gives HOT and "3" gives NEW.
                AppApplication.getLauncher().setMainPage(BottomBar.ROOM)
                AppApplication.getLauncher().setRoomPage(RoomPage.POPULAR)
                AppApplication.getLauncher().setPopularPage(if (actionType == "2") PopularPage.HOT else PopularPage.NEW)
            }
            "4" -> {
                AppApplication.getLauncher().setMainPage(BottomBar.ROOM)
                AppApplication.getLauncher().setRoomPage(RoomPage.DISCOVER)
            }
            "5" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                context.startActivity(Intent(context, EventsListActivity::class.java))
            }
            "6" -> {
                AppApplication.getLauncher().setMainPage(BottomBar.ROOM)
                AppApplication.getLauncher().setRoomPage(RoomPage.GAME)
            }
            "7" -> {
                AppApplication.getLauncher().setMainPage(BottomBar.MOMENT)
            }
            // These types are resolved from actionConfig below
            "8", "9", "10", "11", "12", "14", "15" -> {}
            "13" -> AppApplication.getLauncher().setMainPage(BottomBar.CHAT)
            "16" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                val intent = Intent(context, OfficialActivity::class.java)
                intent.putExtra("type", 1)
                context.startActivity(intent)
            }
            "17" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                val intent = Intent(context, OfficialActivity::class.java)
                intent.putExtra("type", 2)
                context.startActivity(intent)
            }
            "18" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                LoginManager.getInstance().goInfoEdit(context)
            }
            "19" -> AppApplication.getLauncher().setMainPage(BottomBar.ME)
            else -> noFcmJump = true
        }

        // These types carry their target in actionConfig, so they are resolved here rather than in
        // the first when.
        if (actionType == "8"
            || actionType == "9"
            || actionType == "10"
            || actionType == "11"
            || actionType == "12"
            || actionType == "14"
            || actionType == "15") {
            // A missing or empty actionConfig leaves no target, which is handled by the else
            // branch below.
            val s_value = extras.getString("actionConfig", "")
            if (s_value.isNotEmpty()) {
                // The defaults in ActionConfig leave any absent JSON field as an empty string
                // rather than null.
                val config = GsonUtil.fromJson(s_value, ActionConfig::class.java)
                val actionValue = config.actionValue
                val actionHead = config.actionHead
                // Without actionValue there is nothing to open, so the launch falls back to the
                // last page.
                if (actionValue.isEmpty()) {
                    noFcmJump = true
                } else {
                    // actionValue and actionHead are captured in the lambdas and used only when
                    // tryJump runs. Type 8 needs an integer after trimming, for example " 42 "
                    // becomes 42. Type 15 is the only one that also uses actionHead.
                    when (actionType) {
                        "8" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            TopicHomeJump.jumpHome(context, actionValue.trim().toInt())
                        }
                        "9" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            val intent = Intent(context, MomentDetailActivity::class.java)
                            intent.putExtra("mid", actionValue)
                            context.startActivity(intent)
                        }
                        "10" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            EventBus.getDefault().postSticky(RoomSourceEvent("0--1"))
                            LoginManager.getInstance().goRoom(context, actionValue, 29999)
                        }
                        "11" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("url", actionValue)
                            context.startActivity(intent)
                        }
                        "12" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            val intent = Intent(context, RoomEventDetailActivity::class.java)
                            intent.putExtra("eventId", actionValue)
                            context.startActivity(intent)
                        }
                        "14" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            LoginManager.getInstance().goHomePage(actionValue)
                        }
                        "15" -> mJumpCallback = { context: Context, scope: CoroutineScope ->
                            val userBean = UserBean()
                            userBean.aid = actionValue
                            userBean.head = actionHead
                            LoginManager.getInstance().go1v1Chat(context, userBean, 0)
                        }
                    }
                }
            } else {
                // An absent or empty config counts the same as an empty actionValue.
                noFcmJump = true
            }
        }

        // Only resolved pushes are counted; otherwise the launcher restores its last page.
        if (noFcmJump) {
            AppApplication.getLauncher().parseLastPage()
        } else {
            // Each metadata key falls back to "" so the logged map never holds null.
            val fcmMessageID = extras.getString("fcm_message_id", "")
            val fcmType = extras.getString("fcm_type", "")
            val fcmTitle = extras.getString("fcm_title", "")
            val fcmSubtype = extras.getString("fcm_subtype", "")
            // "fcm_action" is a fixed value, while the other fields are copied from the push
            // extras.
            val map = mapOf(
                "fcm_message_id" to fcmMessageID,
                "fcm_type" to fcmType,
                "fcm_title" to fcmTitle,
                "fcm_action" to "1002",
                "fcm_subtype" to fcmSubtype
            )
            Count.getInstance().onEventV2("fcm_push_record", map)
        }
    }


    /**
     * Passes the activity as the Context, so a stored jump starts from whichever activity calls
     * this after parse.
     */
    fun tryJump(act: AppCompatActivity, scope: CoroutineScope) {
        val jump = mJumpCallback
        mJumpCallback = { _, _ -> } // taken once: the next start without a target stays put
        jump.invoke(act, scope)
    }

    /**
     * The default values let Gson build an instance when the JSON leaves out either field.
     */
    @Keep
    data class ActionConfig(val actionValue: String = "", val actionHead: String = "")
}

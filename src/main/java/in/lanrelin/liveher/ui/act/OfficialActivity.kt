/*
 * Shows a paged list of official or notice messages and turns taps on them into reward dialogs,
 * page launches and analytics events. The intent extras "type" and "check" are read once in init.
 * They decide the toolbar title, which ChatUtils flag is set, the read-event type posted on
 * refresh, and the click-analytics values. OfficialPresenter loads pages and reports back through
 * the OfficialListInterface callbacks, and the RecyclerView's refresh and load-more actions are
 * forwarded to it. onDestroy undoes the ActivityManager registration and ChatUtils flags that init
 * sets up.
 */
package `in`.lanrelin.liveher.ui.act

import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.HaveReadEvent
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.response.OfficialResponse
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.presenters.OfficialPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.OfficialAdapter
import `in`.lanrelin.liveher.ui.interfaces.OfficialListInterface
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.YSToolBarView
import `in`.lanrelin.liveher.widget.dialog.BadgeRewardDialog
import `in`.lanrelin.liveher.widget.dialog.DiamondsRewardDialog

import org.greenrobot.eventbus.EventBus

class OfficialActivity : EasyRecyClerViewV2Activity(), OfficialListInterface {

    lateinit var adapter: OfficialAdapter

    /**
     * Copied from the "type" extra. A value of 1 selects the system title and the type-1 analytics
     * values, and 2 sets the in-activity flag instead of the in-notice one.
     */
    var type: Int = 0
    var check: Int = 0
    lateinit var presenter: OfficialPresenter

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Any instance already stored under this class name is finished before this one is stored,
        // so a relaunch replaces the older screen.
        ActivityManager.instance.finish(OfficialActivity::class.java.name)
        ActivityManager.instance.put(OfficialActivity::class.java.name, this)
        type = intent.getIntExtra("type", 0)
        check = intent.getIntExtra("check", 0)
        if (type == 2)
            ChatUtils.getInstance().setInActivity(true)
        else
            ChatUtils.getInstance().setInNotice(true)
        findViewById<YSToolBarView>(R.id.toolBarView).title.setText(if (type == 1) R.string.app_system else R.string.msg_notification)
        //设置RecyclerView属性
        recyclerView?.let {
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.list_bg))
            it.setRefreshListener(this)
            it.setLoadMoreListener(this)
            it.layoutManager = LinearLayoutManager(this)
            adapter = OfficialAdapter(this)
            adapter.setOnItemClickListener(this)
            it.adapter = adapter
        }
        // The presenter reads the "type" extra itself, not the field, but both come from the same
        // intent value.
        presenter = OfficialPresenter(this, intent.getIntExtra("type", 0))
        presenter.fetchList()
    }

    override fun onResume() {
        super.onResume()
        MarsManagerService.getInstance().setScene(30001)
    }

    override fun onRemuseLoad() {
        presenter.fetchList()
    }

    override fun onItemClick(position: Int) {
        val bean = adapter.allData.getOrNull(position)
        // A position outside the loaded data, or an item with news_type 1 to 4, is ignored and
        // logs nothing.
        if (bean == null || bean.news_type == 1 || bean.news_type == 2 || bean.news_type == 3 || bean.news_type == 4) return
        // For news_type 5, the display event is logged and the target is opened without the
        // enter-source suffix and with source 0. The method then returns before the msg_click
        // event.
        if (bean.news_type == 5) {
            onActivityEvent(bean.atype, bean.body)
            h5Start(bean.atype, bean.url, bean.room_id, null, 0, bean.actionValue)
            return
        }
        // When atype is 1, award_type chooses the dialog: 1 shows diamonds and 2 shows a badge.
        // Any other award_type shows nothing but still reaches the msg_click logging below.
        if (bean.atype == 1) {
            if (bean.award_type == 1) {
                (DiamondsRewardDialog(this, bean.award_num)).show()
                Count.getInstance().onEvent("msg_official_viewmore_click")
            } else if (bean.award_type == 2) {
                (BadgeRewardDialog(this, bean.award_num, bean.award_icon)).show()
                Count.getInstance().onEvent("msg_official_viewmore_click")
            }
        } else {
            if (bean.atype == 2) {
                Count.getInstance().onEvent("official_levelup_click")
            }
            // For every other atype, enter source 4 is appended to the URL and source 4 is also
            // passed to h5Start.
            h5Start(bean.atype, bean.url.appendEnterActiveSource(4), bean.room_id, null, 4, bean.actionValue)
            Count.getInstance().onEvent("msg_official_viewmore_click")
        }

        //消息点击埋点
        var activityId = ""
        // The activityId query parameter is sent as active_id. An empty URL or a missing parameter
        // leaves it empty.
        if (bean.url.isNotEmpty())
            activityId = Uri.parse(bean.url).getQueryParameter("activityId") ?: ""
        onActivityEvent(bean.atype,bean.body)
        Count.getInstance().onEventV2("msg_click",
                mapOf(
                        "msg_click_type" to (if(type == 1) 2 else 1),
                        "msg_click_action" to (if(type == 1) 2001 else 1001),
                        "active_id" to activityId
                )
        )
    }

    /**
     * Maps aType to a label for the display event. An unknown value, e.g. 50, leaves the label
     * empty, but the event is still sent.
     */
    fun onActivityEvent(aType: Int, content: String?) {
        var type = ""
        when (aType) {
            0 -> type = "h5显示"
            1 -> type = "弹窗显示"
            2 -> type = "跳转等级页面"
            3 -> type = "商店Ride坐骑列表"
            4 -> type = "商店mic列表"
            5 -> type = "商店bubble列表"
            6 -> type = "商店voice声波"
            7 -> type = "Unique ID"
            8 -> type = "QUEEN"
            9,10 -> type = "user_page"
            11 -> type = "商店飘屏列表"
            12 -> type = "跳勋章佩戴页"
            13 -> type = "我的坐骑列表"
            14 -> type = "我的mic列表"
            15 -> type = "我的bubble列表"
            16 -> type = "我的voice列表"
            17 -> type = "我的飘屏列表"
            99-> type = "指定房间"
        }
        // LinkedHashMap keeps message_type ahead of message_value in the JSON written to
        // target_desc.
        val descJson = LinkedHashMap<String,Any?>()
        descJson["message_type"] = type
        descJson["message_value"] = content

        Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                        "target_type" to 2,
                        "target_act_type" to 100005,
                        "ps" to 551,
                        "scene" to "0-0",
                        "target_desc" to GsonUtil.toJson(descJson)
                )
        )
    }

    override fun showLoading(type: Int) {
        hintView?.showLoading()
    }

    /**
     * A refresh clears the list and posts the read event even when the response has no data. With
     * type 1 the event carries type 2; any other type sends 5.
     */
    override fun fetchedData(isRefresh: Boolean, result: OfficialResponse) {
        if (isRefresh) {
            adapter.clear()
            NotificationControl.getInstance().cancelMessage(intArrayOf(4016))
            EventBus.getDefault().post(HaveReadEvent().apply { setType(if (this@OfficialActivity.type == 1) 2 else 5) })
        }
        val data = result.data ?: return
        adapter.addAll(data.list)
        // An empty nextUrl means there is no further page, so the no-more footer is shown.
        setNoMoreLayout(data.nextUrl.isEmpty())
    }

    override fun hideLoading() {
        recyclerView?.setRefreshing(false)

        hintView?.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view replaces the list only when nothing is loaded; otherwise the existing
        // items stay visible.
        if (adapter.allData.isEmpty())
            hintView?.showError()
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onRefresh() {
        warningView?.hideWarning()
        presenter.fetchList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (check == 1)
            EventBus.getDefault().post(CheckMainUnreadEvent())

        presenter.onDestroy()
        ActivityManager.instance.remove(OfficialActivity::class.java.name)
        // Both flags are cleared no matter which one init set.
        ChatUtils.getInstance().setInNotice(false)
        ChatUtils.getInstance().setInActivity(false)
    }
}

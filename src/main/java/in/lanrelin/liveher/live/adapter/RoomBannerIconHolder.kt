/*
 * Binds a looping activity banner carousel. Only RoomBannerIconBean data is handled; its items
 * feed a RoomActivityBannerPagerAdapter inside a Banner tied to the host's lifecycle. A tap logs
 * the item's event, then either posts a GoRoshamboSquareEvent for type 6 or, for items with a URL,
 * tags every item's URL with an entry source, opens all items as tabs in a TabWebDialog and logs a
 * banner_page event.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomBannarIconBinding
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.live.newroom.adapter.RoomActivityBannerPagerAdapter
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.roshambo.event.GoRoshamboSquareEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.banner.Banner
import `in`.lanrelin.liveher.widget.dialog.TabWebDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

/**
 * mContext is cast to LifecycleOwner and FragmentActivity below, so it must be an activity
 * implementing both or the casts throw ClassCastException.
 */
class RoomBannerIconHolder constructor(p: ViewGroup, val mContext: Context) : BaseViewHolder<RoomActivityIconBean>(p, R.layout.item_list_room_bannar_icon) {

    override fun setData(data: RoomActivityIconBean?) {
        Log.d("RoomBanner", "setData", "data:" + data)
        (data as? RoomBannerIconBean)?.let {
            val iconbannerbinding = ItemListRoomBannarIconBinding.bind(itemView)
            val banner = iconbannerbinding.viewBanner as Banner<ActivityIconBean, RoomActivityBannerPagerAdapter>
            val bannerAdapter = RoomActivityBannerPagerAdapter()
            bannerAdapter.setDatas(it.items)
            banner.adapter = bannerAdapter
            banner.setIndicator(iconbannerbinding.viewIndicator, false)
            banner.addBannerLifecycleObserver(mContext as LifecycleOwner)
            banner.loopTime = 6000
            // Inside the listener, data and position refer to the tapped item, shadowing setData's
            // parameter, while it is still the whole bean.
            banner.setOnBannerListener { data, position ->
                if (!TextUtils.isEmpty(data.event)) {
                    Count.instance.onEvent(data.event)
                }
                if (data.type == 6) {
                    EventBus.getDefault().post(GoRoshamboSquareEvent())
                } else {
                    if (data.url.isNotEmpty()) {
                        // For a valid position the tapped item gets source 3 and every other item
                        // source 7, and the dialog opens on the tapped tab. With three items and
                        // position 1, item 1 gets 3 and items 0 and 2 get 7.
                        if (position >= 0 && position < it.items.size) {
                            var index = 0;
                            it.items.forEach { activityIcon ->
                                if (index++ == position) {
                                    // The tagged URL is written back into the bean's items, which
                                    // the dialog then receives.
                                    activityIcon.url = activityIcon.url.appendEnterActiveSource(3)
                                } else {
                                    activityIcon.url = activityIcon.url.appendEnterActiveSource(7)
                                }
                            }
                            TabWebDialog.newInstance(it.items, position).show((mContext as FragmentActivity).supportFragmentManager)
                        } else {
                            // With an out-of-range position no index matches, so every item gets
                            // source 7 and the dialog opens on tab 0.
                            var index = 0;
                            it.items.forEach { activityIcon ->
                                if (index++ == position) {
                                    activityIcon.url = activityIcon.url.appendEnterActiveSource(3)
                                } else {
                                    activityIcon.url = activityIcon.url.appendEnterActiveSource(7)
                                }
                            }
                            TabWebDialog.newInstance(it.items, 0).show((mContext as FragmentActivity).supportFragmentManager)
                        }
                        // This is logged only when the tapped item had a non-empty URL; page_id is
                        // the fixed value 100.
                        Count.instance.onEventV2("banner_page",
                                mapOf("banner_action" to 1,
                                        "banner_title" to data.title,
                                        "banner_page_id" to data.bannerId,
                                        "page_id" to 100))
                    }

                }

            }
        }
    }
}

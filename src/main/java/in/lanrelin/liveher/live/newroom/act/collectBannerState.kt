/*
 * Drives the activity banner carousel from the banner list in the room UI state. An empty list
 * hides the carousel. A non-empty list rebuilds the adapter, indicator, lifecycle observer, loop
 * time and click listener. A click reports the item's event, clears the red dot by saving
 * listBannerVersion under the preference key that collectBannerLabelState reads, tags every item
 * URL with a source, opens TabGameDialog at the clicked item and sends statistics.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils
import android.view.View
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.RoomActivityBannerPagerAdapter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import `in`.lanrelin.liveher.widget.banner.Banner
import `in`.lanrelin.liveher.widget.dialog.TabGameDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun YSGameRoomActivity.collectBannerState(flow: MutableStateFlow<GameRoomUiState>) {
    flow.mapBannerFlow().distinctUntilChanged().collect { value ->
        // 活动banner
        binding.mBannerView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE

        if (value.isNotEmpty()) {
            // Only the Banner type is checked at runtime; the generic arguments are unchecked.
            val bannerView = binding.mBannerView as Banner<ActivityIconBean, RoomActivityBannerPagerAdapter>
            bannerView.setAdapter(RoomActivityBannerPagerAdapter().apply {
                setDatas(value)
            })
            bannerView.setIndicator(binding.viewIndicator, false)
            bannerView.addBannerLifecycleObserver(thisAty)
            bannerView.setLoopTime(6000)

            // The event is reported for any click, but everything else runs only when the clicked
            // item has a non-empty url.
            bannerView.setOnBannerListener { data, position ->
                if (!TextUtils.isEmpty(data.event)) {
                    Count.getInstance().onEvent(data.event)
                }
                val url = data.url
                val title = data.title
                if (url.isNotEmpty()) {
                    // The preference is written and the label hidden only when the version is
                    // non-empty and differs from the stored one. For example, if "v2" is stored
                    // and the version is "v3", then "v3" is saved, so collectBannerLabelState
                    // keeps the label GONE for "v3".
                    if (mViewModel.flowValue.listBannerVersion.isNotEmpty()) {
                        if (YSPreferencesManager.getValue(
                                "bc_game_new_version",
                                ""
                            ) != mViewModel.flowValue.listBannerVersion
                        ) {
                            YSPreferencesManager.setValue(
                                "bc_game_new_version",
                                mViewModel.flowValue.listBannerVersion
                            )
                            binding.mBannerLabel.visibility = View.GONE
                        }
                    }
                    // Beans are changed in place, so TabGameDialog receives the tagged URLs. With
                    // three items and position 1, item 1 gets 3 and items 0 and 2 get 7.
                    value.forEachIndexed { index, bean ->
                        if (index == position) {
                            bean.url = bean.url.appendEnterActiveSource(3)
                        } else {
                            bean.url = bean.url.appendEnterActiveSource(7)
                        }
                    }
                    TabGameDialog.newInstance(value, position).show(supportFragmentManager)
                    // game_id and game_name come from the clicked bean, and room_id comes from the
                    // RoomBizV2 singleton.
                    Stat.exposure(
                        2,
                        1089,
                        60,
                        "0-0",
                        mapAny {
                            put("game_id", value[position].game_type)
                            put("game_name", value[position].title)
                        },
                        mapAny {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        }
                    )
                    // title was read before the URL rewrite; banner_action is 1 and page_id is 100
                    // for this click.
                    Count.getInstance().onEventV2(
                        "banner_page", mapOf(
                            "banner_action" to 1,
                            "banner_title" to title,
                            "banner_page_id" to data.bannerId,
                            "page_id" to 100
                        )
                    )
                }
            }
        }
    }
}

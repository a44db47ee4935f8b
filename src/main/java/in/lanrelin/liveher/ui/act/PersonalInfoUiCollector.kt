/*
 * Binds each emitted PersonalInfo onto the personal page views. emit fills the ride view, name,
 * gender and age, level, avatar, VIP badge, country, follower counts and gift total. It then
 * rebuilds the banner pager, its page indicator and the honor wall. Each emission installs a new
 * pager adapter and new indicator markers, so the page is redrawn from scratch each time.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toArrayList
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.newroom.dialog.HonorListDialog
import `in`.lanrelin.liveher.model.HomeBannerBean
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.HomePageBannerPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.PersonalInfoHonorAdapter
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration
import `in`.lanrelin.liveher.widget.PageIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalInfoUiCollector(
    private val activity: PersonalInfoActivity,
    private val binding: ActivityPersonalInfo2Binding,
) : FlowCollector<PersonalViewModel.PersonalInfo> {
    override suspend fun emit(personalInfo: PersonalViewModel.PersonalInfo) {
        // The receive side and the sender side of the ride view both get this user's head and
        // name. The id text comes from the view model's rid(), not from personalInfo.
        binding.rideView.setReceiveHead(personalInfo.head)
        binding.rideView.setReceiveName(personalInfo.name)
        binding.rideView.setReceiveRid(
            activity.getString(
                R.string.live_id,
                activity.viewModel.rid()
            )
        )
        binding.rideView.setHead(personalInfo.head)
        binding.rideView.setName(personalInfo.name)
        binding.rideView.setRid(
            activity.getString(
                R.string.live_id,
                activity.viewModel.rid()
            )
        )
        binding.txtHomepageName.text = personalInfo.name
        binding.gavHomepageGenderage.set(personalInfo.gender, personalInfo.age.toString())
        binding.ulvHomepageLevel.setLevel(personalInfo.level)

        //加载头像
        binding.imgHomepageHead.load(personalInfo.micFrame, personalInfo.head)
        binding.imgHomepageVbadge.setTycoon(personalInfo.vipMedal)
        // Opens VipActivity with this profile's aid and logs click type 16.
        binding.imgHomepageVbadge.setOnClickListenerDebounced {
            val bundle = Bundle()
            bundle.putString(KEY_AID, activity.viewModel.aid())
            ActivityUtils.startActivity(
                bundle,
                activity,
                VipActivity::class.java
            )
            Count.getInstance().onEventV2(
                "personal_page_button_click",
                mapOf("personal_click_type" to 16)
            )

        }

        //国家
        var countryCode = ""
        // Only the second of exactly two underscore-separated parts is shown. For example, "x_y"
        // shows "y", while "x_y_z" shows nothing. dropLastWhile drops trailing empty parts, so
        // "x_" yields one part and the country text stays empty.
        if (personalInfo.country.contains("_")) {
            val strs =
                personalInfo.country.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (strs.size == 2) countryCode = strs[1]
        }
        binding.txtHomepageCountry.text = countryCode
        //粉丝数
        binding.txtHomepageFollowersnums.text = personalInfo.followers.toString()
        //关注数
        binding.txtHomepageFollowingnums.text = personalInfo.following.toString()
        //送出
        binding.mGiftSentNumTv.text = personalInfo.devote
        // Tapping the label shows a short toast with the devote value formatted into the sent
        // string.
        binding.txtHomepageSent.setOnClickListenerDebounced {
            var json = R.string.sent.strV(personalInfo.devote)
            toastShort(json)
        }
        var datas: ArrayList<HomeBannerBean>

        //轮播图：视频在前，其后为非空的轮播图片
        datas = ArrayList<HomeBannerBean>()
        // The adapter treats type 1 as video and type 0 as image. For example, a video plus
        // banners ["a", "", "b"] gives three pages: the video, then a, then b.
        if (personalInfo.videoUrl.isNotEmpty()) {
            datas.add(HomeBannerBean(personalInfo.videoUrl, 1))
        }
        datas.addAll(personalInfo.banner.filter {
            //过滤掉空情况，和空字符串
            !TextUtils.isEmpty(it)
        }.map {
            HomeBannerBean(it, 0)
        })
        // If head is empty too, the list stays empty and the pager gets no pages.
        if (datas.isEmpty()) {
            //如果没有轮播图，使用头像填充，用于处理轮播图出现异常情况的处理办法
            datas = ArrayList<HomeBannerBean>()
            if (personalInfo.head.isNotEmpty()) datas.add(
                HomeBannerBean(
                    activity.getRealHead(personalInfo.head),
                    0
                )
            )
        }
        //判断是否是RTL
        //轮播图处理
        if (SystemUtils.isRTL()) datas.reverse()

        val homePageBannerPagerAdapter: HomePageBannerPagerAdapter =
            HomePageBannerPagerAdapter(
                datas, activity,
                activity.viewModel.aid()
            )
        // In RTL the list was reversed, so the pager opens on its last page, which was the first
        // item before reversing. With three items it opens on index 2.
        binding.vpBanner.setAdapter(homePageBannerPagerAdapter)
        //设置起始位置
        if (SystemUtils.isRTL()) binding.vpBanner.setCurrentItem(homePageBannerPagerAdapter.count - 1)
        else binding.vpBanner.setCurrentItem(0)

        //移除原来所有的markers
        binding.piHomepageIndicator.removeAllMarkers(true)

        //多于一张时才显示底部标识
        if (datas.size > 1) {
            // One default marker per page. The markers are cleared first on every emission so they
            // don't accumulate, and a single page shows no indicator.
            val markers = ArrayList<PageIndicator.PageMarkerResources>(datas.size)
            for (item in datas) {
                markers.add(PageIndicator.PageMarkerResources())
            }
            //创建新的标识
            binding.piHomepageIndicator.addMarkers(markers.toArrayList(), true, true)
            //设置当前激活状态
            binding.piHomepageIndicator.setActiveMarker(0)
        }

        //荣誉墙
        if (personalInfo.honorList.size > 0) {
            binding.viewHonorList.visibility = View.VISIBLE
            val honorAdapter = PersonalInfoHonorAdapter(activity)
            // Logs click type 17 with the viewed user's aid and rid. It then opens HonorListDialog
            // for the tapped item along with the event and achievement honor lists.
            honorAdapter.setOnItemClickListener { position ->
                Count.getInstance().onEventV2(
                    "personal_page_button_click",
                    mapOf(
                        "to_uid" to activity.viewModel.aid(),
                        "to_rid" to activity.viewModel.rid(),
                        "personal_click_type" to 17,
                    )
                )
                val item: HonorItem = honorAdapter.getItem(position)
                HonorListDialog(
                    activity,
                    item,
                    personalInfo.eventHonorList,
                    personalInfo.achievementHonorList
                ).show()
            }
            // The span count of 2 here matches the 2 given to GridSpacingItemDecoration, and 12.dp
            // converts the spacing to pixels.
            binding.viewHonorList.layoutManager = GridLayoutManager(activity, 2)
            val paddingDp =
                12.dp.toInt()
            if (binding.viewHonorList.itemDecorationCount == 0) binding.viewHonorList.addItemDecoration(
                GridSpacingItemDecoration(2, paddingDp, false)
            )
            binding.viewHonorList.adapter = honorAdapter
            honorAdapter.addAll(personalInfo.honorList)
        } else {
            // An empty honor list hides the whole wall.
            binding.viewHonorList.visibility = View.GONE
        }
    }
}

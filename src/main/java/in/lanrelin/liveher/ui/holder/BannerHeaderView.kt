/*
 * Builds a list header from one inflated layout holding a looping banner carousel and two vertical
 * pagers, one for top rankings and one for activity-center items. addAll feeds the banners,
 * loadTopView feeds the rankings, and loadActivityCenter feeds the activity items and their link.
 * A single coroutine in the owner's lifecycleScope advances both vertical pagers every 3 seconds.
 * A lifecycle observer starts that loop on resume and stops it on pause, and the isAutoScrolling
 * flag makes a second start call return early while it is set. Banner displays and ranking clicks
 * are reported through Count events.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import `in`.lanrelin.liveher.databinding.HeaderRoomPopularListBinding
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.DevoteListBean
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.simple.SimpleRecyclerHeaderView
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.RankingActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.adapter.ActivityCenterPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.HomeBannerPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.TopRankingPagerAdapter
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.MatchViewPagerHelper
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BannerHeaderView(
    val mContext: Context,
    val statSource: Int,
    val mLifecycleOwner: LifecycleOwner,
) : SimpleRecyclerHeaderView() {
    lateinit var binding: HeaderRoomPopularListBinding
    /**
     * Each banner reports its name and id through this callback, which sends an
     * app_page_display_detail event with both packed into target_desc as JSON. It is built in a
     * property initializer, so it already exists when the init block hands it to the pager.
     */
    val bannerAdapter = HomeBannerPagerAdapter(this.mContext, this.statSource) { bannerName, bannerId ->

        Count.getInstance().onEventV2(
            "app_page_display_detail", mapOf(
                "target_type" to "2",
                "target_act_type" to 1001,
                "ps" to "180",
                "scene" to "0-0",
                "target_desc" to GsonUtil.toJson(
                    mapOf(
                        "banner_name" to bannerName,
                        "banner_id" to bannerId
                    )
                )
            )
        )
    }
    val matchViewPagerHelper = MatchViewPagerHelper()
    val activityCenterMatchViewPagerHelper = MatchViewPagerHelper()
    var topRankingAdapter: TopRankingPagerAdapter? = null
    /**
     * Stays empty until loadActivityCenter supplies a link, and while it is empty, taps on the
     * activity center do nothing.
     */
    var activityCenterUrl: String = ""
    var activityCenterAdapter: ActivityCenterPagerAdapter? = null
    /**
     * Single coroutine job for both ranking and activity center scrolling
     */
    var unifiedAutoScrollJob: Job? = null
    /**
     * Volatile so that writes from the coroutine's finally block and from start and stop are seen
     * by every reader. The flag is set before launching and cleared when the loop ends or on a
     * pause stop.
     */
    @Volatile
    var isAutoScrolling = false
    /**
     * Kotlin runs initializers and init blocks in the order they appear, so this block must stay
     * below the field declarations. Otherwise their null initializers would overwrite the adapters
     * and job that initView assigns.
     */
    init {
        binding = HeaderRoomPopularListBinding.inflate(LayoutInflater.from(mContext))
        initView(binding)
    }

    /**
     * Returns the layout inflated in init, whatever parent is passed, so every call yields the
     * same root view.
     */
    override fun onCreateView(parent: ViewGroup): ConstraintLayout {
        return binding.root
    }

    fun addAll(list: MutableList<RoomBannerBean>) {
        binding.run {
            groupPopluarBanner.visibility = if (list.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Reverse list for RTL
            val datas = if (SystemUtils.isRTL()) list.reversed().toMutableList() else list
            bannerAdapter.setDatas(datas)
            // Marks the last index on the indicator, for example 2 for three banners. An empty
            // list passes -1.
            piPopularIndicator.onPageSelected(list.size-1)
        }

    }



    fun initView(binding: HeaderRoomPopularListBinding) {
        binding.viewPager.let {
            it.adapter = bannerAdapter
            it.setIndicator(binding.piPopularIndicator, false)
            // The cast throws ClassCastException unless mContext is itself a LifecycleOwner. The
            // banner follows that context's lifecycle, while the vertical pagers follow
            // mLifecycleOwner.
            it.addBannerLifecycleObserver(mContext as LifecycleOwner)
            it.setLoopTime(4000L)
            bannerAdapter.setBannerClickListener(it)
            it.start()
        }
        // Initialize top ranking and activity center
        initTopRankingViewPager(binding)
        initActivityCenterViewPager(binding)
    }
    /**
     * The three callbacks map to ranking tabs 0, 1 and 2, each with its own button id and display
     * act type. The pager starts at index 1, not 0.
     */
    fun initTopRankingViewPager(binding: HeaderRoomPopularListBinding) {
        topRankingAdapter = TopRankingPagerAdapter(
            {
                handleRankingClick(0, 1001, 1070)
            },
            {
                handleRankingClick(1, 1002, 1071)
            },
            {
                handleRankingClick(2, 1003, 1072)
            }
        )
        binding.mRankViewPager.apply {
            adapter = topRankingAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 1
            registerOnPageChangeCallback(TopRankingPageChangeCallback(this,this@BannerHeaderView))
            setCurrentItem(1)
        }

        // Auto-restart when lifecycle resumes
        mLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startUnifiedAutoScroll(mLifecycleOwner)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopUnifiedAutoScroll(false)
            }
        })
        startUnifiedAutoScroll(mLifecycleOwner)
    }

    fun handleRankingClick(
        position: Int,
        buttonId: Int,
        actType: Int
    ) {
        // The lambda opens RankingActivity on the chosen tab and logs button_click. The display
        // event below it is sent on every click, outside that lambda.
        LoginManager.getInstance().loginCheck(mContext) {
            val intent = Intent(mContext, RankingActivity::class.java)
            intent.putExtra("position", position)
            mContext.startActivity(intent)

            Count.getInstance().onEventV2(
                "button_click", mapOf(
                    "button_type" to 1,
                    "button_id" to buttonId
                )
            )
        }
        Count.getInstance().onEventV2(
            "app_page_display_detail", mapOf(
                "target_type" to "2",
                "target_act_type" to actType,
                "ps" to "180",
                "scene" to "0-0"
            )
        )

    }
    fun startUnifiedAutoScroll(lifecycleOwner: LifecycleOwner) {
        if (isAutoScrolling) return

        isAutoScrolling = true
        // Passing true cancels any old job and animators but leaves isAutoScrolling true, so
        // another start call made meanwhile still returns early.
        stopUnifiedAutoScroll(true)

        unifiedAutoScrollJob = lifecycleOwner.lifecycleScope.launch {
            try {
                while (isActive) {
                    delay(3000)
                    if (isActive) {
                        val rankingCurrentPagePosition = binding.mRankViewPager.currentItem
                        // Falls back to 5 pages without an adapter. The modulo wraps the position,
                        // for example index 4 of 5 goes to 0.
                        val rankingItemCount = topRankingAdapter?.itemCount ?: 5
                        val nextPosition = (rankingCurrentPagePosition + 1) % rankingItemCount
                        matchViewPagerHelper.setCurrentItem(
                            binding.mRankViewPager,
                            nextPosition,
                            600

                        )

                        // Activity center only scrolls when it has more than one group
                        val activityCurrentPagePosition = binding.mActivityViewPager.currentItem
                        // Elvis binds tighter than the comparison, so this reads as
                        // (realGroupCount ?: 0) > 1. A missing adapter therefore counts as zero
                        // groups and never scrolls.
                        val isGroupCount =
                            activityCenterAdapter?.realGroupCount ?: 0 > 1
                        if (isGroupCount) {
                            val activityItemCount =
                                activityCenterAdapter?.itemCount ?: 0
                            val nextPosition =
                                (activityCurrentPagePosition + 1) % activityItemCount
                            activityCenterMatchViewPagerHelper.setCurrentItem(
                                binding.mActivityViewPager,
                                nextPosition,
                                600
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions end the loop silently
            } finally {
                isAutoScrolling = false
            }
        }
    }

    /**
     * Stop unified auto-scroll coroutine job
     */
    fun stopUnifiedAutoScroll(restart:Boolean) {
        // The animators are cancelled along with the job, so a page move already in progress does
        // not keep running after a stop.
        matchViewPagerHelper.cancelAnimator()
        activityCenterMatchViewPagerHelper.cancelAnimator()
        unifiedAutoScrollJob?.cancel()
        unifiedAutoScrollJob = null
        // Returns early when called from start, which has already set the flag for the new loop.
        // Only a plain stop clears the flag.
        if (restart) return
        isAutoScrolling = false
    }


    fun loadTopView(devoteList: DevoteListBean) {
        topRankingAdapter?.setData(devoteList)
    }

    fun initActivityCenterViewPager(binding: HeaderRoomPopularListBinding) {
        activityCenterAdapter = ActivityCenterPagerAdapter(
            {
                if (activityCenterUrl.isNotEmpty()) {
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("url", activityCenterUrl)
                    mContext.startActivity(intent)
                }
            }
        )
        binding.mActivityViewPager.apply {
            adapter = activityCenterAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 1
            registerOnPageChangeCallback(ActivityCenterPageChangeCallback(this,this@BannerHeaderView))
        }
    }

    fun loadActivityCenter(activityCenterList: List<String>, activityCenterUrl: String) {
        // The link is stored before the data so that taps on the new items already open it.
        this.activityCenterUrl = activityCenterUrl
        activityCenterAdapter?.setData(activityCenterList)
        // Any non-empty list positions the pager at index 1, whichever branch runs. An empty list
        // leaves the current position unchanged.
        if (activityCenterList.size > 3) {
            binding.mActivityViewPager.setCurrentItem(1)
        } else if (activityCenterList.isNotEmpty()) {
            binding.mActivityViewPager.setCurrentItem(1)
        }
    }

}

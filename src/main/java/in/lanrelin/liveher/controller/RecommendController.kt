/*
 * Decides when to post a new-user recommendation dialog event for the page in front, using three
 * triggers: a quiet period with no input, a long continuous scroll and a number of clicks.
 * resumePage binds the controller to a lifecycle owner and selects that page's items from the map
 * built by injected, keyed by class name; onPause calls pausePage to unbind it. Each trigger uses
 * the first item that still has popLimit above zero and a non-zero threshold, and fires at most
 * once per resume through its showed flag. A daily count kept in MMKV must stay below the sum of
 * all configured popLimit values.
 */
package `in`.lanrelin.liveher.controller

import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.event.NewUserRecommendDialogEvent
import `in`.lanrelin.liveher.model.response.RecommendItem
import `in`.lanrelin.liveher.model.response.RecommendRoomData
import `in`.lanrelin.liveher.ui.frgms.HomeGroupFragment
import `in`.lanrelin.liveher.ui.frgms.MomentGroupFragment
import `in`.lanrelin.liveher.ui.frgms.SocialFragment
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * As a singleton, all state is process-wide and tracks only the owner most recently passed to
 * resumePage.
 */
object RecommendController : DefaultLifecycleObserver {
    /**
     * Class name of the resumed owner, used as the key into mPageConfigMap; pausePage clears it to
     * empty.
     */
    private var mPageName: String = ""

    @Volatile
    private var mSilentShowed: Boolean = false//本页面已弹出静止事件的弹窗

    @Volatile
    private var mScrollShowed: Boolean = false//本页面已弹出滑动事件的弹窗

    @Volatile
    private var mClickShowed: Boolean = false

    private var mLastMoveTime: Long = 0L
    private var mFirstScrollTime: Long = 0L
    private var mTodayStartTime: Long = 0L
    /**
     * Neither resumePage nor pausePage resets this, so clicks accumulate across pages.
     */
    private var clickCount: AtomicInteger = AtomicInteger(0)
    /**
     * Day of year for which mTodayStartTime was computed; -1 forces the first computation.
     */
    private var mLastCheckDay: Int = -1
    private var mCheckSilent: Job? = null
    private var mRecommendList: List<RecommendItem>? = null
    private var mPageConfigMap: HashMap<String, List<RecommendItem>>? = null
    /**
     * Sum of popLimit over all three lists; it is computed only while still zero, so only the
     * first injection sets it.
     */
    private var mMaxPopTotalLimit = 0
    private var mLifecycleScope: LifecycleCoroutineScope? = null
    private var mLifecycleOwner: LifecycleOwner? = null

    @Volatile
    private var mHasFocus: Boolean = false


    fun isInvalid(): Boolean {
        return mRecommendList == null || mRecommendList!!.isEmpty()
    }

    /**
     * Caches local midnight until the day of year changes; at 15:30 it returns today at
     * 00:00:00.000 in epoch millis.
     */
    fun getTodayStartTime(): Long {
        val calendar = Calendar.getInstance()
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        if (dayOfYear == mLastCheckDay && mTodayStartTime != 0L) {
            return mTodayStartTime
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            mTodayStartTime = calendar.timeInMillis
            mLastCheckDay = dayOfYear
            return mTodayStartTime
        }
    }

    /**
     * Returns how many dialogs were counted today; if the stored date is not today's midnight,
     * including the default 0 on first run, both keys are reset and 0 is returned.
     */
    fun getPopTotalLimit(): Int {
        val todayStartTime = getTodayStartTime()
        val manager = YSPreferencesManager
        val mmkvUserRecommendDate: Long =
            manager.getMMMKV()?.getLong(manager.prefix.getKey("mmkv_user_recommend_date"), 0L) ?: 0L
        if (todayStartTime != mmkvUserRecommendDate) {
            "mmkv_user_recommend_date".putPfs(0L)
            "mmkv_user_recommend_total_limit".putPfs(0)
            return 0
        }
        return manager.getMMMKV()?.getInt(manager.prefix.getKey("mmkv_user_recommend_total_limit"), 0) ?: 0
    }

    /**
     * Scans in list order and returns the first item with popLimit left and a non-zero silentTime,
     * in seconds; an empty RecommendItem with 0 means no trigger. The scroll and click getters
     * below follow the same rule.
     */
    fun getSilentTime(): Pair<RecommendItem, Int> {
        if (isInvalid()) {
            return Pair(RecommendItem(), 0)
        }
        mRecommendList?.forEach {
            val silentTime = it.silentTime
            if (it.popLimit > 0 && silentTime != 0) {
                return Pair(it, silentTime)
            }
        }
        return Pair(RecommendItem(), 0)
    }

    fun getScrollDuration(): Pair<RecommendItem, Int> {
        if (isInvalid()) {
            return Pair(RecommendItem(), 0)
        }
        mRecommendList?.forEach {
            val scrollDuration = it.scrollDuration
            if (it.popLimit > 0 && scrollDuration != 0) {
                // Converts seconds to milliseconds for comparison with elapsed time in scrollTime,
                // so 5 becomes 5000.
                return Pair(it, scrollDuration * 1000)
            }
        }
        return Pair(RecommendItem(), 0)
    }

    fun getClickCount(): Pair<RecommendItem, Int> {
        if (isInvalid()) {
            return Pair(RecommendItem(), 0)
        }
        mRecommendList?.forEach {
            val clickCount = it.clickCount
            if (it.popLimit > 0 && clickCount != 0) {
                return Pair(it, clickCount)
            }
        }
        return Pair(RecommendItem(), 0)
    }


    /**
     * Posts only from the owner's coroutine scope, and only while the owner is resumed. The
     * decrement makes an item drop out of the getters once its limit is used; the daily count is
     * raised separately through increaseTimes.
     */
    fun showDialog(item: RecommendItem) {
        if (getPopTotalLimit() < mMaxPopTotalLimit) {//限制次数未到
            mLifecycleScope?.launch {
                if (mLifecycleOwner?.lifecycle!!.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    item.popLimit = item.popLimit - 1
                    EventBus.getDefault().post(
                        NewUserRecommendDialogEvent(
                            item.id.toString(),
                            mPageName
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancels any pending timer before launching, so only one quiet-period timer exists. With
     * silentTime 10 it waits 10000 ms. An already-shown dialog or lost focus just cancels the
     * timer.
     */
    fun checkSilent() {
        if (!mSilentShowed && mHasFocus) {
            val it = getSilentTime()
            if (it.second != 0 && getPopTotalLimit() < mMaxPopTotalLimit) {
                mCheckSilent?.cancel()
                mCheckSilent = mLifecycleScope?.launch {
                    delay(it.second * 1000L)//指定秒数内无任何操作则弹窗
                    mSilentShowed = true
                    showDialog(it.first)
                }
                return
            }
        }else{
            mCheckSilent?.cancel()
        }
    }

    /**
     * With the scope set to null, later launches through mLifecycleScope?.launch do nothing until
     * resumePage binds again.
     */
    fun pausePage() {
        mPageName = ""
        mLifecycleOwner?.lifecycle?.removeObserver(this)
        mLifecycleOwner = null
        mLifecycleScope = null
        mCheckSilent?.cancel()
        mLastMoveTime = 0L
        mFirstScrollTime = 0L
    }

    /**
     * Rebuilds the page map on every injection and, if a configured page is already resumed,
     * re-evaluates the click and quiet triggers for it.
     */
    fun injected(data: RecommendRoomData) {
        //获取配置
        if (mMaxPopTotalLimit == 0) {
            data.socialRecommendList.forEach {
                mMaxPopTotalLimit += it.popLimit
            }
            data.voiceRecommendList.forEach {
                mMaxPopTotalLimit += it.popLimit
            }
            data.momentRecommendList.forEach {
                mMaxPopTotalLimit += it.popLimit
            }
        }

        mPageConfigMap = HashMap()
        mPageConfigMap?.set(SocialFragment::class.java.name, data.socialRecommendList)
        mPageConfigMap?.set(HomeGroupFragment::class.java.name, data.voiceRecommendList)
        mPageConfigMap?.set(MomentGroupFragment::class.java.name, data.momentRecommendList)
        mRecommendList = mPageConfigMap?.get(mPageName)
        if (mRecommendList != null) {
            clickCount(false)//重新检查
            checkSilent()
        }
    }

    /**
     * Resets the per-page shown flags and registers as an observer, so onPause later unbinds this
     * page; the quiet timer starts only with window focus and under the daily limit.
     */
    fun resumePage(lifecycleOwner: LifecycleOwner) {
        mPageName = lifecycleOwner.javaClass.name
        mSilentShowed = false
        mScrollShowed = false
        mClickShowed = false
        mLifecycleOwner = lifecycleOwner
        mLifecycleScope = lifecycleOwner.lifecycleScope
        mLifecycleOwner?.lifecycle?.addObserver(this)
        mRecommendList = mPageConfigMap?.get(mPageName)
        if (!isInvalid() && mHasFocus && getPopTotalLimit() < mMaxPopTotalLimit) {//如果有配置
            checkSilent()
        }
    }

    /**
     * Every event cancels the quiet timer. On MOVE, a gap of 3000 ms or more since the last move
     * starts a new run. On UP or CANCEL the dialog shows if the last move was within 3000 ms and
     * the run is at least the threshold; otherwise the quiet timer restarts. With threshold 5000,
     * moves from 0 to 5200 ms and UP at 5300 give 5300 ≥ 5000, so the dialog shows.
     */
    fun scrollTime(ev: MotionEvent) {
        if (mScrollShowed) {
            return
        }

        if (!mHasFocus){
            return
        }

        val it = getScrollDuration()
        mCheckSilent?.cancel()
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (it.second == 0 || getPopTotalLimit() >= mMaxPopTotalLimit) {
                    return
                }
                val currentTimeMillis = System.currentTimeMillis()
                // The initial mLastMoveTime of 0 makes the first move always start a new run.
                if ((currentTimeMillis - mLastMoveTime) >= 3000L) {//假如距离上一次操作时间 大于 指定操作时间 则重新计时
                    mFirstScrollTime = currentTimeMillis
                }
                mLastMoveTime = currentTimeMillis
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (it.second == 0) {
                    checkSilent()
                    return
                }
                if (getPopTotalLimit() >= mMaxPopTotalLimit) {
                    return
                }
                val calculateDuration = System.currentTimeMillis()
                val various = calculateDuration - mFirstScrollTime
                if (((calculateDuration - mLastMoveTime) <= 3000L) &&//操作未结束
                    (various >= it.second)
                ) {//假如操作总时间 大于 指定时间 则显示
                    mScrollShowed = true
                    showDialog(it.first)
                    mLastMoveTime = 0L
                    mFirstScrollTime = 0L
                } else {
                    checkSilent()
                }
            }

        }
    }


    /**
     * Passing increment false re-checks without counting; the dialog fires once the total reaches
     * the item's clickCount.
     */
    fun clickCount(increment: Boolean = true) {
        if (mClickShowed) {
            return
        }
        val it = getClickCount()
        if (it.second == 0 || getPopTotalLimit() >= mMaxPopTotalLimit) {
            return
        }
        if (increment) {
            clickCount.incrementAndGet()
        }
        if (it.second <= clickCount.get()) {//开始
            mClickShowed = true
            showDialog(it.first)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        pausePage()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Used on focus loss: stops the quiet timer and discards any scroll run in progress.
     */
    fun interrupt() {
        mCheckSilent?.cancel()
        mLastMoveTime = 0L
        mFirstScrollTime = 0L
    }

    fun reStart() {
        checkSilent()
    }

    /**
     * getTodayStartTime runs first, and getPopTotalLimit may reset a stale count to 0 before the
     * write, so the first dialog of a new day stores 1 with today's date.
     */
    fun increaseTimes() {
        val todayStartTime = getTodayStartTime()
        "mmkv_user_recommend_total_limit".putPfs(getPopTotalLimit() + 1)
        "mmkv_user_recommend_date".putPfs(todayStartTime)
    }

    fun isShow(pageName: String): Boolean {
        return mPageName == pageName
    }


    /**
     * Focus gain restarts the quiet timer through checkSilent; focus loss stops timing, and
     * scrollTime ignores events without focus.
     */
    fun onWindowFocusChanged(hasFocus: Boolean) {
        mHasFocus = hasFocus
        if (hasFocus) {
            reStart()
        } else {
            interrupt()
        }
    }

}

/*
 * The bottom bar of the home screen: one tab a BottomBar page (rooms, social, moments, chat, me),
 * each with a select background, a Lottie icon, a title, a red dot and, on the chat tab, an unread
 * count. The current theme (HomeActivityControlImpl) draws the icons, colours and backgrounds. A tap
 * calls the listener with the new and the last tab (the same tab twice means "tapped again"; the
 * first choice has MEMBER as its last tab); the bound pager's page changes keep the selection in
 * step.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BottomBar
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl

class MainBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The tabs in page order; MEMBER is only a dot of the me tab. */
    private val mTabs = BottomBar.values().filter { it != BottomBar.MEMBER }.sortedBy { it.index() }
    private val mSelectBgList = mutableListOf<Pair<BottomBar, View>>()
    private val mSelectTextList = mutableListOf<Pair<BottomBar, View>>()
    private val mSelectIconList = mutableListOf<Pair<BottomBar, LottieAnimationView>>()
    private val mRedDots = mutableMapOf<BottomBar, View>()
    private val mUnreadViews = mutableMapOf<BottomBar, ReddotView3>()
    private val mTabRow = LinearLayout(context)
    private val mNavHeightView = View(context)
    private var mSelected = BottomBar.ROOM
    /** False until a tab is chosen; the first choice reports MEMBER (no tab) as the last tab. */
    private var mHasSelection = false
    private var mListener: ((BottomBar, BottomBar) -> Unit)? = null

    init {
        orientation = VERTICAL
        mTabRow.orientation = HORIZONTAL
        addView(mTabRow, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56f)))
        addView(mNavHeightView, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        mTabs.forEach { addTab(it) }
        reDrawText()
    }

    private fun addTab(tab: BottomBar) {
        val cell = FrameLayout(context)
        val bg = View(context)
        cell.addView(bg, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val column = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
        }
        val icon = LottieAnimationView(context)
        // A theme animation that cannot be read leaves the icon empty instead of failing the screen.
        icon.setFailureListener { Log.w(TAG, "icon", "tab ${tab.name}: ${it.message}") }
        column.addView(icon, LinearLayout.LayoutParams(SizeUtils.dp2px(30f), SizeUtils.dp2px(30f)))
        val title = TextView(context).apply {
            textSize = 11f
            gravity = Gravity.CENTER
        }
        column.addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        cell.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val dot = View(context).apply {
            setBackgroundResource(R.drawable.member_red_dot)
            isVisible = false
        }
        cell.addView(dot, FrameLayout.LayoutParams(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = SizeUtils.dp2px(6f)
            marginStart = SizeUtils.dp2px(16f)
        })
        if (tab == BottomBar.CHAT) {
            val unread = ReddotView3(context, null)
            cell.addView(unread, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(16f)).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = SizeUtils.dp2px(2f)
                marginStart = SizeUtils.dp2px(24f)
            })
            mUnreadViews[tab] = unread
        }
        cell.setOnClickListener { runCall(tab) }
        mTabRow.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        mSelectBgList.add(tab to bg)
        mSelectTextList.add(tab to title)
        mSelectIconList.add(tab to icon)
        mRedDots[tab] = dot
    }

    /**
     * Follows the pager: a page shown by code or by swiping selects its tab without calling the
     * listener.
     */
    fun bindViewPager(viewPager: ViewPager): MainBottomBar {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tab = BottomBar.fromIndex(position)
                if (tab != mSelected) {
                    val last = mSelected
                    mSelected = tab
                    showSelected(tab, last)
                }
            }
        })
        return this
    }

    /**
     * Keeps the tabs above the system navigation bar and lets the theme draw the bar's background.
     */
    fun adaptNav(): MainBottomBar {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            mNavHeightView.layoutParams = mNavHeightView.layoutParams.apply { height = navHeight }
            insets
        }
        HomeActivityControlImpl.setBottomNavBg(this, mNavHeightView)
        return this
    }

    /**
     * Loads the theme's tab icons at their first frame, then marks the selected tab.
     */
    fun initAnim(): MainBottomBar {
        HomeActivityControlImpl.initBottomJsonAnim(mTabs.size, mSelectIconList, mSelectBgList, context)
        mSelectIconList.forEachIndexed { index, (_, icon) ->
            HomeActivityControlImpl.initBottomNavIcon(icon, mSelectBgList[index].second, index)
        }
        showSelected(mSelected, mSelected)
        return this
    }

    /**
     * Sets the tab titles and their colours again, for example after a language or theme change.
     */
    fun reDrawText(): MainBottomBar {
        val colors = HomeActivityControlImpl.getNavItemTextColor(context)
        mSelectTextList.forEach { (tab, view) ->
            (view as TextView).apply {
                setText(titleOf(tab))
                setTextColor(colors)
            }
        }
        return this
    }

    private fun titleOf(tab: BottomBar): Int = when (tab) {
        BottomBar.ROOM -> R.string.start_tab_room
        BottomBar.SOCIAL -> R.string.start_tab_social
        BottomBar.MOMENT -> R.string.start_tab_moment
        BottomBar.CHAT -> R.string.start_tab_chat
        else -> R.string.me
    }

    /**
     * Sets the tap listener and selects the first tab through it.
     */
    fun setItemClickListener(first: BottomBar, listener: (BottomBar, BottomBar) -> Unit) {
        mListener = listener
        runCall(first)
    }

    /**
     * Acts as a tap on the tab: selects it and tells the listener the new and the last tab.
     */
    fun runCall(tab: BottomBar) {
        val target = if (tab == BottomBar.MEMBER) BottomBar.ME else tab
        val last = if (mHasSelection) mSelected else BottomBar.MEMBER
        mSelected = target
        mHasSelection = true
        showSelected(target, last)
        mListener?.invoke(target, last)
    }

    fun runCallPosition(position: Int) {
        runCall(BottomBar.fromIndex(position))
    }

    fun getSelectedTabPosition(): BottomBar = mSelected

    fun getRedDotViewByPosition(tab: BottomBar): View = mRedDots.getValue(if (tab == BottomBar.MEMBER) BottomBar.ME else tab)

    /**
     * The unread count of a tab; only the chat tab has one, the others give the chat count.
     */
    fun getUnreadViewByPosition(tab: BottomBar): ReddotView3 = mUnreadViews[tab] ?: mUnreadViews.getValue(BottomBar.CHAT)

    fun setBottomDot(tab: BottomBar, show: Boolean) {
        getRedDotViewByPosition(tab).isVisible = show
    }

    private fun showSelected(position: BottomBar, last: BottomBar) {
        HomeActivityControlImpl.navSelected(mTabs.size, mSelectBgList, mSelectTextList, mSelectIconList, position, last)
    }

    companion object {
        private const val TAG = "MainBottomBar"
    }
}

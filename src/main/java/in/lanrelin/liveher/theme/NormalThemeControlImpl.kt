/*
 * Supplies the default theme's bottom navigation styling: fixed text colors picked by night mode,
 * fixed background drawables, and one Lottie icon animation per tab. The constructor builds two
 * parallel lists of raw animation resources, a big one and a small one, both indexed by tab
 * position. initBottomJsonAnim must run first: it loads each tab's big animation paused on its
 * first frame and preloads the small ones off the main thread. navSelected then plays the big
 * animation on the newly selected tab and the small one on the tab just left.
 */
package `in`.lanrelin.liveher.theme

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import `in`.lanrelin.liveher.BottomBar
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.xml.KonfettiView

class NormalThemeControlImpl : HomeActivityControl {

    /**
     * Holds five entries in tab order, so every mTabCount passed in must be at most five or the
     * index lookups throw.
     */
    private var mBigAnimList: ArrayList<Int>
    private var mSmallAnimList: ArrayList<Int>

    init {
        mBigAnimList = arrayListOf(
            R.raw.home_tab_social_big,
            R.raw.home_tab_room_big,
            R.raw.home_tab_moment_big,
            R.raw.home_tab_chat_big
        ).apply {
            // The preference is read only here, so a later change to it does not affect an
            // instance already built.
            val gender = PreferenceUtils.getPrefInt("gender", 1)
            if (gender == 2) {
                add(R.raw.home_tab_me_famel_big)
            } else {
                add(R.raw.home_tab_me_big)
            }

        }

        mSmallAnimList = arrayListOf(
            R.raw.home_tab_social_small,
            R.raw.home_tab_room_small,
            R.raw.home_tab_moment_small,
            R.raw.home_tab_chat_small
        ).apply {
            val gender = PreferenceUtils.getPrefInt("gender", 1)
            if (gender == 2) {
                add(R.raw.home_tab_me_famel_small)
            } else {
                add(R.raw.home_tab_me_small)
            }
        }
    }

    /**
     * The first color of each pair applies to the selected state and the second to every other
     * state.
     */
    override fun getNavItemTextColor(activity: Context): ColorStateList {
        return if (NightModeUtil.isNightMode(activity)) {
            ThemeUtils.getStateColorList(
                getColor(0xffDFC493),
                getColor(0xff9A7546)
            )
        } else {
            ThemeUtils.getStateColorList(getColor(0xff472E00), getColor(0xff906024))
        }
    }

    /**
     * The night-mode pair matches getNavItemTextColor, but the day-mode unselected value differs
     * from that method's.
     */
    override fun homeTabTextColor(context: Context, isSel: Boolean): Int =
        when {
            NightModeUtil.isNightMode(context) -> {
                when {
                    isSel -> {
                        0xFFDFC493.toInt()
                    }
                    else -> {
                        0xFF9A7546.toInt()
                    }
                }
            }
            else -> when {
                isSel -> {
                    0xFF472E00.toInt()
                }
                else -> {
                    0xFF795931.toInt()
                }
            }
        }

    override fun setBottomNavBg(mMainBg: View, mNavHeightView: View) {
        mMainBg.setBackgroundResource(R.drawable.bg_bottom)
        mNavHeightView.setBackgroundResource(R.drawable.bg_bottom_nav)
    }

    override fun navSelected(
        mTabCount: Int,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        mSelectTextList: MutableList<Pair<BottomBar, View>>,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        position: BottomBar,
        mLastPosition: BottomBar

    ) {
        val bigAnimList = mBigAnimList
        val smallAnimList = mSmallAnimList

        // Index i of the three pair lists must refer to the same tab as index i of the animation
        // lists.
        for (i in 0 until mTabCount) {
            mSelectBgList[i].second.isSelected = position == mSelectBgList[i].first
            mSelectTextList[i].second.isSelected = position == mSelectTextList[i].first

            val bigAnimId = bigAnimList[i]
            val smallAnimId = smallAnimList[i]


            mSelectIconList[i].let {
                // Example: going from tab 0 to tab 2 plays the big animation on tab 2 and the
                // small one on tab 0, and leaves the other tabs alone. If position equals
                // mLastPosition, only this branch runs, so the big animation plays.
                if (position == it.first) {
                    it.second.setAnimation(bigAnimId)
                    it.second.playAnimation()
                } else if (mLastPosition == it.first) {
                    it.second.setAnimation(smallAnimId)
                    it.second.playAnimation()
                }
            }
        }
    }

    override fun setPostMomentIcon(viewPost: ImageView, imgMomentPost: ImageView) {

    }

    override fun setMainBackground(mPageTopView: ImageView) {

    }

    override fun initBottomJsonAnim(
        mTabCount: Int,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        mSelectBgList: MutableList<Pair<BottomBar, View>>, context: Context?
    ) {
        val bigAnimList = mBigAnimList
        // default anim
        for (i in 0 until mTabCount) {
            val bigAnimId = bigAnimList[i]

            mSelectIconList[i].let {
                it.second.setAnimation(bigAnimId)
                // Progress 0 shows the first frame without playing, so no tab animates at startup.
                it.second.progress = 0f
            }
        }

        // 缓存动画
        val smallAnimList = mSmallAnimList
        // Loading the small animations through LottieCompositionFactory fills Lottie's composition
        // cache, so the later setAnimation(smallAnimId) calls find them ready. With a null
        // context, or no scope from toLifecycleScope, nothing is preloaded.
        context?.toLifecycleScope()?.launch(Dispatchers.IO) {
            smallAnimList.forEach {
                LottieCompositionFactory.fromRawRes(context, it)
            }
        }
    }

    override fun showKonfettiView(konfettiView: KonfettiView) {

    }
}

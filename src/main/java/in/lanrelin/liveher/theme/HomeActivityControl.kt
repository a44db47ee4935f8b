/*
 * How the home screen looks: backgrounds, bottom and top navigation colours and icons, moment and
 * room buttons, and the confetti of a theme. The plain look leaves the optional parts as they are.
 */
package `in`.lanrelin.liveher.theme

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import `in`.lanrelin.liveher.BottomBar
import nl.dionsegijn.konfetti.xml.KonfettiView

interface HomeActivityControl {
    fun showKonfettiView(konfettiView: KonfettiView)
    fun getNavItemTextColor(activity: Context): ColorStateList
    fun homeTabTextColor(context: Context, isSel: Boolean): Int
    fun setBottomNavBg(mMainBg: View, mNavHeightView: View)
    fun setMainBackground(mPageTopView: ImageView)
    fun setPostMomentIcon(viewPost: ImageView, imgMomentPost: ImageView)
    fun navSelected(
        mTabCount: Int,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        mSelectTextList: MutableList<Pair<BottomBar, View>>,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        position: BottomBar,
        mLastPosition: BottomBar
    )

    fun initBottomJsonAnim(
        mTabCount: Int,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        context: Context?
    )

    fun setSearchImage(mSearchIcon: ImageView) {}
    fun setCreateRoomImage(mCreateRoomIcon: ImageView) {}
    fun isImageIcon(): Boolean = false
    fun initBottomNavIcon(iconView: LottieAnimationView, selectBgView: View, pos: Int) {}
    fun setMomentNoteIcon(imgNote: ImageView) {}
    fun setMomentTopicIcon(imgNote: ImageView) {}
}

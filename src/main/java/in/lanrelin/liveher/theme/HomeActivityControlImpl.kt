/*
 * The home look in use: the downloaded theme when its folder holds a valid config.json, else the
 * plain look. reloadTheme reads the folder again after a theme was downloaded or removed.
 */
package `in`.lanrelin.liveher.theme

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import `in`.lanrelin.liveher.BottomBar
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.io.File

/**
 * Picks one HomeActivityControl the first time the object is used, and passes every home-screen
 * styling call on to it. load reads config.json from the unpacked theme folder with Gson and
 * stores the chosen look in the volatile current. Each forwarded call reads current once, so when
 * reloadTheme swaps it, the next call on any thread uses the new look. A theme unpacked after
 * first use stays unseen until reloadTheme runs.
 */
object HomeActivityControlImpl : HomeActivityControl {

    private const val CONFIG_FILE = "config.json"

    /**
     * The folder a theme zip is unpacked into, ending in a separator.
     */
    @get:JvmName("themeZipDirValue")
    val themeZipDir: String by lazy {
        // The trailing separator lets callers add a file name straight onto the path, giving
        // filesDir/home_theme/name.
        File(Utils.getApp().filesDir, "home_theme").absolutePath + File.separator
    }

    /**
     * The property getter is renamed to themeZipDirValue so that this function can own the JVM
     * name getThemeZipDir for Java callers without a clash.
     */
    @JvmStatic
    fun getThemeZipDir(): String = themeZipDir

    /**
     * The folder of the downloaded theme archives, ending in a separator.
     */
    @JvmStatic
    fun getThemeResDir(): String = File(Utils.getApp().filesDir, "home_theme_res").absolutePath + File.separator

    @Volatile
    private var current: HomeActivityControl = load()

    /**
     * Any read or parse failure, such as malformed JSON, falls back to the plain look, so current
     * is always set. Gson returns null for an empty file, which also gives the plain look.
     */
    private fun load(): HomeActivityControl = try {
        val file = File(themeZipDir, CONFIG_FILE)
        val config = if (file.isFile) Gson().fromJson(file.readText(), ThemeConfigV2::class.java) else null
        // A config that parses but lists no tabs, e.g. {"bottomTabbar":{"navList":[]}}, is treated
        // as if there were no theme.
        if (config != null && config.bottomTabbar.navList.isNotEmpty()) DynamicThemeControlImpl(config) else NormalThemeControlImpl()
    } catch (e: Exception) {
        NormalThemeControlImpl()
    }

    @JvmStatic
    fun reloadTheme() {
        // Views styled before the swap keep their look until they are styled again.
        current = load()
    }

    override fun showKonfettiView(konfettiView: KonfettiView) = current.showKonfettiView(konfettiView)
    override fun getNavItemTextColor(activity: Context): ColorStateList = current.getNavItemTextColor(activity)
    override fun homeTabTextColor(context: Context, isSel: Boolean): Int = current.homeTabTextColor(context, isSel)
    override fun setBottomNavBg(mMainBg: View, mNavHeightView: View) = current.setBottomNavBg(mMainBg, mNavHeightView)
    override fun setMainBackground(mPageTopView: ImageView) = current.setMainBackground(mPageTopView)
    override fun setPostMomentIcon(viewPost: ImageView, imgMomentPost: ImageView) = current.setPostMomentIcon(viewPost, imgMomentPost)
    override fun navSelected(
        mTabCount: Int,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        mSelectTextList: MutableList<Pair<BottomBar, View>>,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        position: BottomBar,
        mLastPosition: BottomBar
    ) = current.navSelected(mTabCount, mSelectBgList, mSelectTextList, mSelectIconList, position, mLastPosition)

    override fun initBottomJsonAnim(
        mTabCount: Int,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        context: Context?
    ) = current.initBottomJsonAnim(mTabCount, mSelectIconList, mSelectBgList, context)

    /**
     * The optional members are forwarded too, so the current look decides them rather than the
     * interface's defaults.
     */
    override fun setSearchImage(mSearchIcon: ImageView) = current.setSearchImage(mSearchIcon)
    override fun setCreateRoomImage(mCreateRoomIcon: ImageView) = current.setCreateRoomImage(mCreateRoomIcon)
    override fun isImageIcon(): Boolean = current.isImageIcon()
    override fun initBottomNavIcon(iconView: LottieAnimationView, selectBgView: View, pos: Int) =
        current.initBottomNavIcon(iconView, selectBgView, pos)
    override fun setMomentNoteIcon(imgNote: ImageView) = current.setMomentNoteIcon(imgNote)
    override fun setMomentTopicIcon(imgNote: ImageView) = current.setMomentTopicIcon(imgNote)
}

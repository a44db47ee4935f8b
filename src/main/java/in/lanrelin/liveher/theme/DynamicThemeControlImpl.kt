/*
 * Applies a server-supplied theme (ThemeConfigV2) to the home screen: bottom and top navigation
 * colours, icons, Lottie tab animations, backgrounds and a falling-icon confetti effect. Every
 * image is looked up through ThemeUtils.getIconAbsolutePath and loaded asynchronously with Glide,
 * so views change only when a load finishes. Colour getters parse hex strings from the config and
 * fall back to fixed day/night palettes when a value lacks "#" or fails to parse. Tab animation
 * methods share one view tag (homePageBottomAnimId) that records which JSON key each icon was last
 * set up with; initBottomNavIcon or initBottomJsonAnim prepare icons before navSelected switches
 * them.
 */
package `in`.lanrelin.liveher.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.BottomBar
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.utils.NightModeUtil

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.Pair

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView

class DynamicThemeControlImpl(val themeConfig: ThemeConfigV2) : HomeActivityControl{

    /**
     * Loads every floatScreen icon and starts a single confetti party only once all of them are
     * in; with three icons, the third callback makes colors.size reach 3 and triggers the start,
     * so an empty list or any icon that never loads means no party runs.
     */
    override fun showKonfettiView(konfettiView: KonfettiView) {
        konfettiView.visibility = View.VISIBLE
        val colors = mutableListOf<Shape>()
        for(iconMd5 in themeConfig.floatScreen){
            loadDrawable(iconMd5, konfettiView.context) {
                colors.add(Shape.DrawableShape(it, false))
                if(colors.size == themeConfig.floatScreen.size){
                    // Icons drop from a band just above the top edge (y = -0.2 across the full
                    // width), with at most 40 emitted over 3 seconds at 6 per second, no rotation
                    // and no fading.
                    val party = Party(
                        spread = 10,
                        speed = 0f,
                        maxSpeed = 30f,
                        damping = 0.6f,
                        size = mutableListOf(Size(44)),
                        emitter = Emitter(duration = 3, TimeUnit.SECONDS).max(40).perSecond(6),
                        position = Position.Relative(0.0, -0.2).between(Position.Relative(1.0, -0.2)),
                        rotation = Rotation(enabled = false),
                        fadeOutEnabled = false,
                        timeToLive = 12000,
                        shapes = colors,
                    )
                    konfettiView.start(party)
                    (konfettiView.context as? LifecycleOwner)?.lifecycle?.addObserver(object :
                        DefaultLifecycleObserver {
                        override fun onStop(owner: LifecycleOwner) {
                            konfettiView.stop(party)
                            owner.lifecycle.removeObserver(this)
                        }
                    })
                }
            }
        }
    }

    /**
     * Sets the view's background asynchronously; the null check on context skips loading when no
     * context is available.
     */
    fun View.loadBgImage(path: String) {
        context?.run {
            loadDrawable(path, this) {
                background = it
            }
        }
    }


    /**
     * Resolves the themed file and hands the decoded Drawable to callback via a Glide
     * CustomTarget; if the resolved path is empty nothing is loaded and callback is never called.
     */
    fun loadDrawable(path: String, context: Context, callback: (Drawable) -> Unit) {
        val targetFile = ThemeUtils.getIconAbsolutePath(path)
        if (targetFile.isNotEmpty()) {
            Glide.with(context)
                .load(File(targetFile))
                .into(object : CustomTarget<Drawable>() {
                    // The drawable is passed straight to callback and not held here, so there is
                    // nothing to release when Glide clears the target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        callback(resource)
                    }

                })
        }
    }

    /**
     * Skips loading when the resolved path is just the icon directory itself, leaving the view's
     * current image in place.
     */
    fun ImageView.loadFileImage(path: String) {
        val targetFile = ThemeUtils.getIconAbsolutePath(path)
        if (targetFile != ThemeUtils.iconDir) {
            loadImage(File(targetFile), context)
        }
    }

    /**
     * Returns a state list built from the bottom bar's selected colour first and normal colour
     * second, using the night or day fallback pair when either string lacks "#" or
     * Color.parseColor rejects it.
     */
    override fun getNavItemTextColor(activity: Context): ColorStateList {
        if (themeConfig.bottomTabbar.navColor.contains("#") && themeConfig.bottomTabbar.navSelectedColor.contains(
                "#"
            )
        ) {
            try {
                return ThemeUtils.getStateColorList(
                    Color.parseColor(themeConfig.bottomTabbar.navSelectedColor),
                    Color.parseColor(
                        themeConfig.bottomTabbar.navColor
                    )
                )
            } catch (e: IllegalArgumentException) {
                return if (NightModeUtil.isNightMode(activity))
                    ThemeUtils.getStateColorList(getColor(0xFFFF9F28), getColor(0xFFAB9065))
                else
                    ThemeUtils.getStateColorList(getColor(0xFF935421), getColor(0xFFAB9065))
            }
        }
        return if (NightModeUtil.isNightMode(activity))
            ThemeUtils.getStateColorList(getColor(0xFFFF9F28), getColor(0xFFAB9065))
        else
            ThemeUtils.getStateColorList(getColor(0xFF935421), getColor(0xFFAB9065))
    }

    override fun setSearchImage(mSearchIcon: ImageView) {
        mSearchIcon.loadFileImage(themeConfig.room.searchIcon)
    }

    override fun setCreateRoomImage(mCreateRoomIcon: ImageView) {
        mCreateRoomIcon.loadFileImage(themeConfig.room.createRoomIcon)
    }

    /**
     * Returns one parsed top-nav colour chosen by isSel, with fixed fallbacks; for example a
     * day-mode, unselected call with navColor "#zz" throws in parseColor, the catch leaves
     * textColor at its 0xFFA1865D default, and that value is returned.
     */
    override fun homeTabTextColor(context: Context, isSel: Boolean): Int {
        var textColor = 0xFFA1865D.toInt()
        Log.e(
            "ThemeConfigV2", "homeTabTextColor",
            "navColor:" + themeConfig.topNavConfig.navSelectedColorInt
                    + ", navSelectedColor:" + themeConfig.topNavConfig.navColorInt
        )
        // Both strings must contain "#" before either is parsed, even though only one of them is
        // used for this call.
        if (themeConfig.topNavConfig.navColor.contains("#")
            && themeConfig.topNavConfig.navSelectedColor.contains("#")
        ) {
            try {
                return Color.parseColor(
                    if (isSel) themeConfig.topNavConfig.navSelectedColor
                    else themeConfig.topNavConfig.navColor
                )
            } catch (e: IllegalArgumentException) {
                if (NightModeUtil.isNightMode(context)) {
                    textColor = if (isSel) 0xFFECD6BF.toInt() else 0xFFB68F6A.toInt()
                } else {
                    if (isSel) textColor = 0xFF66470C.toInt()
                }
            }
            return textColor
        }
        return if (NightModeUtil.isNightMode(context)) {
            if (isSel) 0xFFECD6BF.toInt() else 0xFFB68F6A.toInt()
        } else {
            if (isSel) 0xFF66470C.toInt() else 0xFFA1865D.toInt()
        }
    }

    override fun setBottomNavBg(mMainBg: View, mNavHeightView: View) {
        mMainBg.loadBgImage(themeConfig.bottomTabbar.backgroundIcon)
        mNavHeightView.loadBgImage(themeConfig.bottomTabbar.backgroundNavIcon)
    }

    /**
     * Only the first nav entry decides the icon mode for the whole bar; navList must be non-empty
     * because first() throws otherwise.
     */
    override fun isImageIcon() = themeConfig.bottomTabbar.navList.first().let {
        // 有一个为图片说明是图片图标
        it.navIconJson.isEmpty() || it.navSelectedIconJson.isEmpty()
    }

    /**
     * Sets up one tab: a selected/normal state drawable in image mode, or the unselected Lottie
     * JSON held at frame 0 in animation mode; a pos beyond navList skips the icon but still sets
     * the selection background.
     */
    override fun initBottomNavIcon(
        iconView: LottieAnimationView,
        selectBgView: View,
        pos: Int,
    ) {
        val navInfo = themeConfig.bottomTabbar.navList.getOrNull(pos)
        navInfo?.run {
            if (isImageIcon()) {
                iconView.background =
                    ThemeUtils.getStateDrawable(navSelectedIcon, navIcon)
            } else {
                // Records the unselected JSON key on the view so later code reading
                // homePageBottomAnimId knows which animation it holds.
                iconView.setTag(R.id.homePageBottomAnimId, navIconJson)
                ThemeUtils.getJsonAnim(navIconJson, iconView) {
                    if (it.isNotEmpty()) {
                        iconView.setAnimationFromJson(it, it)
                        iconView.progress = 0f
                    }
                }
            }
        }

        // Tab 0 never receives the selected-background drawable; every other tab gets
        // navSelectedBgIcon with an empty normal state.
        if (pos != 0) {
            selectBgView.background = ThemeUtils.getStateDrawable(
                themeConfig.bottomTabbar.navSelectedBgIcon, ""
            )
        }
    }

    override fun setMainBackground(mPageTopView: ImageView) {
        mPageTopView.loadFileImage(themeConfig.topNavConfig.topIcon)
    }

    override fun setMomentNoteIcon(imgNote: ImageView) {
        imgNote.loadFileImage(themeConfig.moment.noticeIcon)
    }

    override fun setMomentTopicIcon(imgNote: ImageView) {
        imgNote.loadFileImage(themeConfig.moment.topicIcon)
    }

    override fun setPostMomentIcon(viewPost: ImageView, imgMomentPost: ImageView) {
        viewPost.loadBgImage(themeConfig.moment.postIcon)
        imgMomentPost.loadFileImage(themeConfig.moment.penIcon)
    }

    /**
     * Marks the chosen tab's background and text as selected and clears the rest, then plays the
     * selected animation on the new tab and the unselected animation on the previously chosen tab;
     * other tabs keep their current animation. All three lists must hold at least mTabCount
     * entries.
     */
    override fun navSelected(
        mTabCount: Int,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        mSelectTextList: MutableList<Pair<BottomBar, View>>,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        position: BottomBar, mLastPosition: BottomBar
    ) {
        for (i in 0 until mTabCount) {
            mSelectBgList[i].second.isSelected = position == mSelectBgList[i].first
            mSelectTextList[i].second.isSelected = position == mSelectTextList[i].first

            val navInfo = themeConfig.bottomTabbar.navList.getOrNull(i)
            // Tabs beyond navList get empty keys, so getJsonAnim is called with "" and the
            // non-empty check keeps the current animation.
            val unselectedJson = navInfo?.navIconJson ?: ""
            val selectedJson = navInfo?.navSelectedIconJson ?: ""
            val selectIcon = mSelectIconList[i]
            // The tag is set to the selected key on every tab, including ones that play the
            // unselected animation below.
            selectIcon.second.setTag(R.id.homePageBottomAnimId, selectedJson)

            if (position == selectIcon.first) {
                ThemeUtils.getJsonAnim(selectedJson, selectIcon.second) {
                    if (it.isNotEmpty()) {
                        selectIcon.second.setAnimationFromJson(it, it)
                        selectIcon.second.playAnimation()
                    }
                }
            } else {
                // Only the tab that was selected last plays its unselected animation; if position
                // equals mLastPosition, the branch above handles it and this is skipped.
                if (mLastPosition == selectIcon.first) {
                    ThemeUtils.getJsonAnim(unselectedJson, selectIcon.second) {
                        if (it.isNotEmpty()) {
                            selectIcon.second.setAnimationFromJson(it, it)
                            selectIcon.second.playAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Preloads each tab's selected-state animation and parks it on frame 0, so the icon shows its
     * first frame until navSelected plays it; backgrounds follow the same tab-0 exclusion as
     * initBottomNavIcon.
     */
    override fun initBottomJsonAnim(
        mTabCount: Int,
        mSelectIconList: MutableList<Pair<BottomBar, LottieAnimationView>>,
        mSelectBgList: MutableList<Pair<BottomBar, View>>,
        context: Context?
    ) {
        val navInfoList = themeConfig.bottomTabbar.navList
        for (i in 0 until mTabCount) {
            val navInfo = navInfoList.getOrNull(i)
            val selectedJson = navInfo?.navSelectedIconJson ?: ""


            val selectIcon = mSelectIconList[i]
            ThemeUtils.getJsonAnim(selectedJson, selectIcon.second) {
                if (it.isNotEmpty()) {
                    selectIcon.second.setAnimationFromJson(it, it)
                    selectIcon.second.progress = 0f
                }
            }

            if (i != 0) {
                mSelectBgList[i].second.background =
                    ThemeUtils.getStateDrawable(themeConfig.bottomTabbar.navSelectedBgIcon, "")
            }

        }
    }
}

/*
 * Helpers of the profile screen: opening the friend picker for @ mentions (from the @ button, or
 * from an @ typed at a position in the comment), the moment upload's progress and thumbnails, the
 * banner pager's indicator, and fitting the dress-up panel above the bottom bar.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding

/** The @ button: the picker opens with no typed @ to replace (index -1). */
internal suspend fun openAtList(activity: PersonalInfoActivity) = activity.launchAtPicker(-1)

/** An @ typed at index: the picker opens, and the chosen friends replace that @. */
internal suspend fun handleAtSelection(activity: PersonalInfoActivity, index: Int) = activity.launchAtPicker(index)

/** One frame of the upload bar's animation. */
internal suspend fun animateProgress(activity: PersonalInfoActivity, anim: ValueAnimator) =
    activity.uploadProgressUpdate(anim)

/** The options of the uploading post's picture thumbnail. */
internal val PersonalInfoActivity.postImageCallback: RequestOptions.() -> Unit
    get() = uploadImageOptions()

/** The options of the uploading post's quote icon, with a fallback picture when it fails. */
internal val PersonalInfoActivity.postQuoteImageCallback: RequestOptions.() -> Unit
    get() = uploadImageErrorOptions()

/** Moves the banner's indicator with the pager. */
internal fun bannerPageChangeListener(binding: ActivityPersonalInfo2Binding, activity: PersonalInfoActivity) =
    object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (!activity.isFinishing) binding.piHomepageIndicator.setActiveMarker(position)
        }
    }

/** Reports the view's height now and whenever it changes. */
internal fun View.listeningHeight(onHeight: (Int) -> Unit) {
    var last = -1
    addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        if (v.height != last) {
            last = v.height
            onHeight(v.height)
        }
    }
}

/** The dress-up panel may be dragged up to the space above the bottom bar. */
internal fun mutateConstraintSet(binding: ActivityPersonalInfo2Binding, bottomBarHeight: Int) {
    val available = binding.root.height - bottomBarHeight
    if (available > 0) MaxDragHeightSetter(binding)(available)
}

/*
 * Copies an animator's current Int value into the progress bar and its percent label.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.ValueAnimator

suspend fun PersonalInfoActivity.uploadProgressUpdate(anim: ValueAnimator) = run {
    // The animator must produce Int values, or this cast throws.
    binding.viewPostProgress.progress = anim.animatedValue as Int
    binding.txtPostProgress.text = "${anim.animatedValue as Int}%"
}

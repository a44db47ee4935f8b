/*
 * The floating "post a moment" button of a profile: it slides in while the moments page is shown
 * and slides out on the other pages. initView hands it the button.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.View

class MomentPostHolder {

    private var postView: View? = null

    fun initView(view: View) {
        postView = view
        view.visibility = View.GONE
    }

    fun showPostBtn() {
        val view = postView ?: return
        view.animate().cancel()
        if (view.visibility == View.VISIBLE && view.translationY == 0f) return
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.translationY = view.height.toFloat().coerceAtLeast(200f)
        }
        view.animate().translationY(0f).setDuration(200).start()
    }

    fun hidePostBtn() {
        val view = postView ?: return
        if (view.visibility != View.VISIBLE) return
        view.animate().translationY(view.height.toFloat().coerceAtLeast(200f)).setDuration(200)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}

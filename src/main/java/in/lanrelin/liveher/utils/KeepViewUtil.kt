/*
 * The floating bubble of the room the user left without quitting: it shows the room's picture
 * on the current screen, can be dragged to either edge, and a tap goes back into the room. Only
 * one bubble exists; release removes it.
 */
package `in`.lanrelin.liveher.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.widget.RoomKeepView
import java.lang.ref.WeakReference

class KeepViewUtil private constructor() {

    /**
     * Held weakly: once the view has been collected, release finds nothing to stop or remove and
     * only clears the reference.
     */
    private var viewRef: WeakReference<RoomKeepView>? = null

    /**
     * Shows the bubble of roomId with head as its picture on activity, replacing an earlier one.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: Activity, roomId: String, head: String) {
        // Releasing first keeps a single bubble. The earlier one is stopped and removed even when
        // this call then returns early for an empty roomId or a finishing activity.
        release()
        if (roomId.isEmpty() || activity.isFinishing) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = RoomKeepView(activity)
        val size = 72.dp
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size).apply {
            // The bubble sits in the bottom corner on the end side, or on the start side when
            // SystemUtils.isRTL() is true.
            gravity = Gravity.BOTTOM or if (SystemUtils.isRTL()) Gravity.START else Gravity.END
            bottomMargin = 120.dp
        }
        root.addView(view, params)
        view.setHeader(head)
        view.start()
        view.setOnClickListener {
            if (RoomUtils.isGameRoom(roomId)) LoginManager.getInstance().goGameRoom(roomId)
            else LoginManager.getInstance().goRoom(activity, roomId)
        }
        // These values belong to this bubble's touch listener and persist between its events.
        var downX = 0f
        var downY = 0f
        var startY = 0f
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startY = v.translationY
                    moved = false
                    view.onDown()
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - downY
                    // The gesture counts as a drag once the finger passes 8dp on either axis. Only
                    // vertical movement is applied here; the side is settled on release.
                    if (kotlin.math.abs(dy) > 8.dp || kotlin.math.abs(event.rawX - downX) > 8.dp) moved = true
                    v.translationY = startY + dy
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Falls back to the screen width when the parent is not a ViewGroup.
                    val parentWidth = (v.parent as? ViewGroup)?.width ?: ScreenUtils.getScreenWidth()
                    // The half is judged by the release point. For example, with a parent width of
                    // 1080, releasing at rawX 400 is under 540, so onUp(true) is called.
                    view.onUp(event.rawX < parentWidth / 2f)
                    // Only an ACTION_UP without a drag clicks; ACTION_CANCEL never does. Because
                    // the listener returns true for every event, the click listener runs only
                    // through this performClick.
                    if (!moved && event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                }
            }
            true
        }
        viewRef = WeakReference(view)
    }

    fun release() {
        viewRef?.get()?.let { view ->
            view.stop()
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // The reference is cleared even when the view was already collected.
        viewRef = null
    }

    companion object {
        /**
         * The JVM getter is renamed so it does not clash with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: KeepViewUtil by lazy { KeepViewUtil() }

        @JvmStatic
        fun getInstance(): KeepViewUtil = instance
    }
}

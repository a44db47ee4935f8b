/*
 * Base fragment for the app's pages. It registers for event-bus delivery while it exists, reports
 * when its page first becomes visible and each later time it becomes visible again or hidden, and
 * lets a subclass give its content view through the argument-free onCreateView. The statistics
 * model comes from the hosting BaseV2Activity, or a neutral "0-0" model without one.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.model.StatModelV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseV2Fragment : Fragment() {

    /**
     * Read lazily, so it is only touched once the fragment is attached.
     */
    val mStatModel: StatModelV2 by lazy {
        (activity as? BaseV2Activity)?.mStatModel ?: StatModelV2("0-0")
    }

    /**
     * False until onFirstUserVisible has run once.
     */
    var isFirstVisibleDone = false
        private set

    /**
     * True while the page is shown to the user.
     */
    var isUserVisible = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView()
    }

    /**
     * Subclasses that build their own view without the inflater override this one.
     */
    open fun onCreateView(): View? = null

    private var isFirstInvisibleDone = false

    override fun onResume() {
        super.onResume()
        if (!isHidden && userVisibleHint) {
            dispatchVisible()
        } else if (!isFirstVisibleDone && !isFirstInvisibleDone) {
            isFirstInvisibleDone = true
            onFirstUserInvisible()
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isResumed) return
        if (hidden) dispatchInvisible() else dispatchVisible()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isResumed) return
        if (isVisibleToUser) dispatchVisible() else dispatchInvisible()
    }

    private fun dispatchVisible() {
        if (isUserVisible) return
        isUserVisible = true
        if (!isFirstVisibleDone) {
            isFirstVisibleDone = true
            onFirstUserVisible()
        } else {
            onUserVisible()
        }
    }

    private fun dispatchInvisible() {
        if (!isUserVisible) return
        isUserVisible = false
        onUserInvisible()
    }

    /**
     * The first time the page is shown; the usual place for the first load.
     */
    open fun onFirstUserVisible() {}

    /**
     * Each later time the page is shown again.
     */
    open fun onUserVisible() {}

    open fun onUserInvisible() {}

    /**
     * The page starts out of sight (resumed hidden, or not the pager's current page) and has not
     * been shown yet.
     */
    open fun onFirstUserInvisible() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; the base version ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(baseEvent: BaseEvent) {
    }
}

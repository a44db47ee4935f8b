/*
 * Base of the presenters that talk to the network for one view. The view is held in mView, set by
 * the subclass when it is built; onDestroy drops it, so replies that arrive later find no view and
 * are ignored through the mView?. calls. mErrorListener hands a failed request to the view's
 * onError when the view is a RefreshV2Interface.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

open class NetBaseV2Presenter<V> {

    var mView: V? = null

    val mErrorListener: ErrorListener = ErrorListener { msg, ex, statModel ->
        (mView as? RefreshV2Interface<*>)?.onError(msg, ex, statModel)
    }

    open fun onDestroy() {
        mView = null
    }
}

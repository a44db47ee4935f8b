/*
 * Base of the presenters that talk to the network for one view: the view sits in mView from the
 * presenter's construction until onDestroy clears it, so replies that arrive later reach no view.
 */
package `in`.lanrelin.liveher.presenters

abstract class NetBaseV2Presenter<T> {

    /**
     * The view the presenter reports to; null once the presenter is destroyed.
     */
    var mView: T? = null

    /**
     * Releases the view; subclasses cancel their requests first.
     */
    open fun onDestroy() {
        mView = null
    }
}

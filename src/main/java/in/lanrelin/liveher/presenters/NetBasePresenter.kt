/*
 * Base of the older presenters: the view sits in mView until the presenter's onDestroy clears it,
 * so replies that arrive after the screen is gone reach no view.
 */
package `in`.lanrelin.liveher.presenters

abstract class NetBasePresenter<T> {

    /**
     * The view the presenter reports to; null once the presenter is destroyed.
     */
    var mView: T? = null
}

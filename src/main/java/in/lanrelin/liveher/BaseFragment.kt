/*
 * Base fragment of the older Java pages: the layout id comes from setLayout, views are found in
 * setViewsAndEvents (findViewById looks inside the inflated root), then init runs. Visibility
 * callbacks come from BaseV2Fragment.
 */
package `in`.lanrelin.liveher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseFragment : BaseV2Fragment() {

    var mRootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(setLayout(), container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsAndEvents()
        init()
    }

    fun <V : View> findViewById(id: Int): V? = mRootView?.findViewById(id)

    abstract fun setLayout(): Int

    abstract fun setViewsAndEvents()

    abstract fun init()
}

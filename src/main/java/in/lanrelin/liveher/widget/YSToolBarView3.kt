/*
 * A plain toolbar for editor screens: a back arrow that closes the hosting activity, and the
 * title from the layout.
 */
package `in`.lanrelin.liveher.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import `in`.lanrelin.liveher.lib_common.R

class YSToolBarView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    init {
        setNavigationIcon(R.drawable.toolbar_back_black)
        setNavigationOnClickListener {
            (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
        }
    }
}

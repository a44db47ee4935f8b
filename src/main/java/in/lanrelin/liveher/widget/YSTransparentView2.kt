/*
 * A YSTransparentView with the top fade always on, for containers whose content always scrolls
 * under the top edge.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet

class YSTransparentView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YSTransparentView(context, attrs, defStyleAttr) {

    init {
        setOpenGradient(true)
    }
}

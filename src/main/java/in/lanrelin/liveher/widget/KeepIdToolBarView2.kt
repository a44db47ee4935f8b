/*
 * A YSToolBarView2 that keeps the id its layout gives it, so a view binding finds it under that
 * id; YSToolBarView2 itself replaces any id with relativeToolbarRoot.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet

class KeepIdToolBarView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YSToolBarView2(context, attrs, defStyleAttr) {

    override fun initId(): Int? = null
}

/*
 * A popup that shows the given view (the gift count picker), closes on an outside tap and takes
 * focus so back closes it too.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

class ExampleCardPopup(contentView: View) : PopupWindow(contentView) {

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

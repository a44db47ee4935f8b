/*
 * A dialog that shows the given view as a full-width sheet at the bottom of the screen.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

class YSBottomDialog(context: Context, private val contentView: View) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view that already has a parent cannot be added to another, so the view becomes the
        // content only while it is detached.
        if (contentView.parent == null) setContentView(contentView)
        window?.apply {
            // A transparent window background leaves only the content view's own background
            // visible; the attributes below stretch it to full width and pin it to the bottom
            // edge.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}

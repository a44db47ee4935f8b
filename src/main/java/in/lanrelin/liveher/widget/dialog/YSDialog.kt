/*
 * Base for dialogs built from a plain layout resource: onCreate sets getDialogView as the content,
 * calls initDialogView (so findViewById works there), then applies the dim amount and a width of
 * the screen less 40 dp on each side, centred.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog

abstract class YSDialog(context: Context) : AppCompatDialog(context) {

    @LayoutRes
    abstract fun getDialogView(): Int

    abstract fun initDialogView()

    open fun getDimAmount(): Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getDialogView())
        initDialogView()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = (40 * context.resources.displayMetrics.density).toInt()
            attributes = attributes.apply {
                width = context.resources.displayMetrics.widthPixels - margin * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            setDimAmount(getDimAmount())
        }
    }
}

/*
 * A bottom sheet of text options above a Cancel row. Tapping an option dismisses the sheet and
 * reports the option's index; Cancel only dismisses.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.R

open class OptionSheetDialog(
    context: Context,
    private val options: List<String>,
    private val onOption: (Int) -> Unit
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val rowHeight = (52 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = 16 * density
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
        }
        fun row(text: String, color: Int, click: () -> Unit) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(color)
            setOnClickListener { click() }
        }
        options.forEachIndexed { index, text ->
            root.addView(row(text, Color.parseColor("#FF222222")) {
                dismiss()
                onOption(index)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
            root.addView(View(context).apply { setBackgroundColor(Color.parseColor("#FFEEEEEE")) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (density).toInt().coerceAtLeast(1)))
        }
        root.addView(View(context).apply { setBackgroundColor(Color.parseColor("#FFF5F5F5")) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (8 * density).toInt()))
        root.addView(row(context.getString(R.string.cancel), Color.parseColor("#FF999999")) { dismiss() },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        setContentView(root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}

/*
 * A bottom dialog with a title and a scroll wheel of choices (for example vote durations); OK
 * hands the chosen entry to the callback and closes it.
 */
package `in`.lanrelin.liveher

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.widget.wheel.model.WheelModel

class CommonRollerDialog(
    context: Context,
    private val title: String,
    private val list: List<WheelModel>,
    private val callback: (WheelModel) -> Unit
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picker = NumberPicker(context).apply {
            if (list.isNotEmpty()) {
                minValue = 0
                maxValue = list.size - 1
                displayedValues = list.map { it.display }.toTypedArray()
            }
            wrapSelectorWheel = false
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            addView(TextView(context).apply {
                text = title
                textSize = 16f
                gravity = Gravity.CENTER
            })
            addView(picker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(TextView(context).apply {
                setText(android.R.string.ok)
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(0, 12.dp, 0, 0)
                setOnClickListener {
                    list.getOrNull(picker.value)?.let(callback)
                    dismiss()
                }
            })
        }
        setContentView(root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

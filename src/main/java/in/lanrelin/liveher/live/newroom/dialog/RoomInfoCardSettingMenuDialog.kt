/*
 * The menu of a user card: one row per string resource of items; a tap closes the menu and hands
 * the row's resource id to onClick.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import `in`.lanrelin.liveher.R

class RoomInfoCardSettingMenuDialog(
    context: Context,
    private val items: List<Int>,
    private val onClick: (Int) -> Unit
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        (items + R.string.cancel).forEach { resId ->
            list.addView(TextView(context).apply {
                setText(resId)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                minHeight = (52 * density).toInt()
                setOnClickListener {
                    dismiss()
                    if (resId != R.string.cancel) onClick(resId)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * The common card of the official-message reward dialogs: an icon, a title, a line of text and
 * an OK button that closes the dialog.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.R

/**
 * Lays out a reward card in code and leaves its content to subclasses. onCreate hands a new
 * ImageView to bindIcon, puts text() under a fixed title and adds an OK button that dismisses.
 * Both abstract methods are called once, in onCreate, so a subclass's data has to be ready when
 * the dialog is first shown. The window is transparent and as wide as the screen less 48 dp on
 * each side.
 */
abstract class RewardDialog(context: Context) : AppCompatDialog(context) {

    abstract fun bindIcon(icon: ImageView)

    abstract fun text(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val pad = (24 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 16 * density
            }
        }
        val icon = ImageView(context)
        // bindIcon gets the view before it is added, so the 72 dp layout params passed next
        // replace any size it sets.
        bindIcon(icon)
        root.addView(icon, LinearLayout.LayoutParams((72 * density).toInt(), (72 * density).toInt()))
        root.addView(TextView(context).apply {
            setText(R.string.reward_title)
            textSize = 17f
            setTextColor(Color.parseColor("#FF222222"))
            gravity = Gravity.CENTER
            setPadding(0, (12 * density).toInt(), 0, 0)
        })
        root.addView(TextView(context).apply {
            // text() here is the dialog's method: the TextView's text property has no invoke, so
            // the call resolves to the outer class.
            text = text()
            textSize = 14f
            setTextColor(Color.parseColor("#FF555555"))
            gravity = Gravity.CENTER
            setPadding(0, (8 * density).toInt(), 0, (16 * density).toInt())
        })
        root.addView(TextView(context).apply {
            setText(R.string.ok)
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.widgets_bg_btn_main)
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        setContentView(root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = (48 * density).toInt()
            attributes = attributes.apply {
                // A 1080 px wide screen at density 3.0 gives 1080 − 2 × 144 = 792 px.
                width = context.resources.displayMetrics.widthPixels - margin * 2
                gravity = Gravity.CENTER
            }
        }
    }
}

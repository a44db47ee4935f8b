/*
 * Asks for the greeting to send with a friend request: the user's avatar, a text field with a
 * default greeting, Send and Cancel. Send closes the dialog and hands the text to the listener's
 * onSure; Cancel calls onCancel. The source tells the listener where the request came from and
 * is kept for its statistics.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.listeners.DialogBtnListener

class FriendRequestDialog(
    context: Context,
    private val listener: DialogBtnListener?,
    val source: Int,
    val aid: String?,
    val rid: String?,
    private val head: String?
) : AppCompatDialog(context) {

    /**
     * A Dialog runs onCreate once, on its first show, so a later show of the same instance reuses
     * these views, and any text typed earlier stays in the field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes are given in dp and multiplied by density; for example, 20dp at density 3 gives
        // 60px of padding.
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 16 * density
            }
        }
        val avatar = ImageView(context)
        // The avatar is cropped to a circle and shows the default head until the image loads.
        Glide.with(context).load(head).transform(CircleCrop()).placeholder(R.drawable.ic_default_head).into(avatar)
        root.addView(avatar, LinearLayout.LayoutParams((64 * density).toInt(), (64 * density).toInt()))
        root.addView(TextView(context).apply {
            setText(R.string.widgets_friend_request_title)
            textSize = 17f
            setTextColor(Color.parseColor("#FF222222"))
            setPadding(0, (12 * density).toInt(), 0, (12 * density).toInt())
        })
        val input = EditText(context).apply {
            setText(R.string.widgets_friend_request_greeting)
            // Typed input is capped at 60 characters.
            filters = arrayOf(InputFilter.LengthFilter(60))
            textSize = 14f
        }
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, (16 * density).toInt(), 0, 0)
        }
        // Builds one button from a text, a background drawable and a text color; a tap runs the
        // given action.
        fun button(textRes: Int, bg: Int, color: Int, click: () -> Unit) = TextView(context).apply {
            setText(textRes)
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(color)
            setBackgroundResource(bg)
            setOnClickListener { click() }
        }
        buttons.addView(button(R.string.cancel, R.drawable.widgets_bg_btn_grey, Color.parseColor("#FF555555")) {
            // The dialog closes first and then the listener runs; a null listener just closes it.
            dismiss()
            listener?.onCancel()
        }, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f).apply { marginEnd = (12 * density).toInt() })
        buttons.addView(button(R.string.widgets_send, R.drawable.widgets_bg_btn_main, Color.WHITE) {
            dismiss()
            // The greeting is trimmed and may be empty; the second argument is always an empty
            // string.
            listener?.onSure(input.text.toString().trim(), "")
        }, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        // The transparent window lets the rounded white background show.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = (40 * density).toInt()
            attributes = attributes.apply {
                // The dialog is as wide as the screen minus 40dp on each side; for example, on a
                // 1080px screen at density 2.75 the margin is 110px and the width is 860px.
                width = context.resources.displayMetrics.widthPixels - margin * 2
                gravity = Gravity.CENTER
            }
        }
    }
}

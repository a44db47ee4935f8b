/*
 * An EditText that holds "@name" mentions as masks: addAtMaskSpan inserts "@name " at the cursor
 * with a coloured background and remembers whose it is, a delete key inside a mask removes the
 * whole mask, and getAtMaskSpan lists the mentioned users still in the text, in text order.
 * Typing "@" tells the at-listener the index of that character, so the host can open a picker.
 */
package `in`.lanrelin.liveher.widget.keyboard

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import `in`.lanrelin.liveher.model.MomentsAt

class AtEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The background span of one mention and the user it stands for. */
    private class AtMaskSpan(color: Int, val aid: String, val name: String) : BackgroundColorSpan(color)

    private var atListener: ((Int) -> Unit)? = null
    private var inserting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!inserting && s != null && count == 1 && start < s.length && s[start] == '@') {
                    atListener?.invoke(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setAtListener(listener: (index: Int) -> Unit) {
        atListener = listener
    }

    /** Number of mentions in the text. */
    val atMaskSize: Int
        get() = maskSpans().size

    /** The mentioned users in the order they appear. */
    val atMaskSpan: List<MomentsAt>
        @JvmName("atMaskSpanList") get() = getAtMaskSpan()

    fun getAtMaskSpan(): List<MomentsAt> = maskSpans().map { MomentsAt(aid = it.aid, name = it.name) }

    fun addAtMaskSpan(name: String, aid: String, color: Int) {
        val editable = text ?: return
        val token = "@$name "
        val start = selectionStart.coerceAtLeast(0)
        inserting = true
        editable.insert(start, token)
        inserting = false
        // The trailing space stays outside the mask, so typing after it is plain text.
        editable.setSpan(AtMaskSpan(color, aid, name), start, start + token.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSelection(start + token.length)
    }

    /** Mentions a user in the room chat input, in the mention colour. */
    fun addATSpan(name: String, aid: String) {
        addAtMaskSpan(name, aid, AT_COLOR)
    }

    /** The aids of the users mentioned, comma separated; empty without a mention. */
    fun getUserIdString(): String = maskSpans().joinToString(",") { it.aid }

    private fun maskSpans(): List<AtMaskSpan> {
        val editable = text ?: return emptyList()
        return editable.getSpans(0, editable.length, AtMaskSpan::class.java)
            .sortedBy { editable.getSpanStart(it) }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val editable = text
            val cursor = selectionStart
            if (editable != null && cursor == selectionEnd && cursor > 0) {
                val span = editable.getSpans(cursor - 1, cursor, AtMaskSpan::class.java).firstOrNull {
                    editable.getSpanEnd(it) >= cursor && editable.getSpanStart(it) < cursor
                }
                if (span != null) {
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    editable.removeSpan(span)
                    editable.delete(start, end)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private companion object {
        const val AT_COLOR = 0x334C8DFF
    }
}

/*
 * Turns every occurrence of each link's text in this TextView into a coloured, optionally
 * underlined span that runs the link's click, and makes the view pass taps to the spans.
 */
package `in`.lanrelin.liveher.widget.link_builder

import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.applyLinks(links: List<Link>) {
    val source = text ?: return
    val spannable = SpannableString(source)
    val plain = source.toString()
    links.forEach { link ->
        if (link.text.isEmpty()) return@forEach
        var start = plain.indexOf(link.text)
        while (start >= 0) {
            val end = start + link.text.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    link.clickListener?.invoke(link.text)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = link.textColor
                    ds.isUnderlineText = link.underlined
                }
            }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = plain.indexOf(link.text, end)
        }
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/*
 * Makes the names in a comment line tappable: the author's name at the start and every
 * "@name" of the mentioned users open that user's home page, drawn in the name colour.
 */
package `in`.lanrelin.liveher.moments.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.MomentsAt
import `in`.lanrelin.liveher.moments.model.MomentsName

/**
 * Both the author's name and each mention use nameSpan, which opens that user's home page through
 * LoginManager when tapped and draws the text in NAME_COLOR without an underline. Spans are laid
 * over a SpannableStringBuilder built from the content, and the text itself is not changed.
 */
object TopicSpanUtil {

    private const val NAME_COLOR = "#5C7CFA"

    private fun nameSpan(aid: String) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            LoginManager.getInstance().goHomePage(aid)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor(NAME_COLOR)
            ds.isUnderlineText = false
        }
    }

    @JvmStatic
    fun spannableNameAtFilterInList(
        content: String,
        author: MomentsName,
        atList: List<MomentsAt>?,
        context: Context
    ): CharSequence {
        val builder = SpannableStringBuilder(content)
        // Only the first occurrence of the author's name is marked, wherever it stands. For
        // example, "Amy: hi Amy" gets a span over 0..3 only.
        val authorAt = content.indexOf(author.name)
        // The empty check matters because indexOf of an empty string returns 0.
        if (author.name.isNotEmpty() && authorAt >= 0) {
            builder.setSpan(nameSpan(author.uid), authorAt, authorAt + author.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        atList?.forEach { at ->
            val label = "@" + at.name
            // Every occurrence of each label is marked, and moving from past each match makes the
            // loop end. For example, "@Bo hi @Bo" gets spans over 0..3 and 7..10.
            var from = 0
            while (true) {
                val i = content.indexOf(label, from)
                if (i < 0) break
                builder.setSpan(nameSpan(at.aid), i, i + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                from = i + label.length
            }
        }
        return builder
    }
}

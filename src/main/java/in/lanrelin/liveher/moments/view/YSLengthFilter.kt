/*
 * Keeps a text at most max characters long; input beyond that is cut, and a toast says the limit
 * was reached.
 */
package `in`.lanrelin.liveher.moments.view

import android.text.InputFilter
import android.text.Spanned
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.utils.ToastUtil

class YSLengthFilter(private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = max - (dest.length - (dend - dstart))
        return when {
            keep >= end - start -> null
            keep <= 0 -> {
                ToastUtil.showShortToast(R.string.social_text_too_long)
                ""
            }
            else -> {
                ToastUtil.showShortToast(R.string.social_text_too_long)
                source.subSequence(start, start + keep)
            }
        }
    }
}

/*
 * The card at the top of the family home. While the page is shown the announcement scrolls as a
 * marquee; onPause stops it and onStart resumes it.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.R

class FamilyInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val announce: TextView? get() = findViewById(R.id.mTxtFamilyAnnounce)

    fun onStart() {
        announce?.apply {
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
        }
    }

    fun onPause() {
        announce?.isSelected = false
    }
}

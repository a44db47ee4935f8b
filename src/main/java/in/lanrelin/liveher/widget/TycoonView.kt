/*
 * The VIP medal next to a user's name. setTycoon takes the medal image URL; an empty value hides
 * the view, any other value shows it and loads the image.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class TycoonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setTycoon(medal: String?) {
        if (medal.isNullOrEmpty()) {
            setImageDrawable(null)
            visibility = GONE
            return
        }
        visibility = VISIBLE
        Glide.with(this).load(medal).into(this)
    }

    /** The medal on the user card: the same rule as setTycoon. */
    fun setTycoon2(medal: String?) = setTycoon(medal)
}

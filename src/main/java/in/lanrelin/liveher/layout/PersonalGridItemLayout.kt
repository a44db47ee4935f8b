/*
 * A FrameLayout inflates its grid item binding into itself and fills it from a PersonalGridBean,
 * showing an image from link with a placeholder and optional description text.
 */
package `in`.lanrelin.liveher.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.Keep

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutPersonalGridItemBinding
import `in`.lanrelin.liveher.expansion.loadImage

class PersonalGridItemLayout(context: Context) : FrameLayout(context) {
    @JvmField
    val binding: LayoutPersonalGridItemBinding =
        LayoutPersonalGridItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(bean: PersonalGridBean) {
        binding.ivSrc.loadImage(
            bean.link,
            context = context
        ) {
            placeholder(R.drawable.ys_placeholder_general)
        }

        // A null desc leaves the earlier text unchanged, which shows if the view is reused.
        bean.desc?.apply {
            binding.tvDescription.text = this
        }
    }

    @Keep
    data class PersonalGridBean(
        val link: String,
        val desc: String? = null
    )
}

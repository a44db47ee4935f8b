/*
 * Fills a row of three image slots from a list of image URLs. Each slot loads its image with a
 * placeholder and 8dp rounded corners. It then gets a fixed coloured 1dp border, drawn as a
 * rounded background with the image inset by padding.
 */
package `in`.lanrelin.liveher.ui.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemActivityCenterBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

class ActivityCenterViewHolder(val binding: ItemActivityCenterBinding) : BaseViewHolder(
    binding
) {

    fun bind(groupItems: List<String>) {
        val ivs = listOf(binding.ivActivity1, binding.ivActivity2, binding.ivActivity3)
        // Border colour for each of the three image slots, in order
        val colors = listOf( "#FFF9DC65", "#FFCECFD5", "#FFE8B474").map { Color.parseColor(it) }

        // Slots with no matching list entry get an empty string instead of throwing. Entries after
        // the third are ignored.
        ivs.forEachIndexed { i, iv ->
            iv.loadImage(
                groupItems.getOrElse(i) { "" },
                iv.context
            ) {
                placeholder(R.drawable.fk_room_season_placeholder)
                // The 8dp corner radius here matches the background's cornerRadius below, so the
                // border follows the image's rounded corners.
                transform(RoundedCornersTransform(8.getDp(), true, true, true, true))
            }
            // Indexing is within range because ivs and colors both hold exactly three entries.
            @ColorInt val color: Int = colors[i]
            val borderSize = 1.getDp()
            iv.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 8.getDp().toFloat()
                setColor(Color.TRANSPARENT)
                setStroke(borderSize, color)
            }
            // Padding equal to the stroke width insets the image, so the border drawn on the
            // background stays visible around it instead of being covered.
            iv.setPadding(borderSize, borderSize, borderSize, borderSize)
        }
    }

    companion object
}

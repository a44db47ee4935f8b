/*
 * The badge banner of a gift in the gift panel: the gift's icon, the badge's icon and level, a
 * text and how far the user is towards the badge (progress of maxProgress). isSendType tells
 * whether the banner counts sends (giftBadgeType 1), so a send refreshes it.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.databinding.ViewGiftBannerBadgeBinding

class GiftBannerBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGiftBannerBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    var maxProgress: Int = 100
        set(value) {
            field = value
            binding.pgbBadge.max = value.coerceAtLeast(1)
        }
    var progress: Int = 0
        set(value) {
            field = value
            binding.pgbBadge.progress = value
            binding.txtBadgeProgress.text = "$value/$maxProgress"
        }
    var descContent: String = ""
        set(value) {
            field = value
            binding.txtBadgeDesc.text = value
        }
    var propIcon: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) binding.imgBadgeProp.loadImage(value, context) {}
        }
    var badgeIcon: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) binding.imgBadgeIcon.loadImage(value, context) {}
        }
    /** 0 not reached, 1 reached */
    var badgeStatus: Int = 0
        set(value) {
            field = value
            binding.imgBadgeIcon.alpha = if (value == 1) 1f else 0.5f
        }
    var level: Int = 0
        set(value) {
            field = value
            binding.txtBadgeLevel.text = "Lv.$value"
        }
    var giftBadgeType: Int = 0

    fun isSendType(): Boolean = giftBadgeType == 1
}

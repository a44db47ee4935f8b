/*
 * Shows a fixed image, img_room_new_user, in a layout inflated into this ConstraintLayout at
 * construction.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutNewUserViewBinding

class NewUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * inflate with a non-null root attaches the layout to this view and returns this view, which
     * bind then maps.
     */
    private val mBinding: LayoutNewUserViewBinding =
        LayoutNewUserViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_new_user_view, this)
        )

    init {
        mBinding.mImg.loadImage(R.drawable.img_room_new_user, context)
    }
}

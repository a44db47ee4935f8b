/*
 * The holder of a VIP avatar in the chat settings header: a frame that the avatar and its VIP
 * frame are laid into.
 */
package `in`.lanrelin.liveher.tycoon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VIPAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

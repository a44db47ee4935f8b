/*
 * Fills the plain broadcast banner (avatar, text, icon) that the big-gift, lucky-gift, rank, PK
 * and rocket banners share, and makes a tap on it open the given room when there is one.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.room_broadcast.R
import `in`.lanrelin.liveher.room_broadcast.databinding.LayoutRoomBroadcastBannerBinding

internal object BroadcastBannerBinder {

    fun inflate(
        context: Context,
        head: String,
        text: CharSequence,
        icon: String,
        roomId: String
    ): View {
        val binding = LayoutRoomBroadcastBannerBinding.inflate(LayoutInflater.from(context))
        if (head.isNotEmpty()) {
            binding.mBannerAvatar.loadImage(head, context) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }
        } else {
            binding.mBannerAvatar.visibility = View.GONE
        }
        if (icon.isNotEmpty()) {
            binding.mBannerIcon.loadImage(icon, context) {}
        } else {
            binding.mBannerIcon.visibility = View.GONE
        }
        binding.mBannerText.text = text
        // Marquee scrolling of a long text runs only while the view is selected.
        binding.mBannerText.isSelected = true
        if (roomId.isNotEmpty()) {
            binding.viewRoomBroadcastAnimView.setOnClickListenerDebounced {
                LoginManager.getInstance().goRoom(context, roomId)
            }
        }
        return binding.root
    }
}

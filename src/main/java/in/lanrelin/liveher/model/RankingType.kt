/*
 * Names the three ranking boards, each carrying the string resource for its title, and loads an
 * entry's image in the style its board needs: room images get a rounded-corner transform and the
 * room placeholder, while sender and receiver images use the avatar placeholder and a circle crop.
 */
package `in`.lanrelin.liveher.model

import android.widget.ImageView
import androidx.annotation.StringRes
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

enum class RankingType(@StringRes val titleResId: Int) {
    ROOM(R.string.title_top_room),
    SENDER(R.string.title_top_sender),
    RECEIVER(R.string.title_top_receiver);

    /**
     * The constant this is called on picks the branch, and the view's own context is passed to the
     * loader.
     */
    fun loadImage(imageView: ImageView, imageUrl: String) {
        when (this) {
            RankingType.ROOM -> {
                imageView.loadImage(imageUrl, imageView.context) {
                    placeholder(R.mipmap.top_default_img)
                    transform(
                        RoundedCornersTransform(
                            8.getDp(),
                            true,
                            true,
                            true,
                            true
                        )
                    )
                }
            }
            // Senders and receivers share one branch, so both always look the same.
            RankingType.SENDER, RankingType.RECEIVER -> {
                imageView.loadImage(imageUrl, imageView.context) {
                    placeholder(R.drawable.ic_default_avatar)
                    circleCrop()
                }
            }
        }
    }
}

/*
 * Binds one tile in a chat theme picker. A selection label appears only on the selected theme, the
 * thumbnail comes from one of three sources, and a custom marker shows only for custom themes. It
 * extends BaseViewHolder directly and takes no listener, unlike the chat message holders.
 */
package `in`.lanrelin.liveher.ui.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListChatThemeBinding
import `in`.lanrelin.liveher.expansion.color
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiiDrawable
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.model.response.ChatThemeBean
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class ChatThemeHolder(parent: ViewGroup) :
    BaseViewHolder<ChatThemeBean>(parent, R.layout.item_list_chat_theme) {
    override fun setData(data: ChatThemeBean) {
        val viewBinding = ItemListChatThemeBinding.bind(itemView)
        viewBinding.txtChatThemeSel.run {
            if (data.isSelect) {
                // only the bottom corners are rounded
                background = radiiDrawable(
                    floatArrayOf(0f, 0f, 0f, 0f, 4f.dp, 4f.dp, 4f.dp, 4f.dp),
                    Color.parseColor("#B334D1FF")
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        viewBinding.imgChatThemeItemBg.run {
            // The thumbnail source follows a fixed order. A custom theme always gets the bundled
            // custom background; otherwise an empty thumbUrl falls back to the default drawable,
            // and only a non-empty url goes through loadImage.
            if (data.isCustom) {
                setBackgroundResource(R.mipmap.ico_chat_custom_bg)
            } else {
                if (data.thumbUrl.isEmpty()) {
                    setBackgroundResource(R.drawable.ico_chat_theme_default)
                } else {
                    loadImage(data.thumbUrl, context) {
                        // While the image loads, a grey drawable with the same 4dp radius stands
                        // in, and the transform rounds all four corners so the loaded thumbnail
                        // matches that shape.
                        placeholder(radiusDrawable(roundingRadius = 4.dp, color = 0xFFDCDCDC.color))
                        transform(
                            RoundedCornersTransform(
                                radius = 4.dp,
                                topLeft = true,
                                topRight = true,
                                bottomLeft = true,
                                bottomRight = true
                            )
                        )
                    }
                }
            }
        }
        viewBinding.imgChatThemeCustom.run {
            if (data.isCustom) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}

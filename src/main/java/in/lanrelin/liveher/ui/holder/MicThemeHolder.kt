/*
 * Binds one mic theme entry to a list row each time setData runs. It picks Arabic or English text
 * by layout direction and shows or hides the selected, mask and new markers from integer flags. It
 * loads the picture with a placeholder and rounded crop. A tap on the play icon logs an analytics
 * event and then posts an EventBus preview request carrying the entry's detailUrl.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMicThemeBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.MicThemeBean
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.event.MicThemePreview
import `in`.lanrelin.liveher.statistical.Count
import org.greenrobot.eventbus.EventBus

@SuppressLint("CheckResult")
class MicThemeHolder(parent: ViewGroup) : BaseViewHolder<MicThemeBean>(parent, R.layout.item_room_mic_theme) {
    override fun setData(data: MicThemeBean) = with(ItemRoomMicThemeBinding.bind(itemView)) {
        txtName.text = if (SystemUtils.isRTL()) data.nameAr else data.nameEn

        txtLabel.run {
            text = if (SystemUtils.isRTL()) data.showTxtAr else data.showTxtEn
            // Visibility follows the label text chosen for the current layout direction.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Flags are compared to exactly 1 and any other value hides the view; the mask shows when
        // either isCurTheme or newVersion is 1.
        imgSel.visibility = if (data.isCurTheme == 1) View.VISIBLE else View.GONE
        viewMask.visibility = if (data.isCurTheme == 1 || data.newVersion == 1) View.VISIBLE else View.GONE
        txtNew.visibility = if (data.newVersion == 1) View.VISIBLE else View.GONE
        // The placeholder shows until the image loads, then the transform crops it and rounds the
        // corners with the 8 dp radius from getDp.
        imgPic.loadImage(data.url,context){
            placeholder(R.drawable.icon_loading_big)
            transform(CenterCropRoundCornerTransform(getDp(8)))
        }
        // The listener is set again on every bind, so it always posts the detailUrl of the bean
        // currently in this row.
        imgPlay.setOnClickListenerDebounced {
            Count.getInstance().onEvent("theme_preview_click")
            EventBus.getDefault().post(MicThemePreview(data.detailUrl))
        }

    }
}

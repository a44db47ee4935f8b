/*
 * Opens a full-screen photo viewer when an image in a moment's image grid is tapped. It first logs
 * a click event with the moment and author ids. It then collects each image's original URL, maps
 * the tapped index and reorders both the URLs and the grid views through the same presenter
 * helpers, so each view stays paired with its URL. While the full image loads, the viewer shows
 * that image's thumbnail.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.View
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsListVideoBinding
import `in`.lanrelin.liveher.moments.presenter.MomentsPresenterV2
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.NineImgLayout
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

class VideoImageClickListener(
    private val data: Moments,
    private val holder: MomentsListV2VideoHolder,
    private val binding: ItemMomentsListVideoBinding
) : NineImgLayout.ImageClickListener {
    override fun onClick(imgView: View, index: Int) {
        Count.getInstance().onEventV2(
            "moment_click", mapOf(
                "moment_click_action" to 4,
                "moment_id" to data.mid,
                "moment_uid" to data.aid
            )
        )

        val originalList = arrayListOf<String>()
        data.imgs_list.forEach {
            originalList.add(it.origin)
        }
        // This index is computed from the tapped index and the list size before swapList runs on
        // the list.
        val realIndex = MomentsPresenterV2.reversePosition(index, originalList.size)
        MomentsPresenterV2.swapList(originalList)
        Diooto(holder.context)
            .indicatorVisibility(View.VISIBLE)
            .urls(*originalList.toTypedArray())
            .type(DiootoConfig.PHOTO)
            .immersive(true)
            .position(realIndex)
            .views(binding.layoutNineImg.views?.let {
                // This is the same swapList used on the URL list, so each view lines up with its
                // URL.
                MomentsPresenterV2.swapList(it)
                it.toTypedArray()
            })
            .loadPhotoBeforeShowBigImage { imageView: SketchImageView?, position: Int ->
                // Thumbnails are stored in layout order, so undo the RTL reversal
                val thumbIndex = if (SystemUtils.isRTL()) data.imgs_list.size - 1 - position else position
                // For example, in RTL with three images, viewer position 0 loads thumbnail 2. This
                // call throws if the viewer passes a null view.
                imageView!!.loadImage(
                    data.imgs_list[thumbIndex].thumbnail,
                    holder.context
                )
            }
            .start()
    }
}

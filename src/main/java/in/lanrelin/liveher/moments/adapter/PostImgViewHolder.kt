/*
 * Draws one cell of the image grid. The add sentinel (id -1) shows only the add icon, and a real
 * image shows its picture and a delete icon. Both icons report bindingAdapterPosition to callbacks
 * supplied by the adapter.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sq.lib.photo.selector.entity.LocalMedia

import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * 图片
 */
open class PostImgViewHolder(
    parent: ViewGroup,
    private val onAddClick: ((position: Int) -> Unit)?,
    private val onDelClick: ((position: Int) -> Unit)?
) :
    BaseViewHolder<LocalMedia>(parent, R.layout.item_gv_image) {

    private val img: ImageView = itemView.findViewById(R.id.imgPic)
    private val del: ImageView = itemView.findViewById(R.id.imgDel)
    private val imgAdd: ImageView = itemView.findViewById(R.id.imgAdd)


    /**
     * Visibility is set on both branches because a recycled holder may last have shown the other
     * kind of cell.
     */
    override fun setData(data: LocalMedia) {
        super.setData(data)
        if (data.id == -1L) {
            imgAdd.visibility = View.VISIBLE
            img.visibility = View.GONE
            del.visibility = View.GONE
        } else {
            imgAdd.visibility = View.GONE
            img.visibility = View.VISIBLE
            del.visibility = View.VISIBLE
            // Both Glide caches are skipped, so the file at data.path is read fresh on each bind.
            // It is center-cropped with 8dp rounded corners.
            Glide.with(itemView.context)
                .load(data.path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(
                    CenterCropRoundCornerTransform(SizeUtils.dp2px(8f))
                )
                .into(img)
        }

        // Listeners are reset on every bind. The position is read at click time, so it reflects
        // moves made after binding.
        imgAdd.setOnClickListener {
            onAddClick?.invoke(bindingAdapterPosition)
        }

        del.setOnClickListener {
            onDelClick?.invoke(bindingAdapterPosition)
        }
    }
}

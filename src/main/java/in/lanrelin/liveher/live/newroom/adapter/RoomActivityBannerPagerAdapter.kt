/*
 * Supplies the pages of an image banner built from ActivityIconBean items. onCreateHolder builds
 * one full-size, center-cropped ImageView per page and wraps it in ImageHolder, and onBindView
 * loads each item's icon into that view.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.widget.banner.adapter.BannerAdapter
import `in`.lanrelin.liveher.widget.banner.util.BannerUtils

class RoomActivityBannerPagerAdapter : BannerAdapter<ActivityIconBean,
        RoomActivityBannerPagerAdapter.ImageHolder>() {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // parent is force-unwrapped, so a null parent throws NullPointerException here.
        val imageView = parent!!.context.run {
            ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                BannerUtils.setBannerRound(this, 8.getDp().toFloat())
            }
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: ActivityIconBean,
        position: Int,
        size: Int
    ) {
        // The image is loaded with the application instance, not the view's context, and
        // bg_tab_dialog is set as its placeholder.
        holder.imageView.loadImage(data.icon, CommonApplication.getInstance()) {
            placeholder(R.drawable.bg_tab_dialog)
        }
    }


    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This cast works only because onCreateHolder passes a bare ImageView. Handing it any
         * other view would throw ClassCastException.
         */
        val imageView = view as ImageView
    }

}

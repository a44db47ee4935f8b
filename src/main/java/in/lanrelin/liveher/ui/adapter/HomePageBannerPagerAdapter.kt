/*
 * The banner pager at the top of a personal page (user aid): the user's video first when there is
 * one (type 1), then the banner pictures (type 0). A picture fills its page; the video plays muted
 * in a loop while its page exists.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.HomeBannerBean

class HomePageBannerPagerAdapter(
    private val datas: List<HomeBannerBean>,
    private val mContext: Context,
    val aid: String
) : PagerAdapter() {

    override fun getCount(): Int = datas.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = datas[position]
        val page: View = if (bean.type == 1) {
            FrameLayout(mContext).apply {
                val video = VideoView(mContext)
                addView(
                    video, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                video.setOnPreparedListener { player ->
                    player.isLooping = true
                    player.setVolume(0f, 0f)
                    video.start()
                }
                video.setVideoPath(bean.url)
            }
        } else {
            ImageView(mContext).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(bean.url, mContext)
            }
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val page = `object` as View
        ((page as? FrameLayout)?.getChildAt(0) as? VideoView)?.stopPlayback()
        container.removeView(page)
    }
}

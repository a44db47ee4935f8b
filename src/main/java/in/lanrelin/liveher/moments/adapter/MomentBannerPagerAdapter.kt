/*
 * The banners above the moments feed as an endless pager: the banners repeat many times so the
 * pager can start in the middle and turn both ways; item_count is the real number of banners.
 * A tap opens what the banner points to.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import `in`.lanrelin.liveher.event.InappJumpEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.RoomBannerBean
import org.greenrobot.eventbus.EventBus

class MomentBannerPagerAdapter(val context: Context) : PagerAdapter() {

    private val list = ArrayList<RoomBannerBean>()

    fun addAll(items: Collection<RoomBannerBean>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun item_count(): Int = list.size

    override fun getCount(): Int = if (list.size <= 1) list.size else list.size * LOOPS

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = list[position % list.size]
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(bean.preview.ifEmpty { bean.url }, context) {}
            setOnClickListener {
                EventBus.getDefault().post(InappJumpEvent(bean.atype, bean.url.ifEmpty { bean.actionValue }, bean.room_id, "", 0))
            }
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    companion object {
        private const val LOOPS = 1000
    }
}

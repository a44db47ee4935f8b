/*
 * Feeds banner pages to a ViewPager, building a fresh view for every page instead of reusing one.
 * addAll replaces the whole list. getCount doubles it when there are two or more banners, and
 * instantiateItem folds the page position back with a modulo. Each page is either a plain rounded
 * image or a top-three leaderboard layout. Every page gets a debounced click handler that logs an
 * event, then passes a block to LoginManager.loginCheck, and that block logs a detailed event and
 * opens the banner target through h5Start.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HomeBannerGameKingBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class RoomBannerPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Holds the real banner list; pages beyond its size are copies that map back onto these
     * entries.
     */
    private val objects = ArrayList<RoomBannerBean>()

    /**
     * The old list is cleared first, so calling this replaces the banners rather than appending to
     * them; getItemPosition returning POSITION_NONE makes every existing page rebuild.
     */
    fun addAll(collection: MutableCollection<RoomBannerBean>) {
        this.objects.clear()
        this.objects.addAll(collection)
        notifyDataSetChanged()
    }

    /**
     * Gives the real number of banners, unlike getCount, which may be doubled.
     */
    fun item_count() = objects.size
    override fun getCount(): Int {
        // With 3 banners this reports 6 pages, and positions 0..5 show banners 0,1,2,0,1,2; one
        // banner stays 1 and an empty list gives 0, so instantiateItem is never asked for a page.
        return if (objects.size > 1) objects.size * 2 else objects.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each instantiate method returns the page view itself as its key, so an identity check is
        // enough.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Treats every page as gone after a data change, so the pager destroys and re-instantiates
        // them all.
        return POSITION_NONE
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps a possibly doubled position onto the real list; with 3 banners, position 4 gives
        // index 1.
        val pos=position % objects.size
        val roomBannerBean = objects[pos]
        // showUserInfo equal to 0 always forces the plain image, even for a game_king banner; only
        // a nonzero value with game_type "game_king" gets the leaderboard layout.
        return when {
            roomBannerBean.showUserInfo == 0 -> loadSingeImageBanner(roomBannerBean, container)
            roomBannerBean.game_type == "game_king" -> loadGameKingBanner(roomBannerBean, container)
            else -> loadSingeImageBanner(roomBannerBean, container)
        }
    }

    private fun loadSingeImageBanner(roomBannerBean: RoomBannerBean, container: ViewGroup): ImageView {
        val imgView = createImageView()
        container.addView(imgView)
        loadImageAndClickListener(imgView, roomBannerBean)

        return imgView
    }

    @SuppressLint("CheckResult")
    private fun loadGameKingBanner(roomBannerBean: RoomBannerBean, container: ViewGroup): View {
        // Inflates without attaching so the root can be added once by hand and returned as the
        // page key.
        val inflate = LayoutInflater.from(context).inflate(R.layout.home_banner_game_king, container, false)
        val binding = HomeBannerGameKingBinding.bind(inflate)
        container.addView(binding.root)

        binding.apply {
            // Uses a fixed background drawable rather than the banner preview, with 12dp corners.
            loadImage(mImgView, R.drawable.home_game_king_two_bg, context) {
                placeholder(R.drawable.home_top_item_bg_default)
                transform(CenterCropRoundCornerTransform(getDp(12)))
            }
            mImgView.setOnClickListenerDebounced {
                Count.getInstance().onEvent("popular_banner_click")
                LoginManager.getInstance().loginCheck(this@setOnClickListenerDebounced.context) {
                    Count.getInstance().onEventV2(
                        "banner_page", mapOf(
                            "banner_action" to 1,
                            "banner_title" to roomBannerBean.title,
                            "banner_page_id" to roomBannerBean.bannerId,
                            "page_id" to 10001
                        )
                    )
                    this@setOnClickListenerDebounced.context.h5Start(
                        roomBannerBean.atype, roomBannerBean.url, roomBannerBean.room_id, enter_type = 2
                    )
                }
            }

            // Fills the three slots from indexes 0, 1 and 2; a list of two users leaves the third
            // slot's views untouched.
            roomBannerBean.userInfoList.getOrNull(0)?.let {
                mTop1Avatar.loadHead(it.head, context)
                mTop1IdView.text = context.getString(R.string.string_id_with_placeholder, it.ridData.rid)
                mTop1Name.text = it.name
            }
            // A missing user hides the slot with INVISIBLE, so it keeps its space and the other
            // slots stay in place.
            mTop1Group.visibility = if (roomBannerBean.userInfoList.getOrNull(0) == null) View.INVISIBLE else View.VISIBLE

            roomBannerBean.userInfoList.getOrNull(1)?.let {
                mTop2Avatar.loadHead(it.head, context)
                mTop2IdView.text = context.getString(R.string.string_id_with_placeholder, it.ridData.rid)
                mTop2Name.text = it.name
            }
            mTop2Group.visibility = if (roomBannerBean.userInfoList.getOrNull(1) == null) View.INVISIBLE else View.VISIBLE

            roomBannerBean.userInfoList.getOrNull(2)?.let {
                mTop3Avatar.loadHead(it.head, context)
                mTop3IdView.text = context.getString(R.string.string_id_with_placeholder, it.ridData.rid)
                mTop3Name.text = it.name
            }
            mTop3Group.visibility = if (roomBannerBean.userInfoList.getOrNull(2) == null) View.INVISIBLE else View.VISIBLE
        }

        // Returns the same view that was added to the container, as destroyItem and
        // isViewFromObject need.
        return inflate

    }

    @SuppressLint("CheckResult")
    private fun loadImageAndClickListener(imgView: ImageView, roomBannerBean: RoomBannerBean) {
        // Loads the banner preview with 8dp rounded corners over a default placeholder.
        loadImage(imgView, roomBannerBean.preview, context) {
            placeholder(R.drawable.home_top_item_bg_default)
            transform(CenterCropRoundCornerTransform(getDp(8)))
        }

        imgView.setOnClickListenerDebounced {
            Count.getInstance().onEvent("popular_banner_click")
            // The detailed tracking event and the h5Start call both run inside the block given to
            // loginCheck, after the plain click event.
            LoginManager.getInstance().loginCheck(this@setOnClickListenerDebounced.context) {
                Count.getInstance().onEventV2(
                    "banner_page", mapOf(
                        "banner_action" to 1,
                        "banner_title" to roomBannerBean.title,
                        "banner_page_id" to roomBannerBean.bannerId,
                        "page_id" to 10001
                    )
                )
                this@setOnClickListenerDebounced.context.h5Start(
                    roomBannerBean.atype, roomBannerBean.url, roomBannerBean.room_id, enter_type = 2
                )
            }
        }
    }

    private fun createImageView(): ImageView {
        val imgView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Fills the page in both directions, so the center-crop image covers the whole pager
            // slot.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return imgView
    }
}

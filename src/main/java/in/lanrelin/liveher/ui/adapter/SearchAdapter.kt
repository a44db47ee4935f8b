/*
 * Drives a search results list that mixes room results, user results, a search-history block, hot
 * rooms, hot users and a hot-search title row in one RecyclerView. getViewType turns each item's
 * class into a code from 0 to 5, OnCreateViewHolder turns that code into the matching holder, and
 * each holder's setData checks the item type again before binding it through view binding. The
 * constructor callbacks are only passed on to holders: searchKey is read fresh at every bind to
 * highlight the current query, and polymerizationMethod and updateContent go to the history view.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListHotUserSearchBinding
import `in`.lanrelin.liveher.databinding.ItemViewCreateRoomsBinding
import `in`.lanrelin.liveher.databinding.ItemViewCreateUsersBinding
import `in`.lanrelin.liveher.databinding.LayoutForYouItem2Binding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.layout.createRoomsItemView
import `in`.lanrelin.liveher.layout.createUsersItemView
import `in`.lanrelin.liveher.model.HotRoomSearchBean
import `in`.lanrelin.liveher.model.HotUserSearchBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.SearchHistoryBean
import `in`.lanrelin.liveher.model.SearchUserBean
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.SearchHistoryView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * searchKey is a function rather than a String, so rebinding a row highlights whatever query is
 * current at bind time, not the query at construction.
 */
class SearchAdapter(context: Context, val polymerizationMethod: (Int) -> Unit, val updateContent: (String) -> Unit, val searchKey: () -> String) : RecyclerArrayAdapter<MsgType>(context) {
    /**
     * The codes here must stay in step with getViewType; any code other than 0 to 4 falls through
     * to the title holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                SearchRoomHolder(context.createRoomsItemView(parent), searchKey)
            }
            1 -> {
                SearchUserHolder(context.createUsersItemView(parent), searchKey)
            }
            2 -> {
                // The history row is built in code instead of inflated, with full width, wrapped
                // height and an 8dp top margin.
                SearchHistoryHolder(
                    SearchHistoryView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = 8.getDp()
                        }
                    }, polymerizationMethod, updateContent)
            }
            3 -> {
                // attachToRoot is false because RecyclerView attaches the row itself; the binding
                // is dropped and rebuilt from itemView in setData.
                SearchHotRoomHolder(LayoutForYouItem2Binding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
            4 -> {
                SearchHotUserHolder(ItemListHotUserSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }

            else -> {
                SearchHotTitle(parent)
            }
        }
    }

    // Any item not matched below is shown as the hot-search title row
    override fun getViewType(position: Int): Int {
        // Checks run in order and the first matching class wins, so an item of none of these
        // classes gets code 5.
        val item = getItem(position)
        if (item is RoomListBean) return 0
        if (item is SearchUserBean) return 1
        if (item is SearchHistoryBean) return 2
        if (item is HotRoomSearchBean) return 3
        if (item is HotUserSearchBean) return 4
        return 5
    }

    /**
     * Binds a RoomListBean into the rooms row and highlights the searched text inside the room ID.
     */
    class SearchRoomHolder(view: View, val searchKey: () -> String) : BaseViewHolder<MsgType>(view) {

        @SuppressLint("SetTextI18n", "CheckResult")
        override fun setData(bean: MsgType?) {
            // A mismatched item returns early and leaves the recycled row showing its previous
            // contents.
            if (bean !is RoomListBean) return
            // bind is called on every setData, so the child views are looked up again on each
            // bind.
            ItemViewCreateRoomsBinding.bind(itemView).apply {
                if (bean.isOfficial == 1) {
                    mIsOfficialView.loadImage(
                        if (SystemUtils.isRTL()) R.drawable.resource_ic_official_icon_rtl else R.drawable.resource_ic_official_icon,
                        context
                    )
                    mIsOfficialView.visibility = View.VISIBLE
                } else {
                    // Clearing the image matters for recycled rows, so an official badge from an
                    // earlier room does not stay visible.
                    mIsOfficialView.setImageResource(0)
                    mIsOfficialView.visibility = View.GONE
                }
                tvNum.text = "${bean.online}"
                ivHead.loadImage(bean.room_head, context) {
                    transform(CenterCropRoundCornerTransform(12.getDp()))
                    placeholder(if (NightModeUtil.getNightMode()) R.mipmap.app_placeholder_night else R.mipmap.app_placeholder)
                }
                tvRoomName.text = bean.room_name

                // recreationTag 5 shows and starts the live indicator; every other value stops it,
                // so a recycled row does not keep animating.
                if (bean.recreationTag == 5) {
                    liveRoomTag.visibility = View.VISIBLE
                    liveRoomTag.start()
                } else {
                    liveRoomTag.visibility = View.GONE
                    liveRoomTag.stop()
                }

                // Tag values missing from this list, including 5, pass resource 0. Visibility is
                // set separately below and hides the icon only when the tag is exactly 0, so tag 5
                // leaves the view visible with resource 0.
                imgRoomTag.loadImage(
                    when (bean.recreationTag) {
                        1 -> R.mipmap.room_tag_music
                        2 -> R.mipmap.room_tag_chat
                        3 -> R.mipmap.room_tag_cp
                        4 -> R.mipmap.room_tag_other
                        6 -> R.mipmap.room_tag_famliy
                        12 -> R.mipmap.room_tag_game
                        13 -> R.mipmap.room_tag_voice
                        14 -> R.mipmap.room_tag_dj
                        17 -> R.mipmap.room_tag_talkshow
                        18 -> R.mipmap.room_tag_airports
                        19 -> R.mipmap.room_tag_ktv
                        100 -> R.mipmap.room_tag_charity
                        else -> {
                            0
                        }
                    }, context
                ) {
                    // These tag icons are loaded without Glide's disk or memory cache on every
                    // bind.
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
                imgRoomTag.visibility = if (bean.recreationTag == 0) View.GONE else View.VISIBLE
                ivLock.visibility = if (bean.pwd == 0) View.GONE else View.VISIBLE
                // The query is uppercased before it is passed as the highlight key, with colour
                // 0xFFFA9D32 as ARGB. For example, search "ab" with rid "AB12" gives text
                // "ID:AB12" and key "AB".
                this.mRoomIdView.text = Rubbish.highlight("ID:" + bean.ridInfo.rid, searchKey.invoke().uppercase(), 0xFFFA9D32.toInt())

            }
        }
    }

    /**
     * Binds a SearchUserBean into the users row: frame and head, VIP medal, name with gender, and
     * a highlighted ID.
     */
    class SearchUserHolder(view: View, val searchKey: () -> String) : BaseViewHolder<MsgType>(view) {

        override fun setData(data: MsgType?) {
            ItemViewCreateUsersBinding.bind(itemView).apply {
                // The binding is created before this type check, but returning here ends setData
                // without changing any view.
                if (data !is SearchUserBean) return
                imgComuseHead.load(data.micFrame, data.head)
                imgComuseVipbadge.setTycoon(data.vipMedal)
                txtComuseName.text = data.name
                txtComuseName.setGender(data.gender)
                // Uses the same uppercase highlight rule as the room holder.
                mUserIdView.text = Rubbish.highlight("ID:" + data.ridInfo.rid, searchKey.invoke().uppercase(), 0xFFFA9D32.toInt())
            }
        }
    }

    /**
     * Holds the SearchHistoryView built in OnCreateViewHolder and passes the adapter's two
     * callbacks into it.
     */
    class SearchHistoryHolder(view: View, val polymerizationMethod: (Int) -> Unit, val updateContent: (String) -> Unit) : BaseViewHolder<MsgType>(view) {

        override fun setData(data: MsgType?) {
            // A mismatched item returns early and leaves the recycled row showing its previous
            // contents.
            if (data !is SearchHistoryBean) return
            (itemView as? SearchHistoryView)?.let { view ->
                view.initView(polymerizationMethod, updateContent)
                // initView is called on every bind before setData, so the view always has the
                // adapter's current callbacks before it gets the history list. The safe cast skips
                // binding only if itemView is not a SearchHistoryView, and code 2 always creates
                // one.
                view.setData(data.historyList)
            }
        }
    }

    /**
     * Inflates the fixed title layout through the base constructor and overrides no setData, so
     * every title row looks the same.
     */
    class SearchHotTitle(p: ViewGroup) : BaseViewHolder<MsgType>(p, R.layout.item_search_hot_title)

    /**
     * Binds a HotRoomSearchBean into the For You card layout, setting text colours in code.
     */
    class SearchHotRoomHolder(view: View) : BaseViewHolder<MsgType>(view) {

        /**
         * setData here takes a non-null MsgType, unlike the result holders.
         */
        @SuppressLint("CheckResult")
        override fun setData(bean: MsgType) {
            if (bean !is HotRoomSearchBean) return
            LayoutForYouItem2Binding.bind(itemView).apply {
                tvNum.text = "${bean.online}"
                tvNum.setTextColor(ContextCompat.getColor(tvNum.context, R.color.norwayColor))
                mRoomBadgeView.setText(bean.tagName)
                ivHead.loadImage(bean.room_head, context) {
                    transform(CenterCropRoundCornerTransform(12.getDp()))
                    placeholder(if (NightModeUtil.getNightMode()) R.mipmap.app_placeholder_night else R.mipmap.app_placeholder)
                }
                ivFlag.setFlag(bean.country)
                // An empty announcement shows the string resource for a missing room bulletin
                // instead of a blank line.
                tvDesc.text = bean.announce.ifEmpty { root.context.resources.getString(R.string.txt_no_roombulletin) }
                tvDesc.setTextColor(ContextCompat.getColor(tvDesc.context, R.color.norwayColor))
                tvRoomName.text = bean.room_name
                tvRoomName.setTextColor(ContextCompat.getColor(tvRoomName.context, R.color.raven_color))
                // Same live-indicator start and stop rule as the rooms row, so recycled cards do
                // not keep animating.
                if (bean.recreationTag == 5) {
                    liveRoomTag.visibility = View.VISIBLE
                    liveRoomTag.start()
                } else {
                    liveRoomTag.visibility = View.GONE
                    liveRoomTag.stop()
                }
                // Same tag mapping as the rooms row, including resource 0 for unlisted values.
                imgRoomTag.loadImage(
                    when (bean.recreationTag) {
                        1 -> R.mipmap.room_tag_music
                        2 -> R.mipmap.room_tag_chat
                        3 -> R.mipmap.room_tag_cp
                        4 -> R.mipmap.room_tag_other
                        6 -> R.mipmap.room_tag_famliy
                        12 -> R.mipmap.room_tag_game
                        13 -> R.mipmap.room_tag_voice
                        14 -> R.mipmap.room_tag_dj
                        17 -> R.mipmap.room_tag_talkshow
                        18 -> R.mipmap.room_tag_airports
                        19 -> R.mipmap.room_tag_ktv
                        100 -> R.mipmap.room_tag_charity
                        else -> {
                            0
                        }
                    }, context
                ) {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
                // Same official-badge rule as the rooms row, clearing the image when the room is
                // not official.
                if (bean.isOfficial == 1) {
                    imgOfficial.loadImage(
                        if (SystemUtils.isRTL()) R.drawable.resource_ic_official_icon_rtl else R.drawable.resource_ic_official_icon,
                        context
                    )
                    imgOfficial.visibility = View.VISIBLE
                } else {
                    imgOfficial.setImageResource(0)
                    imgOfficial.visibility = View.GONE
                }
                imgRoomTag.visibility = if (bean.recreationTag == 0) View.GONE else View.VISIBLE
                ivLock.visibility = if (bean.pwd == 0) View.GONE else View.VISIBLE
                // The guide group in this shared layout is always hidden in search results.
                groupGuide.visibility = View.GONE
            }
        }

    }

    /**
     * Binds a HotUserSearchBean: head with mic frame, VIP medal, level, badge, name, and gender
     * with age.
     */
    class SearchHotUserHolder(view: View) : BaseViewHolder<MsgType>(view) {

        override fun setData(data: MsgType) {
            if (data !is HotUserSearchBean) return
            ItemListHotUserSearchBinding.bind(itemView).apply {
                imgOnlineuserItemHead.load(data.micFrame, data.head)
                imgOnlineuserItemBadge.setTycoon(data.vipMedal)
                ulvOnlineuserLevel.setLevel(data.ulvl)
                bvOnlineuserBadge.set(data.badge)
                txtOnlineuserItemName.text = data.name
                // The age is turned into a String before it is passed with the gender.
                gavOnlineuserGenderage.set(data.gender, "${data.age}")
            }
        }

    }
}

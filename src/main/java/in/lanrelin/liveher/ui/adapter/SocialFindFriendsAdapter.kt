/*
 * Drives the find-friends list, in which a single data list mixes recommended users with a country
 * header row, an empty-state row and a trailing placeholder row. getViewType picks a type number
 * from the runtime class of each entry. OnCreateViewHolder turns that number into the matching
 * holder and passes the callbacks on to the country and friend holders. The other methods find the
 * header or empty row by type and update or remove it in place.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getDrawable
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.model.response.SocialCountryBean
import `in`.lanrelin.liveher.model.response.SocialEmptyBean
import `in`.lanrelin.liveher.model.response.SocialPlaceholderBean
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.ui.holder.SocialEmptyHolder
import `in`.lanrelin.liveher.ui.holder.SocialFriendHolder
import `in`.lanrelin.liveher.ui.holder.SocialFriendTitleHolder
import `in`.lanrelin.liveher.ui.holder.SocialPlaceholderHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 查找好友列表适配器
 */
class SocialFindFriendsAdapter(
    val mContext: Context,
    val joinPersonalCallback: (item: SocialRecommendUser) -> Unit,
    val clickListener: (item: SocialRecommendUser, position: Int, eventModule: Int) -> Unit,
    val callShowCountry: () -> Unit,
) :
    RecyclerArrayAdapter<SocialRecommendUser>(mContext) {

    /**
     * The numbers must match those returned by getViewType; any other value, including 0, builds a
     * friend holder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            1 -> {//国家名Item
                SocialFriendTitleHolder(callShowCountry, parent)
            }

            2 -> {//获取不到数据情况下的Item
                SocialEmptyHolder(parent)
            }

            3 -> {//最后预留的Item，占位
                SocialPlaceholderHolder(parent)
            }

            else -> {//正常数据
                SocialFriendHolder(mContext, parent, joinPersonalCallback, clickListener)
            }
        }
    }

    /**
     * getOrNull keeps an out-of-range position from throwing; it falls through to 0, the plain
     * user type.
     */
    override fun getViewType(position: Int): Int {
        return when {
            allData.getOrNull(position) is SocialCountryBean -> {//国家名Item
                1
            }

            allData.getOrNull(position) is SocialEmptyBean -> {//获取不到数据情况下的Item
                2
            }

            allData.getOrNull(position) is SocialPlaceholderBean -> {//最后预留的Item，占位
                3
            }

            else -> {//正常数据
                0
            }
        }
    }

    /**
     * 更新国家Item（刷新国家图标和国家名称）
     * @param icon 图标Drawable，为null时不更新
     * @param countryName 国家名称，为null时不更新
     */
    fun updateCountryDisplay(icon: Drawable? = null, countryName: String? = null): Unit {
        // 找到国家Item的索引
        val countryIndex = allData.indexOfFirst { it is SocialCountryBean }
        // indexOfFirst returns -1 when no country row exists, which equals NO_POSITION, so nothing
        // is updated.
        if (countryIndex == RecyclerView.NO_POSITION) return

        // 获取当前国家Bean
        val currentCountryBean = allData.getOrNull(countryIndex) as? SocialCountryBean ?: return

        // 更新国家信息
        if (icon != null) {
            // Changes the bean already held in the list, so update only has to redraw that one
            // row.
            currentCountryBean.drawable = icon
        }
        if (countryName != null) {
            currentCountryBean.displayCountry = countryName
        }

        // 刷新该位置的Item（只刷新国家Item）
        update(currentCountryBean, countryIndex)
    }

    /**
     * 删除empty数据
     */
    fun removeEmptyData(): Unit {
        // Removes only the first empty-state row, if there is one.
        val countryIndex = allData.indexOfFirst { it is SocialEmptyBean }
        if (countryIndex == RecyclerView.NO_POSITION) return

        remove(countryIndex)
    }

    /**
     * 获取国家Bean，如果不存在则创建默认值
     */
    fun getCountryBean(): SocialCountryBean {
        // The default bean built here is not added to the list, so a later updateCountryDisplay
        // still has no row to change.
        return allData.firstOrNull { it is SocialCountryBean }
            ?.let { it as SocialCountryBean }
            ?: run {
                SocialCountryBean().apply {
                    displayCountry = getStr(R.string.string_select_country)
                    // 默认图标，大小16dp
                    drawable = getDrawable(R.drawable.icon_serch_arrow)?.apply {
                        // A drawable needs bounds set before it can be drawn as a compound
                        // drawable; here that is a 16dp square.
                        setBounds(0, 0, getDp(16), getDp(16))
                    }
                }
            }
    }

    fun isStickyHeader(position: Int): Boolean {
        val stickyHeaderPosition = allData.indexOfFirst { it is SocialCountryBean }
        // True for the country row and every row after it; with the header at index 2, positions 0
        // and 1 give false and 2 onward give true, and every position gives false when no header
        // exists.
        return stickyHeaderPosition != RecyclerView.NO_POSITION && position >= stickyHeaderPosition
    }
}

/*
 * Renders a batch of friend data into the social page adapter, keeping the country entry, an empty
 * marker or placeholder cells in step with the list.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.FindFriendData
import `in`.lanrelin.liveher.model.response.SocialEmptyBean
import `in`.lanrelin.liveher.model.response.SocialPlaceholderBean
import kotlinx.coroutines.flow.FlowCollector

class SocialFindFriendDataCollector(
    private val fragment: SocialFragment
): FlowCollector<FindFriendData> {
    override suspend fun emit (findFriendData: FindFriendData) {
        val binding = fragment.binding
        val countryBean = fragment.mSocialPageAdapter?.getCountryBean()
        fragment.setStickyHeaderData(countryBean)
        // A refresh clears old rows first, and the country entry is then added back, so it
        // survives the clear.
        if (findFriendData.isRefresh) {
            fragment.mSocialPageAdapter?.clear();
        }
        fragment.mSocialPageAdapter?.addWithoutRepeat(countryBean)
        // An empty batch appends an empty marker, and a non-empty one first removes any such
        // marker.
        if (findFriendData.list.isEmpty()) {
            fragment.mSocialPageAdapter?.add(SocialEmptyBean())
        } else {
            fragment.mSocialPageAdapter?.removeEmptyData()
            val list = findFriendData.list.toMutableList()
            // Pad with placeholders so at least 8 cells are shown
            val size = list.size
            // For example, 3 items get 5 placeholders for 8 cells in all, and 8 or more items get
            // none.
            if (size < 8) {
                val placeholderCount = 8 - list.size
                for (i in 0 until placeholderCount) {
                    list.add(SocialPlaceholderBean())
                }
            }
            fragment.mSocialPageAdapter?.addAllWithoutRepeat(list)
        }
    }
}

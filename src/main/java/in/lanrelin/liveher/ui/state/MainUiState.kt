/*
 * Holds one immutable snapshot of what the main screens show: one-shot signals such as toast,
 * loading, empty and load-more markers, plus fetched data for discover, games, social
 * recommendations, daily sign-in, activities and the profile area. Game lists have their own
 * loading and paging fields, so they can page separately from the general list.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.MatchGameData
import `in`.lanrelin.liveher.model.MeBean
import `in`.lanrelin.liveher.model.SignData
import `in`.lanrelin.liveher.model.response.DiscoverGameData
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.model.response.FindFriendData
import `in`.lanrelin.liveher.model.response.MainActivitiesData
import `in`.lanrelin.liveher.model.response.MeBannerData
import `in`.lanrelin.liveher.model.response.RoomCreateGameData
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.model.response.VipExpirePopup
import `in`.lanrelin.liveher.stat.GameListEnableLoadMore
import `in`.lanrelin.liveher.stat.GameListNoMoreData
import `in`.lanrelin.liveher.stat.GameLoadingState
import `in`.lanrelin.liveher.stat.ListEmpty
import `in`.lanrelin.liveher.stat.ListEnableLoadMore
import `in`.lanrelin.liveher.stat.ListNoMoreData
import `in`.lanrelin.liveher.stat.LoadingState
import `in`.lanrelin.liveher.stat.ToastState

/**
 * Every field has a default, so MainUiState() is a valid starting state: nullable fields start
 * null, counters start at 0, and socialGlobalLoading starts true, so the social loading view shows
 * until some update clears it. Being a data class, it gets copy() for changing only some fields,
 * and equals() compares every field.
 */
data class MainUiState(
    val mToast: ToastState? = null,
    val mLoading: LoadingState? = null,
    val mGameLoading: GameLoadingState? = null,
    val mEmpty: ListEmpty? = null,
    val mEnableLoadMore: ListEnableLoadMore? = null,
    val mGameEnableLoadMore: GameListEnableLoadMore? = null,
    val mNoMoreData: ListNoMoreData? = null,
    val mGameNoMoreData: GameListNoMoreData? = null,
    val mDiscoverGameData: DiscoverGameData? = null,
    val recommendUserList: List<SocialRecommendUser>? = null,
    val greetNum: Int = 0,
    val rejectGreet: Int = 0,
    val totalOnlineCount: Int = 0,
    val myCoins: Long = 0,
    val myHead: String = "",
    val mFindFriendData: FindFriendData? = null,
    val mGameData: RoomCreateGameData? = null,
    val itemInfoList: List<DiscoverGameItemBean>? = null,
    val partyItemList: List<DiscoverGameItemBean>? = null,
    /** Social tab full-screen loading flag; on until cleared. */
    val socialGlobalLoading: Boolean = true,
    val activitiesData: MainActivitiesData? = null,
    val mCheckSignData: SignData? = null,
    val mDailySignLoading: LoadingState? = null,
    val mSignData: SignData? = null,
    val mCheckAppUpdate: Int = 0,
    val mShowHotRoomGuide: Boolean = false,
    val loadType: Int = -1,
    val mMatchGameData: MatchGameData? = null,
    val mNewTaskReward: Int = 0,
    /** Set to 1 when a web task is completed while a new-task reward is on offer. */
    val mNewTaskRedDot: Int = 0,
    val mMeData: MeBean? = null,
    val mMeBanner: MeBannerData? = null,
    val vipExpirePopup: VipExpirePopup? = null,
    /** Set while the social home is being refreshed; cleared by every answer. */
    val socialHomeRefresh: Boolean = false,
    /** Unread count of the member tab; a positive count shows its dot. */
    val totalMemberUnread: Int = 0,
    val roomGuidePopInfoData: RoomGuidePopInfoData? = null,
    /** The bottom bar's activity icons; null until the server sends them. */
    val mainActivitiesConfig: MainActivitiesConfig? = null,
) {
    // Other names that the main screen's collectors read the same state under.
    val toast: ToastState? get() = mToast
    val activities: MainActivitiesData? get() = activitiesData
    val mainActivitiesData: MainActivitiesData? get() = activitiesData
    val vip: VipExpirePopup? get() = vipExpirePopup
    val socialGlobal: List<DiscoverGameItemBean>? get() = itemInfoList
}

/**
 * The icons of the bottom bar's tabs that the server may swap for activity icons; a non-null icon
 * puts its tab into the sorted icon list.
 */
data class MainActivitiesConfig(
    val mainRoomIcon: String? = null,
    val momentDiamondIcon: String? = null,
    val feedsDiamondIconV2: String? = null,
    val meActivityIcon: String? = null,
)

/*
 * Keeps the main screen's state in one MutableStateFlow of MainUiState, and every request method
 * writes to it with copy-on-write `update` calls after awaiting a NetworkResult from a repository
 * that Koin supplies. One-off signals, such as the recommend dialog event, go through a shared
 * flow instead of the state. Several requests chain on failure: checkSign falls back to
 * vipExpirePopup and checkAppUpdate, vipExpirePopup falls back to getActivities, and getActivities
 * falls back to getNewRecommendRoomConfig. Friend-list paging shares mSocialCountryCode and the
 * stored nextUrl, so fetchFriendList has to run before loadMoreFriendList can request anything.
 * All work runs in viewModelScope and is cancelled together with the ViewModel.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.MainApi
import `in`.lanrelin.liveher.controller.RecommendController
import `in`.lanrelin.liveher.event.MeUnreadEvent
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.MatchGameData
import `in`.lanrelin.liveher.model.response.RecommendParam
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.stat.ListEnableLoadMore
import `in`.lanrelin.liveher.stat.ListNoMoreData
import `in`.lanrelin.liveher.stat.ListType
import `in`.lanrelin.liveher.stat.LoadingState
import `in`.lanrelin.liveher.stat.ToastState
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.state.MainUiState
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

class MainViewModel : ViewModel() {

    /**
     * Read once, on first use, and compared with each item's onlineVersion when the game list is
     * sorted, so a game only counts as new for the exact installed version code.
     */
    val versionCode by lazy { AppUtils.getAppVersionCode() }

    /**
     * Resolved from Koin on the first network call, so building the ViewModel does no lookup.
     * Every request method below shares this single instance.
     */
    private val repository: MainApi by lazy {
        KoinJavaComponent.get(MainApi::class.java)
    }

    /**
     * Every writer replaces the whole MainUiState through copy, so any field a call does not name
     * keeps its previous value. StateFlow skips a new value that equals the current one.
     */
    val container = MutableStateFlow(MainUiState())

    val singeEvent = MutableSharedFlow<Int>()

    /**
     * Created with default arguments, so there is no replay and no extra buffer. emit suspends
     * until current subscribers take the value, and an event emitted while nothing collects is
     * dropped.
     */
    val singleFlow = MutableSharedFlow<MainSharedEvent>()

    //全局检测应用版本间隔时间--一天:86400000
    private val SYNC_SCHEDULE = 86400000L

    /**
     * Carries the guide pop-up data together with the page that asked for it, so a collector can
     * tell which screen should show the dialog.
     */
    sealed class MainSharedEvent {
        /** The kind of event for collectors that switch on MainCollectFlow's codes; 0 for none. */
        open val type: Int get() = 0

        data class ShowRecommendDialogEvent(
            val data: RoomGuidePopInfoData? = null,
            val pageName: String = ""
        ) : MainSharedEvent()
    }


    /**
     * Written only by fetchFriendList and read by loadMoreFriendList, so later pages keep the
     * country filter of the first page. The literal "all" is what the server gets when no country
     * is chosen.
     */
    var mSocialCountryCode = "all"
        private set

    /**
     * 全局检测应用版本
     */
    fun checkAppUpdate() {
        // The check is on elapsed milliseconds. With the stored time at 1000, a now of 86401000
        // gives exactly SYNC_SCHEDULE and passes. A missing key or a null MMKV reads as 0, so the
        // first check passes.
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime = YSPreferencesManager.mMMKV?.getLong("in_app_update_time", 0L) ?: 0L
        if (currentTime - lastUpdateTime >= SYNC_SCHEDULE) {
            viewModelScope.launch {
                // The field is a counter rather than a flag. Each passing check yields a state
                // that differs from the last one, and since StateFlow drops equal values, this is
                // what lets a collector see a repeated trigger.
                container.update { it.copy(mCheckAppUpdate = container.value.mCheckAppUpdate + 1) }
            }
        }
    }

    /**
     * Re-sorts the current list in place in the state with the same ordering that fetchSocialHome
     * applies. Use it after click times or new-game marks change. A null list stays null.
     */
    fun reorderGameList() {
        container.update {
            // Items with itemType 1 come first, latest click first. The rest put new games first
            // and then go by latest click. Example: A (type 1, clicked 500), B (type 1, clicked
            // 900), C (type 2, new) and D (type 2, clicked 300) sort as B, A, C, D.
            val list = it.itemInfoList?.sortedWith { o1, o2 ->
                if (o1.itemType == 1 && o2.itemType != 1) {
                    -1
                } else if (o1.itemType != 1 && o2.itemType == 1) {
                    1
                } else if (o1.itemType == 1 && o2.itemType == 1) {
                    // The arguments are swapped, comparing o2 against o1, which makes the order
                    // descending: the larger (more recent) click time sorts first.
                    Rubbish.getSocialGameClickTime(o2.gameType)
                        .compareTo(Rubbish.getSocialGameClickTime(o1.gameType))
                } else {
                    // A game is new only when both hold: its onlineVersion matches the installed
                    // versionCode and Rubbish reports it as new for that gameType.
                    val new1 = o1.onlineVersion == versionCode && Rubbish.getSocialGameNew(o1.gameType)
                    val new2 = o2.onlineVersion == versionCode && Rubbish.getSocialGameNew(o2.gameType)
                    when {
                        new1 && !new2 -> -1
                        !new1 && new2 -> 1
                        else -> Rubbish.getSocialGameClickTime(o2.gameType)
                            .compareTo(Rubbish.getSocialGameClickTime(o1.gameType))
                    }
                }
            }
            // sortedWith returns a new stable-sorted list, so items that compare equal keep the
            // order the server sent.
            it.copy(itemInfoList = list)
        }
    }


    /**
     * Sends the device id, or an empty string when the statistics preset properties are missing.
     * On failure the state is left untouched.
     */
    fun startPage() {
        viewModelScope.launch {
            when (val either = repository.startPage(
                mapOf(
                    "ta_device_id" to Count.getInstance().getPresetProperties()?.deviceId.orEmpty()
                )
            )) {
                is NetworkResult.Success -> {
                    either.requireBody().also { wrapper ->
                        launch(Dispatchers.IO) {
                            saveStartPage(wrapper)
                        }
                        container.update {
                            it.copy(mNewTaskReward = wrapper.data.newTaskReward)
                        }
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = either.code()
                    val errorMessage = either.errorBodyString()
                }

                is NetworkResult.Failure.Exception -> {
                    val code = either.code()
                    val exceptionMessage = either.exceptionMessage()
                }

            }
        }
    }

    /**
     * 游戏数据初始化
     */
    fun clearGameData() {
        // Resets the match flow. gameStatus goes back to -1 and the match data to null, ready for
        // startMatching to set gameStatus to 0.
        container.update {
            it.copy(loadType = -1, mMatchGameData = null)
        }
    }

    /**
     * callback runs exactly once after any response, before a dialog or toast appears.
     * dialogClickCallback runs only when the user confirms the dialog shown for error code 3006.
     */
    fun startMatching(
        context: Context,
        gameType: Int,
        callback: () -> Unit,
        dialogClickCallback: () -> Unit
    ) {
        // Written before the request is sent, so observers see gameStatus 0 while the match
        // request is still pending.
        container.update {
            it.copy(loadType = 0)
        }
        viewModelScope.launch {
            when (val either = repository.matchGame(mapOf("gameType" to gameType))) {
                is NetworkResult.Success -> {
                    val data = either.requireBody()
                    // The match data is stored before callback runs, so code inside callback can
                    // already read it from container.value.
                    container.update {
                        it.copy(mMatchGameData = data.data)
                    }
                    callback()
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = either.code()
                    val errorMessage = either.errorBodyString()
                    callback()
                    // For this code the result goes to a dialog instead of the state. The dialog
                    // cannot be dismissed, has an empty cancel text and is attached to the current
                    // top activity, so matchGameData keeps whatever it held before.
                    if (code == 3006) {
                        TipCommonDialog(
                            ActivityUtils.getTopActivity(),
                            errorMessage,
                            "",
                            confirmText = context.getString(R.string.continue_match),
                            cancelText = "",
                            cancelable = false,
                            confirmClickCallback = {
                                dialogClickCallback()
                            }
                        ).show()
                    } else {
                        // Other codes show the message as a toast and store an empty, non-null
                        // MatchGameData. This differs from the null that clearGameData writes.
                        container.update {
                            it.copy(mToast = ToastState(errorMessage), mMatchGameData = MatchGameData())
                        }
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = either.code()
                    val exceptionMessage = either.exceptionMessage()
                    callback()
                    // Mirrors the server-error branch, with the exception message in place of the
                    // error body text.
                    if (code == 3006) {
                        TipCommonDialog(
                            ActivityUtils.getTopActivity(),
                            exceptionMessage,
                            "",
                            confirmText = context.getString(R.string.continue_match),
                            cancelText = "",
                            cancelable = false,
                            confirmClickCallback = {
                                dialogClickCallback()
                            }
                        ).show()
                    } else {
                        container.update {
                            it.copy(mToast = ToastState(exceptionMessage), mMatchGameData = MatchGameData())
                        }
                    }
                }

            }
        }
    }

    /**
     * The NEW_MATCH loading value is 1 while the request is pending and goes back to 0 on every
     * outcome. matchSuccess receives the room id only after loading has been cleared.
     */
    fun startNewMatching(
        context: Context,
        gameType: Int,
        dialogClickCallback: () -> Unit,
        matchSuccess: (String) -> Unit
    ) {
        container.update {
            it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 1))
        }
        viewModelScope.launch {
            when (val either = repository.matchNewGame(mapOf("gameType" to gameType))) {
                is NetworkResult.Success -> {
                    val data = either.requireBody()
                    container.update {
                        it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 0))
                    }
                    matchSuccess(data.data.roomId)
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = either.code()
                    val errorMessage = either.errorBodyString()
                    // Error code 60 calls dialogClickCallback and shows no toast. Every other code
                    // puts its message into idle as a toast.
                    if (code == 60) {
                        dialogClickCallback()
                        container.update {
                            it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 0))
                        }
                    } else {
                        container.update {
                            it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 0), mToast = ToastState(errorMessage))
                        }
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = either.code()
                    val exceptionMessage = either.exceptionMessage()
                    // Same split as the server-error branch, keyed on the exception's code.
                    if (code == 60) {
                        dialogClickCallback()
                        container.update {
                            it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 0))
                        }
                    } else {
                        container.update {
                            it.copy(mLoading = LoadingState(ListType.NEW_MATCH, 0), mToast = ToastState(exceptionMessage))
                        }
                    }
                }

            }
        }
    }


    /***************************************** 以下是 社交 接口 *********************************************/
    /**
     * 获取首页数据
     */
    private var socialPage = "1"
    /**
     * socialPage starts at "1" and is replaced by nextUrl after each success, so repeated calls
     * walk forward through the pages. When the server returns an empty nextUrl, ifEmpty turns it
     * back into "1", so the next call starts over at the first page.
     */
    fun fetchSocialHome() {
        viewModelScope.launch {
            when (val either = repository.socialHome(mapOf("page" to socialPage.ifEmpty { "1" }))) {
                is NetworkResult.Success -> {
                    val data = either.requireBody().data
                    socialPage = data.nextUrl
                    val list = data.recommendGreetList
                    val greetNum = data.greetNum
                    val totalOnlineCount = data.totalOnlineCount
                    val coins = data.myCoins
                    val head = data.myHead
                    // Same comparator as reorderGameList, applied to the freshly fetched items
                    // before they are stored.
                    val itemInfoList = data.itemInfoList.sortedWith { o1, o2 ->
                        if (o1.itemType == 1 && o2.itemType != 1) {
                            -1
                        } else if (o1.itemType != 1 && o2.itemType == 1) {
                            1
                        } else if (o1.itemType == 1 && o2.itemType == 1) {
                            Rubbish.getSocialGameClickTime(o2.gameType)
                                .compareTo(Rubbish.getSocialGameClickTime(o1.gameType))
                        } else {
                            val new1 = o1.onlineVersion == versionCode && Rubbish.getSocialGameNew(o1.gameType)
                            val new2 = o2.onlineVersion == versionCode && Rubbish.getSocialGameNew(o2.gameType)
                            when {
                                new1 && !new2 -> -1
                                !new1 && new2 -> 1
                                else -> Rubbish.getSocialGameClickTime(o2.gameType)
                                    .compareTo(Rubbish.getSocialGameClickTime(o1.gameType))
                            }
                        }
                    }
                    // All home fields are written in one update that also clears the refresh flag
                    // and loading, so collectors never see the new list next to a stale refresh
                    // state.
                    container.update {
                        it.copy(
                            itemInfoList = itemInfoList,
                            recommendUserList = list,
                            greetNum = greetNum,
                            rejectGreet = data.rejectGreet,
                            totalOnlineCount = totalOnlineCount,
                            myCoins = coins,
                            myHead = head,
                            socialHomeRefresh = false,
                            mLoading = LoadingState(ListType.SOCIAL_HOME, 0),
                            socialGlobalLoading = false,
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = either.code()
                    val exceptionMessage = either.errorBodyString()
                    // A failure only clears the loading and refresh flags, so whatever home data
                    // was shown before stays on screen.
                    container.update {
                        it.copy(mLoading = LoadingState(ListType.SOCIAL_HOME, 0), socialHomeRefresh = false, socialGlobalLoading = false)
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = either.code()
                    val exceptionMessage = either.exceptionMessage()
                    container.update {
                        it.copy(mLoading = LoadingState(ListType.SOCIAL_HOME, 0), socialHomeRefresh = false, socialGlobalLoading = false)
                    }
                }

            }
        }
    }


    /**
     * Sends a default RecommendParam and hands the result straight to RecommendController.
     * Failures change nothing in the state.
     */
    fun getNewRecommendRoomConfig() {
        viewModelScope.launch {
            when (val resp = repository.getNewRecommendRoom(RecommendParam())) {
                is NetworkResult.Success -> {
                    val data = resp.requireBody().data
                    RecommendController.injected(data)
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = resp.code()
                    val errorBodyString = resp.errorBodyString()
                }

                is NetworkResult.Failure.Exception -> {
                    val code = resp.code()
                    val exceptionMessage = resp.exceptionMessage()
                }
            }
        }
    }

    /**
     * Only a success emits the event. Because singleFlow has no replay, the dialog appears only if
     * a collector is active at that moment.
     */
    fun roomGuidePopInfo(id: String, pageName: String) {
        viewModelScope.launch {
            val result = repository.roomGuidePopInfo(map { put("id", id) })
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                singleFlow.emit(MainSharedEvent.ShowRecommendDialogEvent(data, pageName))
            }
        }
    }

    /**
     * Exactly one of two paths runs. A non-empty activity list goes into the state. An empty list,
     * or any failure, fetches the recommend room config instead. Null data does neither.
     */
    fun getActivities() {
        viewModelScope.launch {
            when (val result = repository.getActivities()) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    if (data?.list?.isEmpty() == true) {
                        getNewRecommendRoomConfig()
                    } else if (data != null) {
                        container.update {
                            it.copy(
                                activitiesData = data
                            )
                        }
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorBodyString = result.errorBodyString()
                    getNewRecommendRoomConfig()
                }

                is NetworkResult.Failure.Exception -> {
                    val exceptionMessage = result.exceptionMessage()
                    getNewRecommendRoomConfig()
                }
            }
        }
    }

    /**
     * A success only stores the sign data. A failure goes on to vipExpirePopup and checkAppUpdate,
     * and these two are launched independently of each other.
     */
    fun checkSign() {
        viewModelScope.launch {
            when (val result = repository.checkSign()) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    container.update {
                        it.copy(mCheckSignData = data)
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = result.code()
                    val errorBodyString = result.errorBodyString()
                    vipExpirePopup()
                    checkAppUpdate()
                }

                is NetworkResult.Failure.Exception -> {
                    val code = result.code()
                    val exceptionMessage = result.exceptionMessage()
                    vipExpirePopup()
                    checkAppUpdate()
                }
            }
        }
    }

    /**
     * 签到
     */
    fun sign() {
        // The loading flag is set inside the coroutine before the request, and every outcome
        // resets signLoadingState to a default LoadingState. The campaign attribution map from the
        // app-level ViewModel is merged into the request body.
        viewModelScope.launch {
            container.update {
                it.copy(mDailySignLoading = LoadingState(isLoading = true))
            }
            val campaignInfo = CommonApplication.getInstance().appViewModel.adjustCampaignInfo
            when (val result = repository.sign(map { putAll(campaignInfo) })) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    container.update {
                        it.copy(
                            mDailySignLoading = LoadingState(),
                            mSignData = data
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = result.code()
                    val errorBodyString = result.errorBodyString()
                    container.update {
                        it.copy(
                            mDailySignLoading = LoadingState(),
                            mToast = ToastState(errorBodyString)
                        )
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = result.code()
                    val exceptionMessage = result.exceptionMessage()
                    container.update {
                        it.copy(
                            mDailySignLoading = LoadingState(),
                            mToast = ToastState(exceptionMessage)
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun fetchMe() {
        // Both requests run one after the other in a single coroutine. The banner request always
        // follows the profile request, whatever the profile result, and a banner failure is
        // ignored.
        viewModelScope.launch {
            when (val either = repository.me()) {
                is NetworkResult.Success -> {
                    val data = either.requireBody().data
                    //是否是新用户
                    NewUserMarkerManager.setMeNewUser(data.isNewUser == 1)
                    // Profile fields are persisted in one putPfs call. head is added only when it
                    // differs from the value saved under the prefixed key, so an unchanged avatar
                    // is not written again.
                    val properties = buildList<Pair<String, Any?>> {
                        add("accept_talk" to data.accept_talk)
                        add("roomId" to data.roomId)
                        add("micFrame" to data.micFrame)
                        add("ulvl" to data.ulvl)
                        add("name" to data.name)
                        add("viplevel" to data.viplevel)
                        add("special_account" to data.account)
                        add("special_guest" to data.special_guest)
                        add("country" to data.country)
                        add("rid" to data.rid)
                        add("new_rid" to data.ridData.rid)
                        add("new_rid_level" to data.ridData.level)
                        val headKey = getKey(YSPreferencesManager.prefix, "head")
                        val savedHead = YSPreferencesManager.mMMKV?.getString(headKey, "") ?: ""
                        if (!TextUtils.equals(savedHead, data.head)) add("head" to data.head)
                    }
                    putPfs(*properties.toTypedArray())
                    val flow = CommonApplication.getInstance().appViewModel.mRedDotFlow
                    // The red dot turns on whenever getResType is not 0.
                    flow.update {
                        data.getResType != 0
                    }
                    container.update {
                        it.copy(mMeData = data)
                    }
                    // flow.value is read after the update above, so the count includes the red
                    // dot. Example: familyUnread 2, newFans 3, newVisitor 0, red dot on (1),
                    // feedbackStatus 1 (1), vipCardUnread 0 gives 7.
                    EventBus.getDefault().post(
                        MeUnreadEvent(
                            data.familyUnread +
                                    data.newFans +
                                    data.newVisitor +
                                    (if (flow.value) 1 else 0) +
                                    (if (data.feedbackStatus > 0) 1 else 0) +
                                    data.vipCardUnread
                    ))
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = either.code()
                    val errorBodyString = either.errorBodyString()
                }

                is NetworkResult.Failure.Exception -> {
                    val code = either.code()
                    val exceptionMessage = either.exceptionMessage()
                }
            }

            val bannerResult = repository.banner()
            if (bannerResult is NetworkResult.Success) {
                val data = bannerResult.requireBody().data
                container.update {
                    it.copy(mMeBanner = data)
                }
            }
        }
    }

    /**
     * Always requests page "1". Both the localized "all" string and an empty code become the
     * literal "all" before the request, and that value is kept in mSocialCountryCode for
     * loadMoreFriendList.
     */
    fun fetchFriendList(mFirstLoad: Boolean = false, countryCode: String = getStr(R.string.all)) {
        mSocialCountryCode = if (countryCode == getStr(R.string.all) || countryCode.isEmpty()) {
            "all"
        } else {
            countryCode
        }
        viewModelScope.launch {
            // The loading flag is raised with mode 0 for a first load and 1 otherwise. The same
            // mode is repeated when it is lowered, on every outcome.
            container.update {
                it.copy(
                    mLoading = LoadingState(
                        ListType.SOCIAL_FRIEND,
                        if (mFirstLoad) 0 else 1,
                        true
                    )
                )
            }
            when (val result =
                repository.getFindFriendListByCountry(mapOf("page" to "1", "countryCode" to mSocialCountryCode))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // Load-more is enabled only when this page has items. No-more-data is set when
                    // nextUrl is empty. The stored body has refresh set to true before it goes
                    // into the state.
                    container.update {
                        it.copy(
                            mLoading = LoadingState(
                                ListType.SOCIAL_FRIEND,
                                if (mFirstLoad) 0 else 1
                            ),
                            mEnableLoadMore = ListEnableLoadMore(ListType.SOCIAL_FRIEND, data.list.isNotEmpty()),
                            mNoMoreData = ListNoMoreData(ListType.SOCIAL_FRIEND, data.nextUrl.isEmpty()),
                            mFindFriendData = result.requireBody().data.apply { refresh = true }
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = result.code()
                    val errorBodyString = result.errorBodyString()
                    container.update { it.copy(mLoading = LoadingState(ListType.SOCIAL_FRIEND, if (mFirstLoad) 0 else 1)) }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = result.code()
                    val exceptionMessage = result.exceptionMessage()
                    container.update { it.copy(mLoading = LoadingState(ListType.SOCIAL_FRIEND, if (mFirstLoad) 0 else 1)) }
                }
            }
        }
    }

    /**
     * Reads the stored nextUrl, so it does nothing until fetchFriendList has stored a page.
     * Returning early leaves the loading state unchanged.
     */
    fun loadMoreFriendList() {
        viewModelScope.launch {
            // 获取下一页地址
            val nextPage = container.value.mFindFriendData?.nextUrl
            if (nextPage.isNullOrEmpty()) return@launch   // 提前退出，避免不必要请求

            when (val result = repository.getFindFriendListByCountry(
                mapOf("page" to nextPage, "countryCode" to mSocialCountryCode.ifEmpty { "all" })
            )) {
                is NetworkResult.Success -> {
                    val newData = result.requireBody().data
                    // The new page replaces mFindFriendData rather than being merged into it, and
                    // uses loading mode 2. noMoreData follows in a separate update.
                    container.update {
                        it.copy(
                            mFindFriendData = newData,
                            mLoading = LoadingState(ListType.SOCIAL_FRIEND, 2)
                        )
                    }
                    container.update {
                        it.copy(
                            mNoMoreData = ListNoMoreData(ListType.SOCIAL_FRIEND, newData.nextUrl.isEmpty())
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val code = result.code()
                    val errorBodyString = result.errorBodyString()
                    // A failure only resets loading to mode 2. The stored page and its nextUrl
                    // stay as they were, so the same page is requested on the next call.
                    container.update { it.copy(mLoading = LoadingState(ListType.SOCIAL_FRIEND, 2)) }
                }

                is NetworkResult.Failure.Exception -> {
                    val code = result.code()
                    val exceptionMessage = result.exceptionMessage()
                    container.update { it.copy(mLoading = LoadingState(ListType.SOCIAL_FRIEND, 2)) }
                }
            }
        }
    }

    /**
     * 社交-打招呼
     */
    fun sayHello(aids: List<String>, greetChat: Int, onSuccess: ((Int) -> Unit)?) {
        // Launches sayHelloRequest in viewModelScope and passes this ViewModel as the receiver of
        // its results, so the request is cancelled along with the ViewModel.
        viewModelScope.launch {
            sayHelloRequest(aids, greetChat, this@MainViewModel, onSuccess)
        }
    }

    /**
     * 社交-获取推荐
     */
    fun getGreetRecommend(size: Int) {
        viewModelScope.launch {
            // Launches getGreetRecommendRequest in viewModelScope and passes this ViewModel, so
            // the request shares the ViewModel's lifetime.
            getGreetRecommendRequest(size, this@MainViewModel)
        }
    }

    //vip会员最后一天提醒弹出
    fun vipExpirePopup() {
        // A success stores the pop-up data. Either failure goes on to getActivities, continuing
        // the fallback chain that checkSign starts.
        viewModelScope.launch {
            when (val result = repository.vipExpirePopup()) {
                is NetworkResult.Success -> {
                    container.update { it.copy(vipExpirePopup = result.requireBody().data) }
                }

                is NetworkResult.Failure.ServerError -> {
                    result.code()
                    result.errorBodyString()
                    getActivities()
                }

                is NetworkResult.Failure.Exception -> {
                    result.code()
                    result.exceptionMessage()
                    getActivities()
                }
            }
        }
    }

    /**
     * 获取列表第一个房间的房间号
     */
    fun fetchRoom(callback: (String?) -> Unit) {
        // Requests the first page with type "1" and passes the first entry's roomId to callback,
        // or null when the list is empty. On failure only a toast appears and callback is never
        // invoked.
        viewModelScope.launch {
            when (val result = repository.newList(hashMapOf("page" to "1", "type" to "1"))) {
                is NetworkResult.Success -> {
                    val roomId = result.requireBody().data.list.firstOrNull()
                    callback(roomId?.roomId)
                }

                is NetworkResult.Failure.ServerError -> toastShort(result.errorBodyString())
                is NetworkResult.Failure.Exception -> toastShort(result.exceptionMessage())
            }
        }
    }

}

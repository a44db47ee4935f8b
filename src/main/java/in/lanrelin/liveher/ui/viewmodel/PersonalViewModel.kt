/*
 * Backs a user-profile screen: it loads the profile for the user id held in aid, keeps everything
 * the screen shows in one immutable UiState exposed through a StateFlow, and runs the follow,
 * friend, block, comment and share actions for that user. Every change goes through
 * _uiStateFlow.update with a copy, so collectors always get a complete snapshot. initWithIntent
 * must run first, because it sets aid and then calls fetchInfo; every request reads aid. Results
 * reach the UI as state fields such as the toast queue, the VIP dialog message and the share bean,
 * and EventBus posts tell other screens about follow and friend changes.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.FollowNotificationDialogEvent
import `in`.lanrelin.liveher.event.FollowerChangeEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.MomentsAt
import `in`.lanrelin.liveher.model.MomentsCommentResponse
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RideAnimInfo
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.DecorationVo
import `in`.lanrelin.liveher.model.response.FamilyInfo
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.GiftItem
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.model.response.JoinCartonItem
import `in`.lanrelin.liveher.model.response.LabelItem
import `in`.lanrelin.liveher.model.response.PersonalInfoProtect
import `in`.lanrelin.liveher.model.response.PersonalResponse
import `in`.lanrelin.liveher.model.response.RamadanVo
import `in`.lanrelin.liveher.model.response.SendMsgResponse
import `in`.lanrelin.liveher.model.response.ShareResponse
import `in`.lanrelin.liveher.moments.event.MomentNewCommentEvent
import `in`.lanrelin.liveher.moments.event.RefreshFollowEvent
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.LoadingStatus
import `in`.lanrelin.liveher.widget.ToastMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Each request object below parses one response type, so the callbacks get typed results.
 */
class PersonalViewModel : ViewModel() {

    private val TAG: String = PersonalViewModel::class.java.name
    /**
     * Parses the profile response that fetchInfo maps into UiState.
     */
    private val requestInfo = OKGoRequest(BaseParser(PersonalResponse::class.java))
    /**
     * Used only by followOrUnfollow, for both the follow and the unfollow URL.
     */
    private val requestFollow = OKGoRequest(BaseParser(FollowResponse::class.java))
    private val requestSendMsg = OKGoRequest(BaseParser(SendMsgResponse::class.java))
    /**
     * Shared by addFriend, block and delete, which only need code and msg.
     */
    private val request = OKGoRequest<BaseResponse>()
    /**
     * Posts moment comments, whose response carries the created comment.
     */
    private val comment = OKGoRequest(BaseParser(MomentsCommentResponse::class.java))
    private val requestShare: BaseNetRequest<ShareResponse> = OKGoRequest(BaseParser(ShareResponse::class.java))

    /// Params
    var aid: String = ""
    /**
     * This and the next three fields are copied from intent extras in initWithIntent, each
     * defaulting to 0 when the extra is missing.
     */
    var balanceType: Int = 0 
    var superLikeExpend: Int = 0 
    var superLikeExpendDiamond: Int = 0 
    var enter_type: Int = 0

    /**
     * Resolved once from the application context when the view model is built, then reused for
     * every successful addFriend.
     */
    private val msgAddFriendSuccess = CommonApplication.getInstance()
        .getString(R.string.str_chat_request_has_been_sent)

    /**
     * The single source of UI state; only this class writes it, and the screen reads the read-only
     * uiStateFlow.
     */
    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    /**
     * One immutable snapshot of the screen. toastMsgList is a queue: addToastMessage appends to it
     * and messageShown removes from it. showPurchaseVIPDialogMsg and share are set here and read
     * by the screen.
     */
    data class UiState(
        val isFinish: Boolean = false,
        val everyThingLoadSuccess: Boolean = false,
        val loadingStatus: LoadingStatus = LoadingStatus(false),
        val info: PersonalInfo? = null,
        val personalId: PersonalId? = null,
        val inRoom: InRoom = InRoom(),
        val desc: String? = null,
        val registerDay: String? = null,
        val floatScreen: String? = "",
        val screenSourceVap: String? = "",
        val showBottomAddFriendAndFollow: Boolean = false,
        val isFriend: Boolean = false,
        val isFollowed: Boolean = false,
        val isYourSelf: Boolean = false,
        val labelList: List<LabelItem> = listOf(),
        val joinCartonList: List<JoinCartonItem> = listOf(),
        val toastMsgList: List<ToastMessage> = listOf(),
        val showPurchaseVIPDialogMsg: String? = null,
        val share: ShareBean? = null,
        val ramadan: RamadanVo? = null,
        val rideInfo: RideAnimInfo? = null,
        val decorationVO: DecorationVo? = null,
        val mFamilyInfo: FamilyInfo? = null

    )

    /**
     * The profile fields as fetchInfo maps them. level comes from uLevel, following from followed,
     * followers from follower, and protectList from guardianTopThree.
     */
    data class PersonalInfo(
        val head: String,
        val micFrame: String,
        val name: String,
        val vipMedal: String,
        val videoUrl: String,
        val giftBanner: List<RoomBannerBean>,
        val age: Int,
        val gender: Int,
        val level: Int,
        val vipLevel: Int,
        val country: String,
        val devote: String,
        val following: Int,
        val followers: Int,
        val banner: List<String>,
        val honorList: List<HonorItem>,
        val eventHonorList: List<HonorItem>,
        val achievementHonorList: List<HonorItem>,
        val protectList: List<PersonalInfoProtect>,
        val giftTopFour: List<GiftItem>,
    )

    /**
     * Wraps the rid data. It is null in UiState until the first successful fetch, which is why
     * rid() falls back to an empty string.
     */
    data class PersonalId(
        val ridData: RidData = RidData()
    )

    /**
     * All three values stay null until a fetch fills them. followOrUnfollow counts a non-empty
     * roomId as being in a room.
     */
    data class InRoom(
        val roomName: String? = null,
        val roomId: String? = null,
        val roomHead: String? = null
    )

    /**
     * Loads the profile for the current aid and maps the whole response into UiState in one
     * update. Pass showLoading = false to refresh without the spinner. Success and error both
     * clear the loading flag, so it never stays on after a reply.
     */
    fun fetchInfo(showLoading: Boolean = true) {

        if (showLoading) {
            changeLoadingStatus(true)
        }

        // The flag is read before the request is built, so a value of 1 is still sent even though
        // it is written back to 0 at once.
        val preferences = YSPreferencesManager

        // The scene flag is sent once and then reset
        val fromSceneUser = preferences.mMMKV?.getInt(getKey(preferences.prefix, " fromSceneUser"), 0) ?: 0
        if (fromSceneUser == 1) {
            putPfs(" fromSceneUser", 0)
        }

        requestInfo.post2(
            HttpUrls.GET_USER_INFO_NEW,
            toJson {
                put("aid", aid)
                put("fromScene", fromSceneUser)
            },
            object : DataListener<PersonalResponse> {
                override fun onComplete(result: PersonalResponse) {

                    changeLoadingStatus(false)
                    Log.e(TAG,"fetchInfo","familyInfo:${result.data.familyInfo}")

                    // A response with isNewUser() equal to 1 registers its aid with
                    // NewUserMarkerManager before the state is updated.
                    if (result.data.isNewUser() == 1) {
                        NewUserMarkerManager.add(result.data.aid)
                    }

                    // The one update sets everyThingLoadSuccess and replaces every profile field
                    // together. showBottomAddFriendAndFollow is worked out from isYourSelf() when
                    // the reply arrives, so the bottom buttons are hidden on your own profile.
                    _uiStateFlow.update { it.copy(
                        everyThingLoadSuccess = true,
                        info = PersonalInfo(
                            result.data.head,
                            result.data.micFrame,
                            result.data.name,
                            result.data.vipMedal,
                            result.data.videoUrl,
                            result.data.giftBannerList,
                            result.data.age,
                            result.data.gender,
                            result.data.uLevel,
                            result.data.vipLevel,
                            result.data.country,
                            result.data.devote,
                            result.data.followed,
                            result.data.follower,
                            result.data.banner,
                            result.data.honorList,
                            result.data.eventHonorList,
                            result.data.achievementHonorList,
                            result.data.guardianTopThree,
                            result.data.giftTopFour,
                        ),
                        personalId = PersonalId(
                            result.data.ridData
                        ),
                        inRoom = InRoom(
                            result.data.inRoomName,
                            result.data.inRoomId,
                            result.data.inRoomHead
                        ),
                        desc = result.data.desc,
                        registerDay = result.data.registerDay,
                        isFriend = result.data.friends == 0,
                        isFollowed = result.data.isFollowed == 1,
                        floatScreen = result.data.floatScreen,
                        screenSourceVap = result.data.screenSourceVap,
                        showBottomAddFriendAndFollow = this@PersonalViewModel.isYourSelf().not(),
                        labelList = result.data.labelList,
                        joinCartonList = result.data.joinCartonList,
                        ramadan = result.data.ramadanVo,
                        rideInfo = result.data.wearActorJoinCarton,
                        decorationVO = result.data.decorationVO,
                        mFamilyInfo = result.data.familyInfo

                    ) }
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(
                    msg: String?,
                    ex: Throwable?,
                    statModel: StatModel?
                ) {
                    // Shows the server message when there is one, otherwise the exception text.
                    changeLoadingStatus(false)
                    addToastMessage(msg ?: ex.toString())
                }
            }
        )
    }

    /**
     * Compares aid with the uid in MMKV, read under the same prefixed key form that getKey builds.
     * If the MMKV instance is null, the comparison is made against an empty string instead.
     */
    fun isYourSelf():Boolean{
        return aid == (YSPreferencesManager.mMMKV?.getString(getKey(YSPreferencesManager.prefix, "uid"), "") ?: "")
    }

    /**
     * Every loading change makes a new LoadingStatus, so the state always changes and collectors
     * see it.
     */
    fun changeLoadingStatus(isLoading: Boolean) {
        _uiStateFlow.update { it.copy(loadingStatus = LoadingStatus(show = isLoading))  }
    }

    fun changeFriendState(isFriend: Boolean) {
        _uiStateFlow.update { it.copy(isFriend = isFriend) }
    }

    /** The top guardians that the guardian ranking (UpdateProtectTop3Event) reports for this user. */
    fun changeProtectList(list: List<PersonalInfoProtect>) {
        _uiStateFlow.update { it.copy(info = it.info?.copy(protectList = list)) }
    }

    /**
     * Empty text is dropped, so callers can pass server messages that may be empty. Each
     * ToastMessage gets its own entry, so two identical texts become two toasts.
     */
    fun addToastMessage(content: String) {
        if (content.isEmpty()) return

        _uiStateFlow.update { it.copy(toastMsgList =  it.toastMsgList + ToastMessage(content)) }

    }

    /**
     * Removes only the entry whose uuid matches, so other queued toasts stay.
     */
    fun messageShown(toastMessage: ToastMessage) {
        _uiStateFlow.update { it.copy(toastMsgList =  it.toastMsgList.filterNot { it.uuid == toastMessage.uuid }) }
    }

    /**
     * Clears the VIP dialog message after the screen shows it, so it is not shown again on the
     * next collection.
     */
    fun purchaseVIPDialogShown() {
        _uiStateFlow.update { it.copy(showPurchaseVIPDialogMsg = null) }
    }

    /**
     * Reads the current snapshot, so it reflects the last fetch or the last changeFriendState
     * call.
     */
    fun isFriended(): Boolean {
        return uiStateFlow.value.isFriend
    }

    fun aid(): String {
        return aid
    }

    /**
     * Returns an empty string until fetchInfo has stored a PersonalId.
     */
    fun rid(): String {
        return uiStateFlow.value.personalId?.ridData?.rid ?: ""
    }


    /**
     * Returns an empty string until the profile info is loaded.
     */
    fun name(): String {
        return uiStateFlow.value.info?.name ?: ""
    }


    /**
     * aid must be assigned before isYourSelf() and fetchInfo() run, since both read it. isYourSelf
     * is stored in state here, before the network fetch.
     */
    fun initWithIntent(aid: String, intent: Intent) {
        this.aid = aid
        this.balanceType = intent.getIntExtra("balanceType", 0)
        this.superLikeExpend = intent.getIntExtra("superLikeExpend", 0)
        this.superLikeExpendDiamond = intent.getIntExtra("superLikeExpendDiamond", 0)
        this.enter_type = intent.getIntExtra("enter_type", 0)
        _uiStateFlow.update { it.copy(isYourSelf = isYourSelf()) }
        fetchInfo()
    }

    /**
     * Sends a friend request with the given message. Code 0 shows the fixed success text; any
     * other code shows the server msg. A network error only clears loading and shows no toast.
     */
    fun addFriend(msg: String){
        changeLoadingStatus(true)
        val json = JSONObject().apply {
            put("aid", aid)
            put("msg", msg)
        }
        request.post(HttpUrls.ADD_FRIEND, json.toString(), object : DataListener<BaseResponse> {
            override fun onComplete(result: BaseResponse) {

                changeLoadingStatus(false)

                if (result.code == 0){
                    addToastMessage(msgAddFriendSuccess)
                }else{
                    addToastMessage(result.msg)
                }
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                changeLoadingStatus(false)
            }
        }, 1)
    }

    /**
     * Flips the follow state against the current snapshot. For example, with isFollowed false,
     * tryingFollow is true, so VIEW_FOLLOW is called, the analytics type is 1, RefreshFollowEvent
     * gets status 1 and FollowerChangeEvent gets type 3. With isFollowed true, VIEW_UNFOLLOW is
     * used and the values become 2, 0 and 4.
     */
    fun followOrUnfollow () {

        // Worked out before the request, so all callbacks use the action that was asked for even
        // if state changes while the request is in flight.
        val tryingFollow = !uiStateFlow.value.isFollowed
        changeLoadingStatus(true)
        Log.d("PersonalViewModel", "followOrUnfollow", "tryingFollow : $tryingFollow")

        Count.getInstance().onEventV2("follow_click", mapOf(
            "follow_click_uid" to aid,
            "follow_click_scene" to 2,
            "follow_click_type" to if (tryingFollow) 1 else 2
        ))
        requestFollow.get(
            if (tryingFollow)  HttpUrls.VIEW_FOLLOW else HttpUrls.VIEW_UNFOLLOW,
            HttpParams("aid", aid),
            object : DataListener<FollowResponse> {
                override fun onComplete(result: FollowResponse) {
                    changeLoadingStatus(false)
                    // Codes 0 and 31 both take the success path. Code 41 shows the VIP dialog
                    // instead of a toast. Any other code shows the server message.
                    when(result.code){
                        0, 31 -> {
                            ToastUtils.showShort(if (tryingFollow) R.string.follow_success else R.string.cancel_success)
                            val event = RefreshFollowEvent(aid, if (tryingFollow) 1 else 0)
                            EventBus.getDefault().post(event)

                            // The UserBean is built from the cached profile in the current state,
                            // so other screens can update their lists without a new fetch. Missing
                            // fields become empty strings or 0.
                            EventBus.getDefault().post(FollowerChangeEvent(
                                bean = UserBean().apply {
                                    this.aid = this@PersonalViewModel.aid
                                    this.head = uiStateFlow.value.info?.head ?: ""
                                    this.name = uiStateFlow.value.info?.name ?: ""
                                    this.gender = uiStateFlow.value.info?.gender ?: 0
                                    this.followStatus = result.data.followStatus
                                    this.inRoom = if((uiStateFlow.value.inRoom.roomId ?: "").isNotEmpty()) 1 else 0
                                    this.desc = uiStateFlow.value.desc ?: ""
                                    this.viplevel = uiStateFlow.value.info?.vipLevel ?: 0
                                },
                                type = if (tryingFollow) 3 else 4
                            ))

                            // isFollowed changes only after the server accepts the request, so a
                            // failure leaves the button as it was.
                            _uiStateFlow.update { it.copy(isFollowed = tryingFollow) }
                            addToastMessage(result.data.toastMsg)
                            // The follow notification event is posted only for a new follow, never
                            // for an unfollow.
                            if (tryingFollow) {
                                EventBus.getDefault().post(
                                    FollowNotificationDialogEvent(
                                        type = 0,
                                        head = uiStateFlow.value.info?.head ?: "",
                                        uid = aid
                                    )
                                )
                            }
                        }
                        41 -> { 
                            _uiStateFlow.update { it.copy(showPurchaseVIPDialogMsg = result.msg) }
                        }
                        else -> {
                            addToastMessage(result.msg)
                        }
                    }
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    changeLoadingStatus(false)
                    addToastMessage(msg ?: ex.toString())
                }
            },
            1
        )
    }

    /**
     * Sends forbid as 1 or 0 together with aid, then shows whatever msg the server returns. No
     * loading state is shown for this request.
     */
    fun block(forbid: Boolean) {
        request.post2(
            HttpUrls.BLOCK_ADD,
            toJson {
                put("forbid", if (forbid) 1 else 0)
                put("aid", aid)
            },
            object : DataListener<BaseResponse> {
                override fun onComplete(result: BaseResponse) {
                    addToastMessage(result.msg)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    // Falls back from the server message to the exception message, and then to an
                    // empty string, which addToastMessage ignores.
                    addToastMessage(msg ?: ex?.message ?: "")
                }
            }
        )
    }

    /**
     * Posts a comment on moment mid, using the URL from the moments package and the serialized
     * CommentParams. On success, MomentNewCommentEvent carries mid and the returned comment to
     * listeners. A failure leaves the state unchanged.
     */
    fun commentMoment(content: String, mid: String, at: List<MomentsAt>){
        comment.post(
            `in`.lanrelin.liveher.moments.https.HttpUrls.MOMENT_COMMENT,
            CommentParams(content, mid, "", "", at).toString(),
            object : DataListener<MomentsCommentResponse> {
                override fun onComplete(result: MomentsCommentResponse) {
                    EventBus.getDefault().post(MomentNewCommentEvent(mid, result.data.comment))
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                }
            }
        )
    }

    /**
     * Calls FRIENDS_DELETE for aid. On success it sets isFriend to true, shows a toast with text
     * from the top activity, and posts FriendChangeEvent with type 2, carrying a UserBean that
     * holds only the aid.
     */
    fun delete() {
        request.post2(
            HttpUrls.FRIENDS_DELETE,
            toJson {
                put("aid", aid)
            },
            object : DataListener<BaseResponse> {
                override fun onComplete(result: BaseResponse) {
                    changeFriendState(true)
                    addToastMessage(ActivityUtils.getTopActivity().getString(R.string.str_already_sent))
                    EventBus.getDefault().post(FriendChangeEvent(UserBean().apply {
                        this.aid = this@PersonalViewModel.aid
                    }, 2))
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    addToastMessage(msg ?: ex?.message ?: "")
                }
            }
        )
    }

    /**
     * Requests share data, sending aid under the key mid with mode 1. The screen is expected to
     * collect the resulting share bean from state.
     */
    fun share() {
        changeLoadingStatus(true)
        requestShare.post2(
            HttpUrls.SHARE,
            toJson {
                put("mid", aid)
                put("mode", 1)
            },
            object : DataListener<ShareResponse> {
                override fun onComplete(result: ShareResponse) {
                    // Loading is cleared either way. An empty url ends the flow here, and share
                    // stays as it was.
                    changeLoadingStatus(false)
                    if (result.data.url.isEmpty()) {
                        return
                    }

                    // A non-empty url is published as a new ShareBean with url and desc.
                    _uiStateFlow.update { it.copy(share = ShareBean().apply {
                        url = result.data.url
                        desc = result.data.desc
                    }) }
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    addToastMessage(msg ?: ex?.message ?: "")
                    changeLoadingStatus(false)
                }
            }
        )
    }

    /**
     * Runs when the view model is destroyed, so replies for a closed screen do not keep writing
     * state.
     */
    override fun onCleared() {
        onCleardRequest()
    }

    /**
     * Asks OkGo to cancel pending requests tagged with each of these four URLs.
     */
    fun onCleardRequest(){
        OkGo.getInstance().apply {
            cancelTag(HttpUrls.GET_USER_INFO_NEW)
            cancelTag(HttpUrls.VIEW_FOLLOW)
            cancelTag(HttpUrls.VIEW_UNFOLLOW)
            cancelTag(HttpUrls.ADD_FRIEND)
        }
    }
}

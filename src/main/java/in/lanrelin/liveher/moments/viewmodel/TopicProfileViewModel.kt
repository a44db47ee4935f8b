/*
 * Keeps one state flow for a topic profile screen, holding the topic, its members, a paging
 * cursor, the viewer's role and a load status. fetchTopicUserList loads the first page and
 * replaces topic and members, and fetchTopicUserListLoadMore follows the stored nextUrl for later
 * pages. getMenuList builds per-member menus whose items call the inherited actionUser.
 * initWithViewModel hooks that action's start and end callbacks, so an action shows loading and a
 * successful one reloads the first page. Call updateTopicItem before fetching, because both
 * requests read topicRid from the flow.
 */
package `in`.lanrelin.liveher.moments.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.model.MenuItem
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.model.UserAction
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class TopicProfileViewModel : TopicOperationViewModel() {
    private val mApi = RetrofitClient.getInstance().createApi(TopicProfileApi::class.java)

    /**
     * Both counters rise on every completed request of either kind, success or failure, so each
     * response yields a state unequal to the last. Without them, an identical response would equal
     * the current value and StateFlow would not emit it. loadMoreList holds only the most recent
     * extra page, not the pages gathered so far.
     */
    data class CategoryFlowModel(
        val loadStatus: LoadStatus = LoadStatus.NOTHING,
        val topicItem: TopicItem = TopicItem(),
        val memberList: MutableList<TopicProfileApi.TopicMember> = mutableListOf(),
        val loadMoreList: MutableList<TopicProfileApi.TopicMember> = mutableListOf(),
        val nextUrl: String = "",
        val role: Int = 0,
        val loadMoreCount: Int = 0,
        val refreshCount: Int = 0
    )

    /**
     * Every change goes through update with copy, so concurrent coroutines each apply their change
     * to the latest value rather than overwriting one another.
     */
    val mTopicProfileFlow = MutableStateFlow(CategoryFlowModel())

    fun updateTopicItem(topicItem: TopicItem) {
        mTopicProfileFlow.update { oldFlowModel ->
            oldFlowModel.copy(
                topicItem = topicItem
            )
        }
    }

    /**
     * The refresh flag only decides whether LOADING is set first. Every outcome below resets
     * loadStatus to NOTHING, so a non-refresh call always ends its spinner.
     */
    fun fetchTopicUserList(refresh: Boolean = false) {
        // Show loading unless this is a pull-to-refresh
        if (!refresh) {
            mTopicProfileFlow.update { oldFlowModel ->
                oldFlowModel.copy(
                    loadStatus = LoadStatus.LOADING
                )
            }
        }

        // This always asks for page "1", so it restarts paging from the top whatever nextUrl
        // currently holds.
        val args = mapOf(
            "page" to "1",
            "topicRid" to mTopicProfileFlow.value.topicItem.topicRid.toString()
        )
        viewModelScope.launch {
            val result = mApi.getMomentTopicMembers(args)
            if (result is NetworkResult.Success) {
                val data =
                    result.requireBody().data
                // The server's topic replaces the local topicItem, and role is taken from the
                // response. Any earlier loadMoreList is left as it was.
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        loadStatus = LoadStatus.NOTHING,
                        topicItem = data.momentTopic,
                        memberList = data.membersList,
                        nextUrl = data.nextUrl,
                        role = data.role,
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
            // Clearing nextUrl on failure makes fetchTopicUserListLoadMore return early until a
            // later successful load supplies a cursor again.
            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString()
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        loadStatus = LoadStatus.NOTHING,
                        nextUrl = "",
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        loadStatus = LoadStatus.NOTHING,
                        nextUrl = "",
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
        }
    }

    /**
     * No loading status is set here, so a load-more request runs without the screen-wide spinner.
     */
    fun fetchTopicUserListLoadMore() {
        val next = mTopicProfileFlow.value.nextUrl
        // An empty nextUrl marks the last page. Failures also store "", which stops further
        // paging.
        if (next.isEmpty()) return
        // The stored nextUrl is sent unchanged as the "page" argument.
        val args = mapOf(
            "page" to next,
            "topicRid" to mTopicProfileFlow.value.topicItem.topicRid.toString()
        )
        viewModelScope.launch {
            val result = mApi.getMomentTopicMembers(args)
            if (result is NetworkResult.Success) {
                val data =
                    result.requireBody().data
                // loadMoreList is replaced, not appended, so an observer must merge each page
                // itself before the next response arrives.
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        loadMoreList = data.membersList,
                        nextUrl = data.nextUrl,
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString()
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        nextUrl = "",
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()
                mTopicProfileFlow.update { oldFlowModel ->
                    oldFlowModel.copy(
                        nextUrl = "",
                        loadMoreCount = oldFlowModel.loadMoreCount + 1,
                        refreshCount = oldFlowModel.refreshCount + 1
                    )
                }
            }
        }
    }

    /**
     * For example, selfRole 1 with member role 2 gives cancel-admin and block, selfRole 1 with
     * role 3 gives set-admin and block, selfRole 2 with role 3 gives block only, and any other
     * pair gives an empty list.
     */
    fun getMenuList(
        context: Context,
        member: TopicProfileApi.TopicMember
    ): MutableList<MenuItem> {
        val list = mutableListOf<MenuItem>()
        // aid and topicRid are read once here, so the menu actions keep acting on this member and
        // topic even if the flow changes later.
        val topicRid = mTopicProfileFlow.value.topicItem.topicRid
        val aid = member.aid
        val setAdmin = {
            actionUser(aid, topicRid, UserAction.SET_ADMINISTRATOR)
        }
        val cancelAdmin = {
            actionUser(aid, topicRid, UserAction.CANCEL_ADMINISTRATOR)
        }
        // Blocking asks for confirmation first. actionUser runs from resultAction, whose argument
        // is ignored.
        val blockUser = {
            val tip = R.string.confirm_block_user_tip.getStr()
            val cancel = R.string.cancel.getStr()
            val confirm = R.string.confirm.getStr()
            TipCommonDialog(
                context = context,
                content = tip,
                cancel = cancel,
                confirm = confirm,
                resultAction = { _ ->
                    actionUser(aid, topicRid, UserAction.BLOCK_USER)
                }
            ).show()
        }
        return if (member.selfRole == 1 && (member.role == 2 || member.role == 3)) {
            if (member.role == 2) {
                val item = MenuItem(R.string.cancel_admin.getStr()) {
                    cancelAdmin.invoke()
                }
                list.add(item)
            } else {
                val item = MenuItem(R.string.set_admin.getStr()) {
                    setAdmin.invoke()
                }
                list.add(item)
            }
            val item = MenuItem(R.string.post_block.getStr()) {
                blockUser.invoke()
            }
            list.add(item)
            list
        } else if (member.selfRole == 2 && member.role == 3) {
            val item = MenuItem(R.string.post_block.getStr()) {
                blockUser.invoke()
            }
            list.add(item)
            list
        } else list
    }

    /**
     * This must be called before any menu action for the loading state to be shown. A successful
     * action calls fetchTopicUserList without refresh, so LOADING stays set until the reload
     * finishes. A failed action only clears the status.
     */
    fun initWithViewModel() {
        userActionStartCallback = { _, _ ->
            updateLoading()
        }
        userActionEndCallback = { _, result, _ ->
            if (result) {
                fetchTopicUserList()
            } else {
                updateNothing()
            }
        }
    }

    /**
     * This is the start hook of a user action, which covers the screen while the action runs.
     */
    private fun updateLoading() {
        mTopicProfileFlow.update { oldFLowModel ->
            oldFLowModel.copy(
                loadStatus = LoadStatus.LOADING
            )
        }
    }

    /**
     * This runs only when an action fails, because a successful action leaves the status to the
     * reload that follows it.
     */
    private fun updateNothing() {
        mTopicProfileFlow.update { oldFLowModel ->
            oldFLowModel.copy(
                loadStatus = LoadStatus.NOTHING
            )
        }
    }
}

/*
 * Shows one of three paged user lists, chosen by the integer type passed to newInstance, with
 * per-row buttons to follow, unfollow, delete a friend or send a friend request. onCreate reads
 * the type and builds the presenter, and onFirstUserVisible builds the adapter and starts the
 * first fetch. The presenter then reports back through the MyFriendInterface callbacks, such as
 * fetchedData, onError and the follow, unfollow and friend responses, which update rows in place.
 * Follow and unfollow results are also posted as FollowerChangeEvent, so other list instances
 * receiving onEvent can update their own rows.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.FollowerChangeEvent
import `in`.lanrelin.liveher.event.FriendChangeEvent
import `in`.lanrelin.liveher.event.UpdateNumsEvent
import `in`.lanrelin.liveher.listeners.DialogBtnListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerResponse
import `in`.lanrelin.liveher.presenters.FriendFollowingFollowerPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.FriendFollowingFollowerAdapter
import `in`.lanrelin.liveher.ui.interfaces.MyFriendInterface
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import org.greenrobot.eventbus.EventBus

class FriendFollowingFollowerFragment: EasyRecyClerViewV2Fragment(), MyFriendInterface {

    /**
     * Selects the hint text and decides which change events this list reacts to: type 1 reacts to
     * friend changes, any other type to follow changes.
     */
    private var type = 1
    /**
     * Set only in onFirstUserVisible, which is why onEvent checks isInitialized before touching
     * it.
     */
    lateinit var adapter: FriendFollowingFollowerAdapter
    lateinit var presenter: FriendFollowingFollowerPresenter
    /**
     * Created on the first non-zero showLoading call and reused for later calls.
     */
    private var loading: LoadingDialog? = null

    companion object {
        fun newInstance(type: Int): FriendFollowingFollowerFragment {
            val args = Bundle()
            // Stored under the same "type" key that onCreate reads back.
            args.putInt("type", type)
            val fragment = FriendFollowingFollowerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(): View {
        return View.inflate(context, R.layout.friend_following_follower, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type falls back to 1 only when there are no arguments at all. If arguments exist without
        // the key, getInt gives 0, and the hint below becomes empty_list.
        type = arguments?.getInt("type") ?: 1
        presenter = FriendFollowingFollowerPresenter(this, type)
    }

    override fun onFirstUserVisible() {
        hintView?.hintText = getString(when(type){
            1 -> R.string.tv_hint_text_3
            2 -> R.string.tv_hint_text_2
            3 -> R.string.tv_hint_text_1
            else -> R.string.empty_list
        })

        recyclerView.apply {
            setRefreshListener(this@FriendFollowingFollowerFragment)
            setLoadMoreListener(this@FriendFollowingFollowerFragment)

            setLayoutManager(LinearLayoutManager(context))
            // Inside recyclerView.apply, this assignment sets the view's adapter. The click lambda
            // sends the del, follow and refresh child views to innerBtnClick, and the preload
            // listener asks for the next page before the list end is reached.
            adapter = FriendFollowingFollowerAdapter(
                context, type
            ) { pos, bean, v -> innerBtnClick(pos, bean, v) }.apply {
                setOnItemClickListener(this@FriendFollowingFollowerFragment)
                setOnPreloadListener { this@FriendFollowingFollowerFragment.onLoadMore() }
            }.also {
                // Keeps the same adapter in the fragment field, which every callback below reads.
                this@FriendFollowingFollowerFragment.adapter = it
            }
        }
        // The first load passes true, as onRemuseLoad does; pull-to-refresh and the row refresh
        // button call fetchList with no argument.
        presenter.fetchList(true)
    }



    fun innerBtnClick(pos: Int, bean: FriendFollowingFollowerBean, v: View) {
        when(v.id){
            R.id.imgDel -> {
                // isDel == 1 marks a user whose friendship is gone, set by delFriendResponse or a
                // friend-change event. For such a row the del button opens a friend-request dialog
                // instead of deleting.
                if(bean.isDel == 1){
                    DialogFactory.createFriendRequestDialog(requireActivity(), object : DialogBtnListener{
                        override fun onSure(etMsg: String, itemMsg: String) {
                            // Only the confirm path sends a request, carrying the message typed in
                            // the dialog; cancel does nothing.
                            presenter.addFriend(bean.aid, etMsg)
                        }

                        override fun onCancel() {
                        }
                    }, 5, bean.aid, bean.rid.toString(), bean.head)

                }else{
                    TipCommonDialog(requireContext(), getString(R.string.is_friend), getString(R.string.confirm_delete_friend),
                        null, null, getString(R.string.ok), getString(R.string.cancel),
                        R.drawable.bg_btn_cyan_focuse_circle, false,
                        {
                            // The analytics event is logged when the user confirms, before the
                            // server has answered the delete.
                            presenter.delFriend(bean.aid)
                            Count.getInstance().onEventV2(
                                "friend_click",
                                mapOf(
                                    "friend_click_uid" to bean.aid,
                                    "friend_click_rid" to bean.rid,
                                    "friend_click_scene" to 5,
                                    "friend_click_type" to 2
                                )
                            )
                        }).show()
                }
            }
            R.id.imgFollow -> {
                // A status of 0 or 2 counts as not followed, so follow is sent at once. Any other
                // value, for example 1, needs a confirmation dialog before unfollowing.
                if(bean.followStatus != 2 && bean.followStatus != 0){
                    TipCommonDialog(requireContext(),
                        getString(R.string.tv_unfollow_title), getString(R.string.tv_unfollow_round), null, null,
                        getString(R.string.tv_unfollow_title), getString(R.string.cancel),
                        0, false,
                        { presenter.unfollow(bean) }).show()
                }else{
                    presenter.follow(bean)
                }
            }
            // Reloads the list the same way as a pull-to-refresh.
            R.id.refresh -> presenter.fetchList()
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        if(baseEvent is FriendChangeEvent){
            if(type == 1 && ::adapter.isInitialized){
                // Only change type 2 edits a row: it flags the matching aid as deleted, as
                // delFriendResponse does. Other change types only refresh the hint state below.
                if(baseEvent.change_type == 2){
                    val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, baseEvent.bean.aid) }
                    if(index != -1){
                        val allData = adapter.getItem(index)
                        allData.isDel = 1
                        adapter.notifyItemChanged(index)
                    }
                }
                // Re-evaluated after every handled event, so the empty hint follows the current
                // row count.
                if(adapter.allData.isEmpty()){
                    hintView?.showHint()
                }else{
                    hintView?.showNothing()
                }
            }
        }else if(baseEvent is FollowerChangeEvent){
            if(type != 1 && ::adapter.isInitialized){
                // Change type 3 is what followResponse posts. A row with the same aid gets the new
                // status. If no row matches and this is the type 2 list, a copy of the user is
                // inserted at position 0. For example, following user X from another list puts X
                // at the top of the type 2 list.
                if(baseEvent.change_type == 3){
                    val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, baseEvent.bean.aid) }
                    if(index != -1){
                        val allData = adapter.getItem(index)
                        allData.setFollowStatus(baseEvent.bean.followStatus)
                        adapter.notifyItemChanged(index)
                    }else if(type == 2){
                        adapter.add(FriendFollowingFollowerBean().apply {
                            aid = baseEvent.bean.aid
                            desc = baseEvent.bean.desc
                            gender = baseEvent.bean.gender
                            name = baseEvent.bean.name
                            head = baseEvent.bean.head
                            viplevel = baseEvent.bean.viplevel
                            inRoom = baseEvent.bean.inRoom
                            followStatus = baseEvent.bean.followStatus
                        }, 0)
                    }
                }else if(baseEvent.change_type == 4){
                    val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, baseEvent.bean.aid) }
                    if(index != -1){
                        val allData = adapter.getItem(index)
                        allData.setFollowStatus(baseEvent.bean.followStatus)
                        adapter.notifyItemChanged(index)
                    }
                }
                if(adapter.allData.isEmpty()){
                    hintView?.showHint()
                }else{
                    hintView?.showNothing()
                }
            }
        }
    }

    override fun onRemuseLoad() {
        // Triggers the same full reload as the first visible load.
        presenter.fetchList(true)
    }

    override fun onRefresh() {
        presenter.fetchList()
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores a click whose position no longer exists in the data.
        adapter.allData.getOrNull(position)?.run {
            LoginManager.getInstance().goHomePage(aid, 5002)
        }
    }

    override fun fetchedData(isRefresh: Boolean, result: FriendFollowingFollowerResponse) {
        // A refresh clears the old rows and posts the total count for this type. A load-more only
        // appends rows.
        if(isRefresh){
            adapter.clear()
            EventBus.getDefault().post(UpdateNumsEvent(type, result.data.num))
        }
        adapter.addAll(result.data.list)
        recyclerView.setRefreshing(false)
        // An empty nextUrl means the server has no further page, so the no-more footer is shown.
        setNoMoreLayout(result.data.nextUrl.isEmpty())
        // The empty hint is shown only after a refresh. A load-more page that returns nothing
        // leaves the hint untouched.
        if(isRefresh && adapter.allData.isEmpty()){
            hintView?.showHint()
        }
    }

    /**
     * This parameter shadows the type field. A value of 0 shows the inline hint loader, and any
     * other value shows the cancelable modal dialog.
     */
    override fun showLoading(type: Int) {
        if(type == 0){
            hintView?.showLoading()
        }else{
            if(loading == null){
                loading = LoadingDialog(requireContext(),
                    getString(R.string.toast_toast_10)).apply {
                    setCancelable(true)
                }
            }
            loading?.show()
        }
    }

    /**
     * Clears both loaders, whichever one was shown.
     */
    override fun hideLoading() {
        hintView?.showNothing()
        loading?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // When rows are already showing, they are kept and only the overlay is cleared. The error
        // view appears only for an empty list.
        if(adapter.itemCount == 0){
            hintView?.showError()
        }else{
            hintView?.showNothing()
        }
        recyclerView.setRefreshing(false)
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.showShort(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work once the fragment is gone.
        presenter.onDestroy()
    }

    override fun delFriendResponse(aid: String, response: BaseResponse) {
        // The row stays in the list, flagged isDel = 1, so its del button now offers a friend
        // request.
        val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, aid) }
        if(index != -1){
            val allData = adapter.getItem(index)
            allData.isDel = 1
            adapter.notifyItemChanged(index)
        }
        ToastUtils.showShort(R.string.delete_to_success)
    }

    override fun followResponse(
        data: FriendFollowingFollowerBean,
        response: FollowResponse
    ) {
        // The status comes from the server response, not from the button pressed. The row is then
        // redrawn by matching its aid.
        data.setFollowStatus(response.data.followStatus)
        val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, data.aid) }
        if(index != -1){
            adapter.notifyItemChanged(index)
        }
        // Change type 3 tells other lists that this user was followed, and carries the fields a
        // type 2 list needs to insert a new row.
        EventBus.getDefault().post(FollowerChangeEvent(UserBean().apply {
            aid = data.aid
            head = data.head
            name = data.name
            followStatus = data.followStatus
            gender = data.gender
            inRoom = data.inRoom
            desc = data.desc
            viplevel = data.viplevel
        }, 3))
        ToastUtils.showShort(R.string.followed_success)
    }

    override fun unfollowResponse(
        data: FriendFollowingFollowerBean,
        response: FollowResponse
    ) {
        data.setFollowStatus(response.data.followStatus)
        val index = adapter.allData.indexOfFirst { TextUtils.equals(it.aid, data.aid) }
        if(index != -1){
            adapter.notifyItemChanged(index)
        }
        // Change type 4 tells other lists only to update the status of a row that already exists.
        EventBus.getDefault().post(FollowerChangeEvent(UserBean().apply {
            aid = data.aid
            head = data.head
            name = data.name
            followStatus = data.followStatus
            gender = data.gender
            inRoom = data.inRoom
            desc = data.desc
            viplevel = data.viplevel
        }, 4))
        ToastUtils.showShort(R.string.had_unfollow_)
    }

    override fun addFriendResponse(aid: String, response: BaseResponse) {
        // The row is not changed here and keeps isDel = 1 until the list is reloaded.
        ToastUtils.showShort(R.string.post_success)
    }
}

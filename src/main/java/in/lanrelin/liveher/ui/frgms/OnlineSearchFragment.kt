/*
 * Shows a keyword search over the users currently online in the room and lists the matches. All
 * listeners and the adapter are set up in onFirstUserVisible, so nothing responds until the
 * fragment is first shown. requestData posts the query, marks new users from the reply, and passes
 * the reply to fetchRoomOnlineUserListResponse, which rebuilds the list and hint view. Tapping a
 * row posts an OpenInfoCardEvent on the EventBus. The cancel button passes this fragment to the
 * constructor callback.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentOnlineSearchBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.RoomOnlieUserDetailAdapter
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.model.response.RoomOnlineUserListResponse
import `in`.lanrelin.liveher.moments.ui.RoomShareFriendsActivity
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

/**
 * mCallback is called only from the cancel button, with this fragment as its argument. The class
 * also acts as the adapter's item click listener.
 */
class OnlineSearchFragment(val mCallback: (Fragment) -> Unit) : BaseViewBindingFragment<FragmentOnlineSearchBinding>(), RecyclerArrayAdapter.OnItemClickListener {
    constructor() : this({ it.parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() })

    /**
     * Created on the first search and reused for every later search.
     */
    val requestRoomUserList: BaseNetRequest<RoomOnlineUserListResponse> by lazy {
        OKGoRequest<RoomOnlineUserListResponse>(BaseParser<RoomOnlineUserListResponse>(RoomOnlineUserListResponse::class.java))
    }

    /**
     * Stays null until onFirstUserVisible creates it, so the ?. calls made before then do nothing.
     */
    var mAdapter: RoomOnlieUserDetailAdapter? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentOnlineSearchBinding {
        return FragmentOnlineSearchBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFirstUserVisible() {
        binding.root.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.mSearchView)
        }
        binding.mCancelView.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.mSearchView)
            mCallback(this@OnlineSearchFragment)
        }
        binding.mRecyclerView.apply {
            this.recyclerView.isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            mAdapter = RoomOnlieUserDetailAdapter(context)
            mAdapter?.setOnItemClickListener(this@OnlineSearchFragment)
            adapter = mAdapter
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and still
        // receives row clicks while the keyboard is dismissed.
        binding.mRecyclerView.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInput(binding.mSearchView)
            false
        }
        // Any editor action starts a search, not only the search key. Empty text sends an empty
        // key. Returning true marks the action as handled.
        binding.mSearchView.setOnEditorActionListener { v, _, _ ->
            KeyboardUtils.hideSoftInput(binding.mSearchView)
            requestData(v.text?.toString() ?: "")
            true
        }
        binding.mSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only a zero length hides the clear button. A null Editable gives null, which is
                // not equal to 0, so the button is shown.
                binding.mSearchClear.visibility = if (s?.length == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        binding.mSearchClear.setOnClickListenerDebounced {
            binding.mSearchView.setText("")
        }
        binding.mHintView.setOnClickListenerDebounced {
            KeyboardUtils.hideSoftInput(binding.mSearchView)
        }
        // The hint view's button opens the share-friends screen with a ShareBean built from the
        // current room. Missing room fields fall back to empty strings, and a missing owner
        // RidData falls back to a new RidData.
        binding.mHintView.activateHintBtn(getString(R.string.room_share_friends_title), clickListener = {
            binding.mHintView.context.startActivity(Intent(binding.mHintView.context, RoomShareFriendsActivity::class.java).apply {
                val shareBean = ShareBean()
                shareBean.roomId = RoomBizV2.instance.roomID
                shareBean.roomName = RoomBizV2.instance.mRoomInfo?.roomConfig?.roomName ?: ""
                shareBean.roomRid = RoomBizV2.instance.mRoomInfo?.roomOwner?.ridData?.rid ?: ""
                shareBean.roomPic = RoomBizV2.instance.mRoomInfo?.roomConfig?.roomHead ?: ""
                shareBean.rideInfo = GsonUtil.toJson(RoomBizV2.instance.mRoomInfo?.roomOwner?.ridData ?: RidData())
                putExtra("shareBean", shareBean)
            })
        })
        // Open the keyboard once the search field is laid out
        binding.mSearchView.postDelayed({
            KeyboardUtils.showSoftInput(binding.mSearchView)
        }, 500)
    }

    /**
     * Each call sends a new request, with room_id and key in a JSON body. Nothing here cancels or
     * debounces earlier requests.
     */
    fun requestData(key: String) {
        requestRoomUserList.post2(HttpUrls.ROOM_ONLINE_USER_SEARCH, toJson {
            put("room_id", RoomBizV2.instance.roomID)
            put("key", key)
        }, object : DataListener<RoomOnlineUserListResponse> {
            override fun onComplete(result: RoomOnlineUserListResponse) {
                // Users flagged with isNewUser == 1 are registered with NewUserMarkerManager
                // before the list is rendered.
                for (f in result.data.list) {
                    if (f.isNewUser == 1) {
                        NewUserMarkerManager.add(f.aid)
                    }
                }
                fetchRoomOnlineUserListResponse(result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, throwable: Throwable?, statModel: StatModel?) {
                // The view may already be gone when the reply arrives, so the binding is checked
                // first. Previous results are not cleared on error; only the hint and the no-more
                // footer are shown.
                if (isBindingInitSuccess()) {
                    binding.mHintView.showHint()
                    binding.mRecyclerView.setNoMoreLayout(true)
                }
            }
        })
    }

    fun fetchRoomOnlineUserListResponse(response: RoomOnlineUserListResponse) {
        // Skips the whole update if the binding is not ready, for example after the view has been
        // destroyed.
        if (!isBindingInitSuccess()) {
            return
        }
        binding.mRecyclerView.isRefreshing = false
        // The old rows and hint are cleared first, so each search replaces the list rather than
        // appending to it.
        mAdapter?.clear()
        binding.mHintView.showNothing()
        if (response.data.list.isEmpty()) {
            binding.mHintView.showHint()
        } else {
            mAdapter?.addAll(response.data.list)
        }
        // A next_page of 0 shows the no-more footer. Any other value, such as 2, leaves it hidden.
        binding.mRecyclerView.setNoMoreLayout(response.data.next_page == 0)
    }

    override fun onItemClick(position: Int) {
        // getOrNull returns null for an out-of-range position, and ?. returns null when the
        // adapter is missing, so no event is posted in either case.
        val user = mAdapter?.allData?.getOrNull(position)
        if (user != null) {
            EventBus.getDefault().post(OpenInfoCardEvent().apply {
                aid = user.aid
                head = user.head
                name = user.name
            })
        }
    }
}

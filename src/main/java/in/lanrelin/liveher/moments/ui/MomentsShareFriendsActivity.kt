/*
 * Screen for picking friends and reposting a moment to them with an optional message. The
 * presenter sends pages of friends to fetchedData, or search results to searchResponse, and both
 * fill the adapter. Row taps and the select-all controls flip each FriendData.check, and
 * updateSendNums then redraws the send button label. Three flags hold the selection state:
 * mSerching, mSelectAll and mCheckBoSelectAll. On send they decide whether the request names the
 * checked friends, all friends, or all friends except the unchecked rows. After a successful
 * share, shareResponse posts events and closes the screen.
 */
package `in`.lanrelin.liveher.moments.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.model.MomentsFriendListResponse
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.ShareData
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsFriendsListAdapter
import `in`.lanrelin.liveher.moments.databinding.LayoutMomentsShareFriendBinding
import `in`.lanrelin.liveher.moments.event.ShareMomentEvent
import `in`.lanrelin.liveher.moments.interfaces.MomentSearchInterface
import `in`.lanrelin.liveher.moments.presenter.MomentsFriendListPresenter
import `in`.lanrelin.liveher.moments.view.YSLengthFilter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MomentsShareFriendsActivity : BaseViewBindingActivity<LayoutMomentsShareFriendBinding>(), MomentSearchInterface<MomentsFriendListResponse>, OnRefreshListener, OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    val TAG = MomentsShareFriendsActivity::class.java.name
    lateinit var adapter: MomentsFriendsListAdapter
    lateinit var presenter: MomentsFriendListPresenter

    /**
     * True only when every loaded row is checked; drives the select-all label and the check icon.
     */
    var mCheckBoSelectAll = false
    var mSerching = false                   // 是否搜索中
    /**
     * Means the selection counts against the whole friend total nums, not just the loaded rows. It
     * can stay true while some rows are unchecked, and those rows then become an exclusion list.
     */
    var mSelectAll = false                  // 是否正在全选
    var mAllFriendLoaded = false            // 加载了所有好友

    /**
     * Total friend count taken from the first page of a refresh; select-all counts are based on
     * it.
     */
    var nums = 0                            // 所有好友数
    var repostData: Moments ? = null
    /**
     * Points at the adapter's loaded friends from paging, so they can be restored when the search
     * text is cleared.
     */
    var list: List<FriendData> = listOf()
    var sellist: ArrayList<FriendData> = ArrayList()

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // May be null; the preview and the send action are both wrapped in repostData?.run, so
        // they do nothing without it.
        repostData = intent.getSerializableExtra("bean") as Moments?
        binding.apply {
            ysToolbar.setTitle(R.string.friends)
            ysToolbar.showBackIcon(true)
            val menuBtn = ysToolbar.getMenuText()
            menuBtn.setTextColor(R.color.colorPrimary.getIntCol())
            menuBtn.setText(R.string.select_all)
            menuBtn.setBackgroundResource(R.drawable.default_ripple)
            // Flips both select flags together and sets every loaded row to match. For example,
            // with three loaded rows and one checked, the first tap checks all three and the next
            // tap unchecks them all.
            menuBtn.setOnClickListenerDebounced {
                mCheckBoSelectAll = !mCheckBoSelectAll
                mSelectAll = mCheckBoSelectAll
                adapter.getAllData().forEach {
                    it.check = mSelectAll
                }
                adapter.notifyDataSetChanged()
                updateSendNums(true)
            }

            recyclerview.setRefreshListener(this@MomentsShareFriendsActivity)
            recyclerview.setLoadMoreListener(this@MomentsShareFriendsActivity)
            recyclerview.setLayoutManager(LinearLayoutManager(this@MomentsShareFriendsActivity))
            adapter =  MomentsFriendsListAdapter(this@MomentsShareFriendsActivity)
            adapter.setOnItemClickListener(this@MomentsShareFriendsActivity)
            recyclerview.setAdapter(adapter)
            mCreateBtn.isSelected = true


            imgClear.setOnClickListenerDebounced {
                edtSearch.setText("")
            }
            // The repost message is limited by YSLengthFilter with a limit of 300.
            edtMoments.filters = arrayOf<InputFilter>(YSLengthFilter(300))
            viewMask.setOnClickListenerDebounced{
                KeyboardUtils.hideSoftInput(edtSearch)
            }
            // The IME search action searches with the trimmed query. A blank query still consumes
            // the action but sends no request. Other actions return false, so they fall through to
            // default handling.
            edtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    textView.text.trim().toString().run {
                        if (length>0) {
                            presenter.search(this)
                        }
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            edtSearch.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                    // Emptying the search box leaves search mode. It resets all selection flags,
                    // unchecks every loaded friend, refills the adapter from list, turns paging
                    // back on, and shows the empty-friends hint when nothing is loaded.
                    if (TextUtils.isEmpty(content)) {
                        mSerching = false
                        mSelectAll = false
                        mCheckBoSelectAll = false
                        adapter.clear()
                        sellist.clear()
                        list.forEach {
                            it.check = false
                        }
                        adapter.addAll(list)
                        updateSendNums(true)
                        recyclerview.swipeToRefresh.setEnableLoadMore(true);
                        recyclerview.swipeToRefresh.setEnableRefresh(true)
                        if (adapter.count == 0) {
                            hintView.setHintText(getString(R.string.friends_empty))
                            hintView.setHintSrcId(R.drawable.icon_chat_no_friends)
                            hintView.showHint()
                        } else {
                            hintView.showNothing()
                        }
                        return
                    }
                    // While a query is typed, refresh and load-more stay off so friend pages are
                    // not mixed into search results.
                    recyclerview.swipeToRefresh.setEnableLoadMore(false)
                    recyclerview.swipeToRefresh.setEnableRefresh(false)
                }

                override fun afterTextChanged(content: Editable?) {
                    imgClear.isVisible = !TextUtils.isEmpty(content)
                }

            })

            // The preview uses the first image's thumbnail, else the quote icon (or the default
            // icon when that is empty), else hides the picture.
            repostData?.run {
                if (imgs_list.isNotEmpty()) {
                    imgPic.loadImage(imgs_list[0]!!.thumbnail, this@MomentsShareFriendsActivity) {
                        transform(CenterCropRoundCornerTransform(8.dp))
                        placeholder(R.drawable.icon_link_def)
                        error(R.drawable.icon_link_def)
                    }
                    imgPic.isVisible = true
                } else if (quote != null) {
                    if (!TextUtils.isEmpty(quote!!.icon)) {
                        imgPic.loadImage(quote!!.icon, this@MomentsShareFriendsActivity) {
                            transform(CenterCropRoundCornerTransform(8.dp))
                            placeholder(R.drawable.icon_link_def)
                            error(R.drawable.icon_link_def)
                        }
                    } else {
                        imgPic.setImageResource(R.drawable.icon_link_def)
                    }
                    imgPic.isVisible = true
                } else {
                    imgPic.isVisible = false
                }
            }
            // Created after the adapter is set up, because its callbacks fill the adapter. The
            // first load passes true, so fetchedData treats it as a refresh.
            presenter = MomentsFriendListPresenter(this@MomentsShareFriendsActivity)
            presenter.fetchList(true)
            mCreateBtn.setOnClickListenerDebounced {
                var shareData: ShareData ?= null
                repostData?.run {
                    // A quote wins over images. Type 3 falls back to the quote content when the
                    // moment text is empty, and other quote types use the moment text as is.
                    // Images use the first thumbnail. Plain text uses share_type 0 and jump 9
                    // instead of 1 and 1.
                    if (quote != null) {
                        if (quote!!.type == 1) {
                            shareData = ShareData(text = text, icon = quote!!.icon, mid = mid, name = user_info.name, share_type = 1, jump = 1)
                        } else if (quote!!.type == 3) {
                            shareData = ShareData(text = if (TextUtils.isEmpty(text)) quote!!.content else text, icon = quote!!.icon, mid = mid, name = user_info.name, share_type = 1, jump = 1)
                        }
                        else {
                            shareData = ShareData(text = text, icon = quote!!.icon, mid = mid, name = user_info.name, share_type = 1, jump = 1)
                        }
                    } else if (imgs_list.isNotEmpty()) {
                        shareData = ShareData(text = text, icon = imgs_list[0]!!.thumbnail, mid = mid, name = user_info.name, share_type = 1, jump = 1)
                    } else {
                        shareData = ShareData(text = text, mid = mid, name = user_info.name, share_type = 0, jump = 9)
                    }
                    // Hides the keyboard and waits 300 ms; only then are the checked rows read and
                    // the share sent.
                    lifecycleScope.launch{
                        KeyboardUtils.hideSoftInput(edtMoments)
                        delay(300)
                        // The first checked friend, or an empty one when nobody is checked
                        val friend = adapter.getAllData().firstOrNull { item -> item.check } ?: FriendData()
                        // The event carries only the first checked friend's profile fields; the
                        // other two numeric fields are fixed at 0.
                        val share = RepostMomentEvent(0,
                            friend.gender,
                            0,
                            friend.viplevel,
                            friend.name,
                            friend.head,
                            friend.aid)
                        var repostData = RepostData(content = edtMoments.text.toString().trim(), shareData = shareData)
                        // In search mode only the checked results are sent, as an explicit aid
                        // set. With mSelectAll and every row checked, the request marks all
                        // friends. With mSelectAll but some rows unchecked, the unchecked loaded
                        // aids go as an exclusion set. For example, with nums 50, 20 rows loaded
                        // and 2 unchecked, the request means all friends except those 2, including
                        // friends never loaded. Otherwise the checked aids are sent. Any selected
                        // row with a null aid throws here.
                        if (mSerching) {
                            repostData.setAidSet(ArrayList(adapter.getAllData().filter { item -> item.check }.map {
                                return@map it.aid!!
                            }))
                        } else if (mSelectAll) {
                            if (mCheckBoSelectAll) {
                                repostData.setAllFriend(1)
                            } else {
                                repostData.setAllFriendExSet(
                                    ArrayList(adapter.getAllData().filter { item -> !item.check }.map {
                                        return@map it.aid!!
                                    }))
                            }
                        } else {
                            repostData.setAidSet(ArrayList(adapter.getAllData().filter { item -> item.check }.map {
                                return@map it.aid!!
                            }))
                        }
                        presenter.share(share, repostData)
                    }
                }
            }

            // When the keyboard closes, the bottom margin resets to 0 and the mask hides. When it
            // opens, the input bar is lifted by the keyboard height only if the message field has
            // focus, and the mask appears; tapping the mask closes the keyboard. A keyboard opened
            // for the search field leaves the bar in place.
            KeyboardUtils.registerSoftInputChangedListener(window){ height ->
               if (height == 0) {
                    binding.layoutInput.apply {
                        val layoutParams = binding.layoutInput.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomMargin = height
                        this.layoutParams = layoutParams
                    }
                   binding.viewMask.isVisible = false
               } else {
                   if (edtMoments.hasFocus()) {
                       binding.layoutInput.apply {
                           val layoutParams = binding.layoutInput.layoutParams as ConstraintLayout.LayoutParams
                           layoutParams.bottomMargin = height
                           this.layoutParams = layoutParams
                       }
                       binding.viewMask.isVisible = true
                   }
               }
            }
            // Does the same toggle as the toolbar menu button, though updateSendNums hides this
            // view on every call.
            txtSelectAll.setOnClickListenerDebounced {
                mCheckBoSelectAll = !mCheckBoSelectAll
                mSelectAll = mCheckBoSelectAll
                adapter.getAllData().forEach {
                    it.check = mSelectAll
                }
                adapter.notifyDataSetChanged()
                updateSendNums(true)
            }
        }
    }

    /**
     * mVisible shows or hides the toolbar select button, whose label switches to cancel when
     * everything is checked. In select-all mode outside search, the label shows nums when all rows
     * are checked, else nums minus the unchecked loaded rows (50 minus 2 gives 48), and the input
     * bar stays visible. In search or normal mode it counts checked rows and shows the number only
     * above 1. In normal mode the input bar appears only when at least one row is checked.
     */
    fun updateSendNums(mVisible: Boolean){
        binding.run {
            ysToolbar.getMenuText().apply {
                isVisible = mVisible
                setText(if (mCheckBoSelectAll) R.string.cancel else R.string.select_all)
            }
            txtSelectAll.isVisible = false
            txtSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(if (mCheckBoSelectAll) R.drawable.icon_momemt_friend_checked else R.drawable.icon_momemt_friend_uncheck,0,0,0)
            if (mSelectAll) {
                layoutInput.isVisible = true
                if (mSerching) {
                    var nums = adapter.getAllData().count { it.check  }
                    mCreateBtn.textView.text = if (nums > 1) getString(R.string.mooment_send_x, nums.toString()) else getString(
                        R.string.mooment_send
                    )
                   return
                }
                mCreateBtn.textView.text = getString(R.string.mooment_send_x, (if (mCheckBoSelectAll) nums   else nums - adapter.getAllData().count { !it.check  }).toString())
                return
            }
            var nums = adapter.getAllData().count { it.check  }
            layoutInput.isVisible = nums > 0
            mCreateBtn.textView.text = if (nums > 1) getString(R.string.mooment_send_x, nums.toString()) else getString(
                R.string.mooment_send
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onItemClick(position: Int) {
        // Positions outside the data are ignored, but the flags are still recomputed.
        adapter.getAllData().getOrNull(position)?.run {
            check = !check
            adapter.updateItem(position)
        }
        val mUnCheckNums: Boolean = adapter.getAllData().any { !it.check  }
        mCheckBoSelectAll = !mUnCheckNums

        // In search mode mSelectAll follows the checkbox. Outside search it switches on only when
        // every page is loaded and every row checked, and off only when every page is loaded and
        // none are checked. In every other case it keeps its value. So after select-all,
        // unchecking a few rows stays in exclusion mode.
        if (mSerching) {
            mSelectAll = mCheckBoSelectAll
        }else if (!mUnCheckNums && mAllFriendLoaded) {
            mSelectAll = true
        } else if (adapter.getAllData().none { it.check  } && mAllFriendLoaded) {
            mSelectAll = false
        }
        Log.d(TAG, "onItemClick","mCheckBoSelectAll:$mCheckBoSelectAll, mSelectAll:$mSelectAll")
        updateSendNums(true)
    }

    /**
     * Types 0 and 1 both show the full-view spinner, type 2 shows a spinner on the send button,
     * and other values do nothing.
     */
    override fun showLoading(type: Int) {
        when(type) {
            0 -> binding.hintView.showLoading()
            1 -> binding.hintView.showLoading()
            2 -> binding.mCreateBtn.showLoading()
            else -> {}
        }
    }

    /**
     * Clears all three loading indicators at once, whichever one was shown.
     */
    override fun hideLoading() {
        binding.mCreateBtn.hideLoading()
        binding.hintView.showNothing()
        binding.recyclerview.setRefreshing(false)
    }

    /**
     * When nothing is loaded, the error view appears with a retry that reloads the first page; the
     * toast shows in every case.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        if (adapter.allData.isEmpty()) {
            binding.hintView.showError()
            binding.hintView.setOnTryAgainClick{
                presenter.fetchList(true)
            }
        }
        ToastUtil.showShortToast(msg)
    }

    override fun fetchedData(isRefresh: Boolean, result: MomentsFriendListResponse) {
        // A refresh drops loaded rows, takes the new total for nums and the title, and clears both
        // select flags. The select button is shown only when this page has rows.
        if (isRefresh) {
            adapter.clear()
            sellist.clear()
            nums = result.data.nums
            binding.ysToolbar.setTitle(getString(R.string.friends_x, nums))
            mSelectAll = false
            mCheckBoSelectAll = false
            updateSendNums(result.data.list.isNotEmpty())
        }

        // An empty nextUrl is the only signal that every page has arrived; onItemClick needs it
        // before changing mSelectAll.
        mAllFriendLoaded = result.data.nextUrl.isEmpty()

        Log.d(TAG, "fetchedData", "mAllFriendLoaded:$mAllFriendLoaded, nextUrl:${result.data.nextUrl}, nums:${result.data.nums}")

        // New pages take mSelectAll as their check state, so friends paged in during select-all
        // arrive already checked.
        result.data.list.forEach {
            it.check = mSelectAll
        }
        adapter.addAllWithoutRepeat(result.data.list)
        // Re-captured after every page, so clearing a search restores all loaded friends.
        list = adapter.allData

        if (adapter.allData.isEmpty()) {
            binding.hintView.setHintText(getString(R.string.friends_empty))
            binding.hintView.setHintSrcId(R.drawable.icon_chat_no_friends)
            binding.hintView.showHint()
        }
        // Tells the refresh layout whether to stop offering load-more.
        binding.recyclerview.swipeToRefresh.setNoMoreData(mAllFriendLoaded)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy()
    }

    /**
     * A search result enters search mode, clears any selection and replaces the rows, so
     * select-all here covers only the results.
     */
    override fun searchResponse(result: MomentsSearchResponse) {
        mSerching = true
        mSelectAll = false
        mCheckBoSelectAll = false
        adapter.clear()
        sellist.clear()
        adapter.addAll(result.data.users)
        updateSendNums(result.data.users.isNotEmpty())
        if (adapter.allData.isEmpty()) {
            binding.hintView.setHintText(getString(R.string.no_search_results))
            binding.hintView.setHintSrcId(R.drawable.ic_no_data)
            binding.hintView.showHint()
        }
    }

    override fun onCreateViewBinding(): LayoutMomentsShareFriendBinding {
        return LayoutMomentsShareFriendBinding.inflate(layoutInflater)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.fetchList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadMore()
    }

    /**
     * Posts the moment's mid when repostData exists, closes the screen, then posts the event for
     * the first selected friend.
     */
    override fun shareResponse(share: RepostMomentEvent, result: BaseResponse) {
        if (repostData != null) {
            EventBus.getDefault().post(ShareMomentEvent(repostData!!.mid))
        }
        finish()
        EventBus.getDefault().post(share)
    }

}

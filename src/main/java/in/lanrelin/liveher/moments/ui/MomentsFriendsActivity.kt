/*
 * Lets the user pick friends to mention, from a paged friend list or a keyword search, and returns
 * the picks to the caller as an activity result. init reads the launch extras, wires the list,
 * search box and done button, then asks MomentsFriendListPresenter for the first page; the
 * presenter answers through fetchedData, searchResponse and onError. In multi-select mode a tap
 * toggles FriendData.check and keeps sellist in step, while in single-select mode a tap posts a
 * StoreSendEvent instead. The list field keeps the fetched friends so that clearing the search can
 * bring them back.
 */
package `in`.lanrelin.liveher.moments.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.event.StoreSendEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toArrayList
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.model.MomentsFriendListResponse
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsFriendsListAdapter
import `in`.lanrelin.liveher.moments.databinding.LayoutMomentsFriendBinding
import `in`.lanrelin.liveher.moments.interfaces.MomentSearchInterface
import `in`.lanrelin.liveher.moments.presenter.MomentsFriendListPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.EventBus

class MomentsFriendsActivity : BaseViewBindingActivity<LayoutMomentsFriendBinding>(),
    MomentSearchInterface<MomentsFriendListResponse>, OnRefreshListener, OnLoadMoreListener,
    RecyclerArrayAdapter.OnItemClickListener {

    lateinit var adapter: MomentsFriendsListAdapter
    /**
     * When true, taps post an event and never touch check or sellist.
     */
    var mSingleSelected = false

    lateinit var presenter: MomentsFriendListPresenter
    /**
     * Set from adapter.allData after each page. The empty-search handler re-adds it.
     */
    var list: List<FriendData> = emptyList()
    /**
     * Selected friends in tap order; cleared whenever the adapter content is replaced.
     */
    var sellist = ArrayList<FriendData>()

    /**
     * Passed back unchanged as AT_INDEX; -1 when the caller gave none.
     */
    var at_index = -1
    /**
     * Maximum number of checked friends, 10 unless the caller passes "size".
     */
    var size = 10
    var cid = ""
    var replyName = ""
    var toid = ""

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        size = intent.getIntExtra("size", 10)
        // A missing extra gives null, which is stored as an empty string.
        replyName = intent.getStringExtra("replyName").orEmpty()
        toid = intent.getStringExtra("toid").orEmpty()
        cid = intent.getStringExtra("cid").orEmpty()
        at_index = intent.getIntExtra("AT_INDEX", -1)
        mSingleSelected = intent.getBooleanExtra("singleSelected", false)
        binding.hintView.showLoading()
        binding.ysToolbar.setTitle(R.string.moment_friends_title)
        binding.ysToolbar.showBackIcon(true)
        binding.recyclerview.setRefreshListener(this)
        binding.recyclerview.setLoadMoreListener(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = MomentsFriendsListAdapter(this, mSingleSelected)
        adapter.setOnItemClickListener(this)
        binding.recyclerview.adapter = adapter

        binding.imgClear.setOnClickListenerDebounced {
            binding.edtSearch.setText("")
        }

        // Only the IME search action is handled and reported as consumed; a blank keyword sends no
        // request.
        binding.edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = textView.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    presenter.search(keyword)
                }
                return@OnEditorActionListener true
            }
            false
        })

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the box restores the fetched friends with every check cleared and
                // sellist emptied, so the selection restarts from nothing. It also re-enables
                // paging and hides the done bar.
                if (TextUtils.isEmpty(s)) {
                    adapter.clear()
                    sellist.clear()
                    list.forEach {
                        it.check = false
                    }
                    adapter.addAll(list)
                    binding.recyclerview.swipeToRefresh.setEnableLoadMore(true)
                    binding.recyclerview.swipeToRefresh.setEnableRefresh(true)
                    if (adapter.count == 0) {
                        binding.hintView.hintText = getString(R.string.friends_empty)
                        binding.hintView.setHintSrcId(R.drawable.icon_chat_no_friends)
                        binding.hintView.showHint()
                    } else {
                        binding.hintView.showNothing()
                    }
                    binding.layoutInput.visibility = View.GONE
                } else {
                    // While a keyword is present, refresh and load more are off, so friend pages
                    // are not mixed into search results.
                    binding.recyclerview.swipeToRefresh.setEnableLoadMore(false)
                    binding.recyclerview.swipeToRefresh.setEnableRefresh(false)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The clear button shows only when there is text to clear.
                binding.imgClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })

        // Built after the listeners are wired, so the first fetchList answer finds the adapter and
        // views ready.
        presenter = MomentsFriendListPresenter(this)
        presenter.fetchList()
        binding.txtDone.setOnClickListenerDebounced {
            val intent = Intent()
            val at_list = ArrayList<FriendData>()
            // Only entries still checked are returned.
            sellist.forEach { it ->
                if (it.check) {
                    at_list.add(it)
                }
            }
            intent.putParcelableArrayListExtra("AT_LIST", at_list.toArrayList())
            intent.putExtra("AT_INDEX", at_index)
            intent.putExtra("cid", cid)
            intent.putExtra("replyName", replyName)
            intent.putExtra("toid", toid)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Back still returns RESULT_OK, but with an empty AT_LIST and no AT_INDEX.
     */
    override fun onBackPressed() {
        val intent = Intent()
        sellist.clear()
        intent.putParcelableArrayListExtra("AT_LIST", sellist)
        intent.putExtra("cid", cid)
        intent.putExtra("replyName", replyName)
        intent.putExtra("toid", toid)
        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    @SuppressLint("CheckResult")
    override fun onItemClick(position: Int) {
        // getOrNull ignores a position outside the adapter data.
        adapter.allData.getOrNull(position)?.let {
            if (mSingleSelected) {
                EventBus.getDefault().post(StoreSendEvent().apply {
                    name = it.name
                    aid = it.aid
                    hostActivity = this@MomentsFriendsActivity
                })
            } else {
                if (it.check) {
                    it.check = !it.check
                    sellist.remove(it)
                    adapter.notifyItemChanged(position)
                } else {
                    // The limit counts picks in sellist. With size 10 and 10 already picked, an
                    // 11th tap shows a toast and changes nothing.
                    val num = sellist.size
                    if (num >= size) {
                        ToastUtil.showShortToast(R.string.text_post_mention_num)
                        return
                    }
                    it.check = !it.check
                    sellist.add(it)
                    adapter.notifyItemChanged(position)
                }
            }
            // Done bar: hidden at 0 picks, plain label at 1, and a counted label above that, e.g.
            // 3 picks fill text_done_x with 3.
            if (sellist.size == 0) {
                binding.layoutInput.visibility = View.GONE
            } else if (sellist.size == 1) {
                binding.layoutInput.visibility = View.VISIBLE
                binding.txtDone.text = getString(R.string.text_done)
            } else {
                binding.layoutInput.visibility = View.VISIBLE
                binding.txtDone.text = getString(R.string.text_done_x, sellist.size)
            }
        }
    }

    /**
     * No-op; the loading state is shown once in init through hintView.
     */
    override fun showLoading(type: Int) {}

    override fun hideLoading() {
        // Called after a request ends; this clears the hint and stops the refresh spinner.
        binding.hintView.showNothing()
        binding.recyclerview.setRefreshing(false)
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // The error view appears only when nothing is listed; the toast is always shown.
        if (adapter.allData.isEmpty()) {
            binding.hintView.showError()
        }
        ToastUtil.showShortToast(msg)
    }

    override fun fetchedData(isRefresh: Boolean, result: MomentsFriendListResponse) {
        // A refresh replaces the content and drops any selection. Load more appends through
        // addAllWithoutRepeat.
        if (isRefresh) {
            adapter.clear()
            sellist.clear()
            binding.layoutInput.visibility = View.GONE
        }
        adapter.addAllWithoutRepeat(result.data.list)
        list = adapter.allData
        if (adapter.allData.isEmpty()) {
            binding.hintView.hintText = getString(R.string.friends_empty)
            binding.hintView.setHintSrcId(R.drawable.icon_chat_no_friends)
            binding.hintView.showHint()
        }
        // An empty nextUrl marks the last page and stops load more.
        binding.recyclerview.swipeToRefresh.setNoMoreData(
            result.data.nextUrl.isEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onCreateViewBinding(): LayoutMomentsFriendBinding =
        LayoutMomentsFriendBinding.inflate(layoutInflater)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.fetchList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadMore()
    }

    /**
     * Search results replace the adapter content but leave list untouched, so clearing the box
     * restores the friends.
     */
    override fun searchResponse(result: MomentsSearchResponse) {
        adapter.clear()
        sellist.clear()
        adapter.addAll(result.data.users)
        binding.layoutInput.visibility = View.GONE

        // An empty result shows the no-results hint instead of the no-friends one.
        if (adapter.allData.isEmpty()) {
            binding.hintView.hintText = getString(R.string.no_search_results)
            binding.hintView.setHintSrcId(R.drawable.ic_no_data)
            binding.hintView.showHint()
        }
    }

    /**
     * Left empty; sharing has no effect on this screen.
     */
    override fun shareResponse(share: RepostMomentEvent, result: BaseResponse) {
    }
}

/*
 * Shows a room's action records in five time-range tabs inside a ViewPager, and adds a keyword
 * search whose results fill a separate overlay list. init reads the room id, configures
 * RoomRecordViewModel, and builds the pager and the search controls. It then starts collecting the
 * view model's state, which feeds listAdapter and the hint view. The popup window and the tab
 * strip both move the same pager, and both pass positions through convert(5). Search actions, the
 * clear button and back presses all switch the search overlay's visibility.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomActionRecordsBinding
import `in`.lanrelin.liveher.expansion.convert
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.RoomRecordData
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.ui.adapter.RoomActionFragmentPagerAdapter
import `in`.lanrelin.liveher.ui.adapter.RoomRecordAdapter
import `in`.lanrelin.liveher.ui.frgms.RoomActionRecordsFragment
import `in`.lanrelin.liveher.ui.viewmodel.RoomRecordViewModel
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.RoomRecrodPopWindow
import `in`.lanrelin.liveher.widget.refreshlayout.YsRefreshFooter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomActionRecordsActivity : BaseViewBindingActivity<LayoutRoomActionRecordsBinding>() {


    /**
     * Holds search results only. It is created in init, so every handler that touches it depends
     * on init having passed the room id check.
     */
    lateinit var listAdapter: RoomRecordAdapter

    /**
     * Created on the first arrow click and reused afterwards, so its shown state carries over
     * between clicks.
     */
    var myPopupWindow: RoomRecrodPopWindow? = null

    /**
     * Scoped to this activity through viewModels, so it lives across configuration changes.
     */
    val viewModel by viewModels<RoomRecordViewModel>()


    companion object {
        // Intent extra key under which the caller passes the room id.
        private const val Room_Id = "roomId"


    }

    override fun onCreateViewBinding(): LayoutRoomActionRecordsBinding {
        return LayoutRoomActionRecordsBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so one emptiness check covers both an absent
        // and a blank id. In either case the activity closes before building any UI.
        val roomId = intent.getStringExtra(Room_Id) ?: ""
        if (TextUtils.isEmpty(roomId)) {
            finish()
            return
        }
        viewModel.roomId = roomId
        // Type 0 is set on the view model before any search can run.
        viewModel.type = 0
        binding.ysToolbar.setTitle(R.string.room_records)
        binding.ysToolbar.showBackIcon(true)
        // One fragment per time range, indexes 0 to 4, in the same order as tabTitles. Both lists
        // are reversed together under RTL, so each title stays paired with its fragment.
        var fragments = mutableListOf(
            RoomActionRecordsFragment.newInstance(0, roomId),
            RoomActionRecordsFragment.newInstance(1, roomId),
            RoomActionRecordsFragment.newInstance(2, roomId),
            RoomActionRecordsFragment.newInstance(3, roomId),
            RoomActionRecordsFragment.newInstance(4, roomId)
        )
        if (SystemUtils.isRTL()) {
            fragments.reverse()
        }
        var tabTitles = mutableListOf(
            R.string.today, R.string.yesterday, R.string.one_week, R.string.one_month,
            R.string.three_month
        )
        if (SystemUtils.isRTL()) {
            tabTitles.reverse()
        }
        var adapter = RoomActionFragmentPagerAdapter(
            this,
            supportFragmentManager,
            tabTitles,
            fragments
        )
        // Keeping every page alive means switching tabs never recreates a fragment.
        binding.vp.offscreenPageLimit = adapter.count
        binding.vp.adapter = adapter
        binding.tab.setupWithViewPager(binding.vp)
        // The start page is index 0 passed through convert(5), the same mapping the popup uses, so
        // the opening tab matches the entry the popup marks as selected.
        binding.vp.currentItem = 0.convert(5)
        binding.imgArrow.setOnClickListener {
            showPopWindow();
        }
        // Resets the text, keyboard, results and overlay in one step. setText("") also triggers
        // afterTextChanged, which hides this button again.
        binding.imgClear.setOnClickListenerDebounced {
            binding.edtSearch.setText("")
            KeyboardUtils.hideSoftInput(binding.edtSearch)
            listAdapter.clear()
            binding.layoutSearch.visibility = View.GONE
        }


        // Only the IME search action is consumed; any other action returns false so default
        // handling runs. Input such as "  " trims to empty and just closes the overlay without
        // querying.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = v.text.toString().trim()
                if (content.isNotEmpty()) {
                    binding.layoutSearch.visibility = View.VISIBLE
                    // Old rows are cleared before the query, so stale results never show while the
                    // new data source is on its way.
                    listAdapter.clear()
                    viewModel.search(content)
                } else {
                    binding.layoutSearch.visibility = View.GONE
                    listAdapter.clear()
                }
                KeyboardUtils.hideSoftInput(binding.edtSearch)
                true
            } else {
                false
            }
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the field holds text.
                binding.imgClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })

        val recyclerview = binding.recyclerview
        // The footer text is changed only when the footer is a YsRefreshFooter; any other footer
        // is left as it is.
        if (recyclerview.getSwipeToRefresh().getRefreshFooter() is YsRefreshFooter) {
            val ysRefreshFooter =
                recyclerview.getSwipeToRefresh().getRefreshFooter() as YsRefreshFooter
            ysRefreshFooter.setText(R.string.no_more_data)
        }
        recyclerview.layoutManager = LinearLayoutManager(this)
        listAdapter = RoomRecordAdapter(this)
        listAdapter.setOnItemClickListener {
            val item: RoomRecordData? = listAdapter.getItem(it)
            if (item != null) {
                LoginManager.getInstance().goHomePage(item.aid)
            }
        }
        recyclerview.adapter = listAdapter
        // Paging is off: the empty load-more listener and setNoMoreData(true) make the results a
        // single page.
        recyclerview.setLoadMoreListener { }
        recyclerview.getSwipeToRefresh().setNoMoreData(true)
        binding.mHintView.hintText = getString(R.string.common_nothing)
        binding.mHintView.hintSrcId = R.drawable.aaa


        // Retry asks the view model to load again through refresh(true).
        binding.mHintView.setOnTryAgainClick {
            viewModel.refresh(true)
        }

        collectUiState(this.lifecycleScope)
    }



    /**
     * Three separate collectors read the same state flow, each launched in lifecycleScope so they
     * stop when the activity is destroyed. Single events are collected on their own through
     * collectSingleEvent.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val uiStateFlow = viewModel.container.uiStateFlow
        scope.launch {
            uiStateFlow.mapNotNull {
                it.uiStatus
            }.collect {
                // 0: nothing to show, 1: loading
                when (it) {
                    1 -> {
                        binding.mHintView.showLoading()
                    }

                    0 -> {
                        binding.mHintView.showNothing()
                    }

                    else -> {}
                }
            }
        }

        scope.launch {
            uiStateFlow.mapNotNull {
                it.dataSource
            }.distinctUntilChanged().collect { dataSource ->
                listAdapter.clear()
                listAdapter.addAll(dataSource.list)
                // Non-empty results hide the hint view. An empty result shows the hint, using the
                // text and image set in init.
                if (listAdapter.itemCount > 0) {
                    binding.mHintView.showNothing()
                } else {
                    binding.mHintView.showHint()
                }
            }
        }
        scope.launch {
            uiStateFlow.mapNotNull {
                it.hasMore
            }.distinctUntilChanged().collect { hasMore ->
                if (hasMore) {
                    if (listAdapter.itemCount == 0) {
                        binding.mHintView.showHint()
                    }
                }
            }
        }
        viewModel.container.singleEventFlow.collectSingleEvent(this) {


            when (it) {
                is YsSingleEvent.ToastEvent -> {
                    // Toast events are shown; every other event is ignored.
                    it.toastIn()
                }

                else -> {}
            }
        }
    }

    /**
     * Of the popup's callbacks, selection moves the pager, while show and dismiss rotate the arrow
     * to 180 degrees and back to 0.
     */
    private fun showPopWindow() {
        if (myPopupWindow == null) {
            myPopupWindow = RoomRecrodPopWindow(this, { position ->
                //选择回调
                binding.vp.setCurrentItem(position.convert(5))
            }, {
                //显示回调
                binding.imgArrow.animate().rotation(180f).start();
            }, {
                //关闭回调
                binding.imgArrow.animate().rotation(0f).start();
            })
        }
        // A null window or a null isShow gives false, so the popup opens only when it is known to
        // be hidden. The current page goes through convert(5) so the popup marks the matching
        // entry.
        if (myPopupWindow?.isShow?.not() ?: false) {
            myPopupWindow?.showPopup(
                binding.imgArrow,
                binding.vp.currentItem.convert(5)
            )
        }
    }

    /**
     * Back first closes an open search overlay and clears its text and results. Only a press made
     * while the overlay is hidden leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.layoutSearch.visibility == View.VISIBLE) {
            binding.edtSearch.setText("")
            listAdapter.clear()
            binding.layoutSearch.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Shows a paged list of join requests for the family whose id comes in the launching intent, and
 * lets the user approve, reject or delete them. init checks the id and sets up the toolbar,
 * adapter and list listeners. It then starts collecting the view model's state and only after that
 * asks for the first refresh. Two coroutines watch separate parts of the UI state: the loading
 * state drives the hint view, the refresh spinner and a blocking dialog, while the list data feeds
 * the adapter. pageType decides whether actions run at once or after a confirmation dialog.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityNewFriendBinding
import `in`.lanrelin.liveher.dialog.FamilyExitDialog
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.ui.adapter.FamilyRequestAdapter
import `in`.lanrelin.liveher.viewmodel.FamilyRequestViewModel
import `in`.lanrelin.liveher.widget.dialog.DeleteFriendDialog
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class FamilyRequestListActivity : BaseViewBindingActivity<ActivityNewFriendBinding>() {
    val mViewModel: FamilyRequestViewModel by viewModels()

    /**
     * Read from the intent on every access; 0 means the extra is absent, and init treats that as a
     * launch to abandon.
     */
    val familyId: Int
        get() = intent.getIntExtra("familyRid", 0)

    lateinit var listAdapter: FamilyRequestAdapter
    var loadingDialog: LoadingDialog? = null
        private set
    /**
     * Also re-read on each access; 0 gives direct approve and reject plus long-press delete, and
     * any other value asks for confirmation first.
     */
    val pageType: Int
        get() = intent.getIntExtra("pageType", 0)
    override fun onCreateViewBinding(): ActivityNewFriendBinding {
        val viewBinding = ActivityNewFriendBinding.inflate(layoutInflater)
        // Set while the binding is created, so the view model already knows the page type before
        // the first refresh in init.
        mViewModel.mPageType = pageType
        viewBinding.hintView.setHintText(getString(R.string.no_has_yet))
        return viewBinding
    }

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Cannot be cancelled by the user; it closes only when the loading type returns to 0.
        loadingDialog = LoadingDialog(this, getString(R.string.wait_request))
        loadingDialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
        if (familyId != 0) {
            mViewModel.familyId = familyId
        } else {
            // Without a family id the activity closes before any listener or collector is set up,
            // so no request is sent.
            finish()
            return
        }
        binding.init()
        // Collection starts before refresh so the loading and list states from the first request
        // are not missed.
        lifecycleScope.collectUiState()
        mViewModel.refresh(true)
    }

    fun ActivityNewFriendBinding.init() {
        if (pageType == 0) {
            relativeToolbarRoot.title.setText(R.string.manager_apply)
        } else {
            relativeToolbarRoot.title.setText(R.string.request_join)
        }
        recyclerview.layoutManager = LinearLayoutManager(this@FamilyRequestListActivity)
        listAdapter = FamilyRequestAdapter().apply {
            onItemClick = { data, view ->
                when (view.id) {
                    R.id.ivItemAccept -> {
                        if (pageType == 0)
                            mViewModel.approval(data.reqId, true)
                        else {
                            FamilyExitDialog(
                                this@FamilyRequestListActivity,
                                getString(R.string.confirm_agree_0),
                                getString(R.string.sure_agree)
                            ) {
                                mViewModel.approval(data.reqId, true)
                            }.show()
                        }
                    }

                    R.id.ivItemReject -> {
                        if (pageType == 0)
                            mViewModel.approval(data.reqId, false)
                        else {
                            // The fee shown is read from the latest UI state at the moment of the
                            // click, not observed.
                            FamilyExitDialog(
                                this@FamilyRequestListActivity,
                                getString(
                                    R.string.no_agree_tips,
                                    mViewModel.container.uiStateFlow.value.rejectFee.toString()
                                ),
                                getString(R.string.reject_fee)
                            ) {
                                mViewModel.approval(data.reqId, false)
                            }.show()
                        }
                    }

                    R.id.viewItem -> {
                        //跳转到主页
                        LoginManager.getInstance().goHomePage(data.aid)
                    }
                }
            }
            if (pageType == 0) {
                // Long-press delete exists only when pageType is 0; the delete runs only when the
                // dialog's callback reports 0.
                onItemLongClick = { data, _ ->
                    DeleteFriendDialog(this@FamilyRequestListActivity, 1) {
                        if (it == 0) {
                            mViewModel.delete(data.reqId)
                        }
                    }.show()
                }
            }
        }
        recyclerview.adapter = listAdapter
        // Pull-to-refresh calls refresh without the true flag that the first load and the retry
        // button pass.
        recyclerview.setRefreshListener {
            mViewModel.refresh()
        }
        recyclerview.setLoadMoreListener {
            mViewModel.loadMore()
        }
        hintView.setOnTryAgainClick {
            mViewModel.refresh(true)
        }
    }

    private fun CoroutineScope.collectUiState() {
        launch {
            // Only non-null loading states that differ from the previous one reach the UI, so
            // changes to other state fields don't repeat dialog or hint calls.
            mViewModel.container.uiStateFlow.mapNotNull {
                it.loading
            }.distinctUntilChanged().collect { state ->
                when (state.mLoadType) {
                    // Type 0 ends every indicator, 1 shows inline loading, 2 shows the error view
                    // and 3 shows the blocking dialog; other values are ignored.
                    0 -> {
                        binding.hintView.showNothing()
                        binding.recyclerview.setRefreshing(false)
                        loadingDialog?.dismiss()
                    }

                    1 -> binding.hintView.showLoading()
                    2 -> binding.hintView.showError()
                    3 -> loadingDialog?.show()
                }
            }
        }
        launch {
            mViewModel.container.uiStateFlow.mapNotNull {
                it.dataList
            }.distinctUntilChanged().collect { listData ->
                if (pageType == 1) {
                    // Changes items in place before they are submitted, so an empty content field
                    // shows as the "no" string only when pageType is 1.
                    listData.list.forEach { data ->
                        if (data.content.isEmpty())
                            data.content = getString(R.string.no)
                    }
                }
                listAdapter.submitList(listData.list)
                if (listData.list.isEmpty()) {
                    // A non-empty list does not hide the hint here; loading type 0 does that
                    // through showNothing.
                    binding.hintView.showHint()
                }
                binding.recyclerview.swipeToRefresh.setNoMoreData(listData.noMoreData)
            }
        }
        mViewModel.container.singleEventFlow.collectSingleEvent(this@FamilyRequestListActivity) {
            // Only toast events are handled; any other single event is dropped.
            if (it is YsSingleEvent.ToastEvent) {
                it.toastIn()
            }
        }
    }

}

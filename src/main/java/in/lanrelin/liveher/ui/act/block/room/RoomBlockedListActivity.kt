/*
 * Shows the users blocked from a room, whose id comes from the intent extra "roomId", with
 * pull-to-refresh, paging, keyword search, an edit mode and unblocking after a confirmation. init
 * checks the id, hands it to RoomBlockViewModel, creates the loading dialog, wires the views,
 * starts the state collectors and then requests the first load. The collectors read loading and
 * blockAdapter, so both must be assigned before collectUiState runs. Each collector watches one
 * field of the view model's uiStateFlow, and one more shows toast events.
 */
package `in`.lanrelin.liveher.ui.act.block.room

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomBlockedListBinding
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * 房间 - 被封禁列表
 */
class RoomBlockedListActivity : BaseViewBindingActivity<LayoutRoomBlockedListBinding>() {

  /**
   * Scoped to this activity through viewModels(), so it survives configuration changes.
   */
  val mViewModel: RoomBlockViewModel by viewModels()

  lateinit var loading: LoadingDialog

  /**
   * Assigned inside binding.init(); reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var blockAdapter: RoomBlockAdapter

  @SuppressLint("CheckResult")
  override fun init(savedInstanceState: Bundle?) {
    super.init(savedInstanceState)
    // A missing or empty extra finishes the activity before any setup, which is why roomId!! below
    // cannot fail.
    val roomId = intent.getStringExtra("roomId")


    if (TextUtils.isEmpty(roomId)) {
      finish()
      return
    }

    //初始化数据
    mViewModel.roomId = roomId!!

    loading = LoadingDialog(this)

    binding.init()

    // Runs after binding.init() because the collectors use blockAdapter.
    lifecycleScope.collectUiState()


    mViewModel.refresh(loading = true)
  }


  override fun onCreateViewBinding(): LayoutRoomBlockedListBinding {
    return LayoutRoomBlockedListBinding.inflate(layoutInflater)
  }

  /**
   * Extension on the binding, so view ids are used directly and this@init means the binding.
   */
  fun LayoutRoomBlockedListBinding.init() {
    ysToolbar.setTitle(R.string.room_block_title)
    ysToolbar.showBackIcon(true)
    ysToolbar.menuText.apply {
      setTextColor(getIntCol(R.color.color_1bepi))
      setText(R.string.common_edit)
      setBackgroundResource(R.drawable.d_common_border_gray)
      // Hides the keyboard and flips the adapter between edit and normal mode: with isEdit false,
      // a tap sets it true and shows the done label.
      setOnClickListenerDebounced {
        KeyboardUtils.hideSoftInput(this@init.edtSearch)
        if (blockAdapter.isEdit) {
          blockAdapter.isEdit = false
          setText(R.string.common_edit)
        } else {
          blockAdapter.isEdit = true
          setText(R.string.common_done)
        }
      }
    }


    recyclerview.apply {
      setRefreshListener {
        mViewModel.refresh()
      }
      setLoadMoreListener {
        mViewModel.loadMore()
      }
      this.layoutManager = LinearLayoutManager(this@RoomBlockedListActivity)
      blockAdapter = RoomBlockAdapter().apply {
        // Only two view ids are handled. Tapping the user row opens that user's home page by aid.
        // Tapping the blocked badge asks for confirmation before removing the entry.
        onFriendItemClick = { data, view ->
          when (view.id) {
            R.id.viewItem -> {
              //进入他的主页
              LoginManager.getInstance().goHomePage(data.aid)
            }

            R.id.imgDel -> {
              TipCommonDialog(
                this@RoomBlockedListActivity,
                getString(R.string.room_block_tip),
                btnRight = getString(R.string.common_confirm),
                rightClick = {
                  //移除黑名单
                  mViewModel.remove(data)
                },
              ).show()
            }

          }

        }
      }
      this.adapter = blockAdapter
    }




    // Empties the field, hides the keyboard and reloads the full list with refresh(true).
    imgClear.setOnClickListenerDebounced {
      this@init.edtSearch.setText("")
      KeyboardUtils.hideSoftInput(this@init.edtSearch)
      mViewModel.refresh(true)
    }

    // Only the search action is consumed. A trimmed blank keyword such as "  " falls back to
    // refresh(true) instead of searching.
    edtSearch.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        val keyword = v.text.toString().trim()
        if (keyword.isNotEmpty()) {
          mViewModel.search(keyword)
        } else {
          mViewModel.refresh(true)
        }
        KeyboardUtils.hideSoftInput(this@init.edtSearch)
        true
      } else {
        false
      }
    }

    edtSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(s: Editable) {
        // The clear icon is visible only while the field holds text.
        this@init.imgClear.isVisible = !TextUtils.isEmpty(s)
      }
    })

    // Retry repeats whatever the search box now implies: a blank keyword reloads the full list,
    // otherwise the same search runs again.
    hintView.setOnTryAgainClick {
      val keyword = this@init.edtSearch.text.toString().trim()
      if (TextUtils.isEmpty(keyword)) {
        this@init.edtSearch.setText("")
        mViewModel.refresh(true)
      } else {
        mViewModel.search(keyword)
      }
      KeyboardUtils.hideSoftInput(this@init.edtSearch)
    }
  }

  /**
   * Called on lifecycleScope, so every collector launched here is cancelled with the activity.
   */
  private fun CoroutineScope.collectUiState() {

    val uiStateFlow = mViewModel.container.uiStateFlow



    launch {
      // While searching, refresh and load-more are disabled and the empty hint switches to the
      // search-empty text; distinctUntilChanged skips repeated values.
      uiStateFlow.mapNotNull { it.searching }
        .distinctUntilChanged()
        .collect {
          binding.recyclerview.swipeToRefresh.setEnableLoadMore(!it)
          binding.recyclerview.swipeToRefresh.setEnableRefresh(!it)
          binding.hintView.setHintText(getString(if (it) R.string.common_search_empty else R.string.empty_nothing))
        }
    }

    launch {
      uiStateFlow.mapNotNull { it.loadingType }
        .collect {
          // 1 shows the in-view loading state and 2 shows the modal dialog. 0 ends both and stops
          // the refresh spinner. Any other value is ignored.
          when (it) {
            1 -> {
              binding.hintView.showLoading()
            }

            0 -> {
              loading.dismiss()
              binding.hintView.showNothing()
              binding.recyclerview.setRefreshing(false)
            }

            2 -> {
              loading.show()
            }
          }
        }
    }


    launch {
      uiStateFlow.mapNotNull { it.dataList }
        .distinctUntilChanged()
        .collect {
          // A non-empty list shows the edit button and search bar. An empty list shows the hint,
          // and leaves edit mode only when not searching, so an empty search result keeps the
          // search bar available.
          blockAdapter.submitList(it.list)
          if (it.list.isNotEmpty()) {
            binding.hintView.showNothing()
            binding.ysToolbar.menuText.visibility = View.VISIBLE
            binding.layoutTopSearch.visibility = View.VISIBLE
          } else {
            binding.hintView.showHint()
            // Reads the flow's current value, not a snapshot, to decide whether a search is
            // active.
            if (!mViewModel.container.uiStateFlow.value.searching) {
              blockAdapter.isEdit = false
              binding.layoutTopSearch.visibility = View.GONE
              binding.ysToolbar.menuText.visibility = View.GONE
              binding.ysToolbar.menuText.setText(R.string.common_edit)
            }
          }
          // Tells the footer whether further pages exist.
          binding.recyclerview.swipeToRefresh.setNoMoreData(it.noMoreData)
        }
    }


    launch {
      uiStateFlow.mapNotNull { it.error }
        .collect {
          if (it) {
            // The error view replaces the list only when nothing is shown; existing items stay
            // visible on a failed refresh or load-more.
            if (blockAdapter.itemCount == 0) {
              binding.hintView.showError()
            }
          }
        }
    }


    // One-shot events; only ToastEvent is acted on.
    mViewModel.container.singleEventFlow.collectSingleEvent(this@RoomBlockedListActivity) { event ->
      if (event is YsSingleEvent.ToastEvent) {
        toastShort(event.msg)
      }
    }


  }


}

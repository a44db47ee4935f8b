/*
 * A bottom-style picker dialog that asks the view model for emoji data, then fills two grids from
 * its flow state. Image emojis fill the main four-column grid. Text emojis fill a three-column
 * grid placed inside a single full-width header row of that main grid. A tap in either grid passes
 * the tapped item to the matching constructor callback and closes the dialog. The loading status
 * of the same flow drives the hint view.
 */
package `in`.lanrelin.liveher.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.api.EmojiApi
import `in`.lanrelin.liveher.databinding.DialogGameRoomEmojiBinding
import `in`.lanrelin.liveher.databinding.HeaderGameRoomEmojiBinding
import `in`.lanrelin.liveher.expansion.mAdapter
import `in`.lanrelin.liveher.simple.SimpleRecyclerHeaderView
import `in`.lanrelin.liveher.ui.adapter.GameRoomEmojiAdapter
import `in`.lanrelin.liveher.ui.holder.GameRoomEmojiTextHolder
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Both callbacks default to doing nothing, so the dialog can be shown without handling taps.
 */
class GameRoomEmojiDialog(
    val emojiListener: (EmojiApi.EmojiBean) -> Unit = {},
    val emojiTextListener: (EmojiApi.EmojiBean) -> Unit = {}
) : YSBindingDialogFragment<DialogGameRoomEmojiBinding>() {

    val mViewModel: EmojiViewModel by viewModels()

    // Assigned only when the header view is created; until then, updates that go through it are
    // skipped by the safe calls, and the header takes the latest answer's texts when it is made.
    var mHeaderBinding: HeaderGameRoomEmojiBinding? = null

    override fun onCreateViewBinding() =
        DialogGameRoomEmojiBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogGameRoomEmojiBinding.init() {
        // Starting the request and the collectors before the adapters exist is fine: the main grid's
        // adapter is set below, and the header's takes the answer when it is made.
        mViewModel.emojiList(3)
        collectUI(lifecycleScope)

        mRecyclerView.apply {
            adapter = GameRoomEmojiAdapter(requireContext()).apply {
                // The position is used as an index into allData. getOrNull skips out-of-range
                // taps, but dismiss still runs for them.
                setOnItemClickListener { position ->
                    allData.getOrNull(position)?.let { itemData ->
                        emojiListener.invoke(itemData)
                    }
                    dismiss()
                }
            }

            // The header is one row whose view holds its own nested grid with its own adapter and
            // click handling.
            mAdapter?.addHeader(object : SimpleRecyclerHeaderView() {
                override fun onCreateView(parent: ViewGroup): View {
                    mHeaderBinding = HeaderGameRoomEmojiBinding.inflate(LayoutInflater.from(requireContext()))
                    mHeaderBinding?.mRecyclerView?.apply {
                        layoutManager = GridLayoutManager(requireContext(), 3)

                        adapter = object : RecyclerArrayAdapter<EmojiApi.EmojiBean>(requireContext()) {
                            override fun OnCreateViewHolder(
                                parent: ViewGroup,
                                viewType: Int
                            ): BaseViewHolder<*> = GameRoomEmojiTextHolder(parent)
                        }.apply {
                            setOnItemClickListener { position ->
                                allData.getOrNull(position)?.let { itemData ->
                                    emojiTextListener.invoke(itemData)
                                }
                                dismiss()
                            }
                            addAll(mViewModel.mFlowModel.value.emojiResponse.list.flatMap { it.emojiTextPanel })
                        }
                    }
                    return mHeaderBinding!!.root
                }
            })
        }

        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, with one header, position 0 spans all 4 columns and positions 1 onward
            // take one column each.
            override fun getSpanSize(position: Int): Int {
                // Header rows take the full width of the grid
                val isHeader = (mRecyclerView.mAdapter?.headerCount ?: 0) > position
                return if (isHeader) layoutManager.spanCount else 1
            }
        }
        mRecyclerView.layoutManager = layoutManager
    }

    private fun collectUI(scope: LifecycleCoroutineScope) {
        mViewModel.mFlowModel.run {
            // Each field is collected in its own coroutine, and distinctUntilChanged means the UI
            // is redrawn only when that field changes.
            scope.launch {
                map { it.loadStatus }
                    .distinctUntilChanged()
                    .collect { status ->
                        binding.mHintView.showByStatus(status)
                    }
            }
            scope.launch {
                map { it.emojiResponse }
                    .distinctUntilChanged()
                    .collect { response ->
                        binding.run {
                            // Both adapters are cleared before refilling, so a new response
                            // replaces the old items rather than adding to them.
                            mRecyclerView.mAdapter?.clear()
                            mHeaderBinding?.mRecyclerView?.mAdapter?.clear()
                            // One list entry can add items to either panel or both, and the items
                            // keep the order of the response.
                            response.list.forEach { emojiData ->
                                if (emojiData.emojiPanel.isNotEmpty()) {
                                    mRecyclerView.mAdapter?.addAll(emojiData.emojiPanel)
                                }
                                if (emojiData.emojiTextPanel.isNotEmpty()) {
                                    mHeaderBinding?.mRecyclerView?.mAdapter?.addAll(emojiData.emojiTextPanel)
                                }
                            }
                        }
                    }
            }
        }
    }

    // The height follows the screen width; for example, a width of 1000 px gives a height of 1100
    // px.
    override fun getDialogHeight(): Int = (ScreenUtils.getScreenWidth() * 1.1f).toInt()
}

/*
 * Gathers friends into the current room: the gatherings of this type (GatherFriendMsgHolder rows,
 * paged by GatherFriendViewModel) and a text the user calls friends with. A send first checks the
 * text (profanityDetection), then gathers and reloads the list; leftTime tells when the room may
 * gather again. A row's tap enters that room, and the dialog closes once entered.
 */
package `in`.lanrelin.liveher.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogGatherFriendMsgBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.viewmodel.GatherFriendViewModel
import `in`.lanrelin.liveher.model.response.GatherFriendMsgBean
import `in`.lanrelin.liveher.model.response.GatherFriendRecord
import `in`.lanrelin.liveher.ui.holder.GatherFriendMsgHolder
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GatherFriendMsgDialog(private val type: Int) : YSBindingDialogFragment<DialogGatherFriendMsgBinding>() {

    private val mViewModel: GatherFriendViewModel by viewModels()

    /** the page last put into the list, so a collector started again does not add it twice */
    private var shown: GatherFriendRecord? = null

    private val adapter by lazy {
        object : RecyclerArrayAdapter<GatherFriendMsgBean>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = GatherFriendMsgHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_gather_friend_item, parent, false),
                parent.context
            ) { dismissAllowingStateLoss() }
        }
    }

    override fun onCreateViewBinding(): DialogGatherFriendMsgBinding =
        DialogGatherFriendMsgBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogGatherFriendMsgBinding.init() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = adapter
        adapter.setOnPreloadListener { mViewModel.loadMore(type) }
        mSend.setOnClickListenerDebounced {
            val msg = mMsgEdit.text.toString().trim()
            if (msg.isEmpty()) return@setOnClickListenerDebounced
            mViewModel.profanityDetection(msg) { safe ->
                if (safe) mViewModel.gatherFriend(type, msg) {
                    if (checkBindingValid()) binding.mMsgEdit.setText("")
                    mViewModel.refresh(type)
                }
            }
        }
        mViewModel.refresh(type, -1)
    }

    override fun CoroutineScope.collectUiState() {
        launch {
            mViewModel.mGatherRecordFlow.collect { status ->
                val record = status.mGatherFriendRecord ?: return@collect
                if (record === shown) return@collect
                shown = record
                if (record.refresh) adapter.clear()
                adapter.addAll(record.list)
                binding.mLeftTime.isVisible = record.leftTime > 0
                binding.mLeftTime.text = getString(R.string.widgets_gather_wait, record.leftTime)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mViewModel.dismiss()
    }
}

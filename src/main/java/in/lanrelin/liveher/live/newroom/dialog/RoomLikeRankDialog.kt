/*
 * The rooms with the most likes: the first three on a podium, the rest in a list that loads page
 * by page, and the user's own room with its place at the bottom, where the user can like the
 * room they are in. A tap on a room enters it and closes the ranking.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutLikeRankDialogBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.LikeRankData
import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel
import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomLikeRankDialog : YSBindingDialogFragment<LayoutLikeRankDialogBinding>() {

    val mViewModel: RoomLikeRankViewModel by viewModels()

    val mRoomLikeViewModel: RoomLikeViewModel by activityViewModels()

    var mAdapter: LikeRankAdapter? = null

    private val roomId: String
        get() = arguments?.getString("roomId").orEmpty()

    /** opened outside a room: no own room and no like button */
    fun isNoRoom(): Boolean = roomId.isEmpty()

    override fun onCreateViewBinding() = LayoutLikeRankDialogBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun LayoutLikeRankDialogBinding.init() {
        mAdapter = LikeRankAdapter(requireActivity())
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter
        mSmartRefreshLayout.setOnRefreshListener { mViewModel.requestData(false) }
        mLoadMoreSmartRefreshLayout.setEnableRefresh(false)
        mLoadMoreSmartRefreshLayout.setOnLoadMoreListener { mViewModel.requestData(true) }
        mClickLikeRoomView.alpha = 0f
        mLikeRoomView.visibility = if (isNoRoom()) View.INVISIBLE else View.VISIBLE
        mLikeRoomView.setOnClickListener { LikeClickListener(this, this@RoomLikeRankDialog)(mLikeRoomView) }
        mViewModel.requestData(false)
    }

    override fun CoroutineScope.collectUiState() {
        val flow = mViewModel.mLikeRankFlow
        launch { collectRankList(flow, this@RoomLikeRankDialog) }
        launch { collectMeLike(flow, this@RoomLikeRankDialog) }
        launch { collectLoadMore(flow, this@RoomLikeRankDialog) }
        launch { collectNoMoreData(flow, this@RoomLikeRankDialog) }
        launch { LoadMoreCollectTask(flow, this@RoomLikeRankDialog).collect() }
        launch { LoadStatusCollectTask(flow, this@RoomLikeRankDialog).collect() }
        launch { RefreshStatusCollectTask(flow, this@RoomLikeRankDialog).collect() }
    }

    /** Shows the room at place index (1 to 3) of list on the podium; an empty place is hidden. */
    fun renderTop(index: Int, list: List<LikeRankData>) {
        val icon: ImageView
        val name: TextView
        val likes: TextView
        when (index) {
            1 -> { icon = binding.mTop1Icon; name = binding.mTop1Name; likes = binding.mTop1Likes }
            2 -> { icon = binding.mTop2Icon; name = binding.mTop2Name; likes = binding.mTop2Likes }
            else -> { icon = binding.mTop3Icon; name = binding.mTop3Name; likes = binding.mTop3Likes }
        }
        val data = list.getOrNull(index - 1)
        if (data == null) {
            icon.setImageResource(R.drawable.room_icon_def_head)
            name.text = ""
            likes.text = ""
            icon.setOnClickListener(null)
            return
        }
        icon.loadImage(data.roomHead, requireContext())
        name.text = data.roomName
        likes.text = data.strLikesNum
        val click: (ImageView) -> Unit = when (index) {
            1 -> RoomLikeRankFirstPlaceClick(data, this)
            2 -> RoomLikeRankSecondPlaceClick(data, this)
            else -> RoomLikeRankThirdPlaceClick(data, this)
        }
        icon.setOnClickListener { click(icon) }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: String): RoomLikeRankDialog = RoomLikeRankDialog().apply {
            arguments = android.os.Bundle().apply { putString("roomId", roomId) }
        }
    }
}

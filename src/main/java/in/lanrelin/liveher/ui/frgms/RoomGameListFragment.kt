/*
 * Shows the room's game menu as a four-column grid and keeps it in step with the game list in the
 * shared RoomViewModel. Set-up is deferred to onFirstUserVisible, which builds the adapter and
 * then starts collecting the view model's UI state. Both the flow collector and onResume feed the
 * list into addGame2List, which rebuilds the adapter contents. Clicks are passed back through the
 * two callbacks supplied to newInstance: mDismiss closes the host, and itemClick receives the
 * chosen game's type and banner id.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentRoomGameListBinding
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.ui.adapter.RoomGameMenuOtherAdapter
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.decoration.DividerDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RoomGameListFragment : BaseViewBindingFragment<FragmentRoomGameListBinding>() {

    lateinit var gameAdapter: RoomGameMenuOtherAdapter

    /**
     * Host callback for closing the menu; it runs before any click is handled and defaults to a
     * no-op.
     */
    var mDismiss: () -> Unit = {}

    /**
     * Receives the clicked item's game_type and bannerId, in that order.
     */
    var itemClick: (String, String) -> Unit = { _, _ -> }

    companion object {
        fun newInstance(
            mDismiss: () -> Unit,
            itemClick: (String, String) -> Unit
        ): RoomGameListFragment {
            val fragment = RoomGameListFragment()
            fragment.mDismiss = mDismiss
            fragment.itemClick = itemClick
            return fragment
        }
    }

    private val mViewModel: RoomViewModel by activityViewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRoomGameListBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onFirstUserVisible() {

        binding.root.apply {
            addItemDecoration(
                DividerDecoration(
                    0,
                    SizeUtils.dp2px(8f)
                )
            )
            layoutManager = GridLayoutManager(context, 4)
            // This callback gets a menu id rather than a position; only the lucky-number id does
            // anything.
            gameAdapter = RoomGameMenuOtherAdapter(context) { id ->
                if (id == R.id.mImgSetting) {
                    // The settings dialog opens only when the view model holds a config and the
                    // fragment is attached, but the menu is dismissed either way.
                    mViewModel.mLuckyNumV2Config?.let {
                        if (activity != null) {
                            LuckyNumberSettingDialog.newInstance(it).show(requireActivity().supportFragmentManager)
                        }
                    }
                    mDismiss()
                }

            }
            // The menu is dismissed first; getOrNull then ignores a stale or out-of-range
            // position.
            gameAdapter.setOnItemClickListener { position ->
                mDismiss()
                val model = gameAdapter.allData.getOrNull(position)
                if (model != null) {
                    // Clears the "new" flag on the model and records the red-dot click for this
                    // game type.
                    model.isNew = 0
                    Rubbish.setGameRedClick(model.game_type)
                    itemClick.invoke(model.game_type, model.bannerId)
                }
            }
            adapter = gameAdapter
        }
        // Started only after gameAdapter is assigned, because addGame2List uses it directly.
        lifecycleScope.collectUiState()

    }

    fun CoroutineScope.collectUiState() {
        mViewModel.uiStateFlow.run {
            launch {
                // Null lists are skipped, and a list equal to the previous one does not trigger a
                // rebuild.
                mapNotNull { it.mGameList }
                    .distinctUntilChanged()
                    .collect {
                        addGame2List(it)
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the current state so that returning to the fragment refreshes the grid.
        addGame2List(mViewModel.uiStateFlow.value.mGameList)

    }

    /**
     * Serialises calls on this instance so that one clear-and-refill cannot interleave with
     * another.
     */
    @Synchronized
    fun addGame2List(list: List<ActivityIconBean>?) {
        val roomConfig =
            RoomBizV2.getInstance().roomInfo?.roomConfig
        // Only roomMode 1 counts as a video room; a missing room config counts as non-video.
        val isRoomVideo = roomConfig != null && roomConfig.roomMode == 1
        // An empty or null list leaves the existing items in place instead of clearing them.
        if (!list.isNullOrEmpty()) {
            gameAdapter.clear()
            list.forEach { bean ->
                if (isRoomVideo) {
                    gameAdapter.add(bean)
                } else { //非视频房 若返回了真心话大冒险，过滤掉
                    if (bean.game_type != "truthDare") {
                        gameAdapter.add(bean)
                    }
                }

            }
        }
    }

}

/*
 * Builds a four-column grid of room function tiles from a fixed list, shows only the tiles whose
 * isShow holds for the viewer's role, and passes each tapped tile's icon id to the caller's
 * callback. The adapter is lateinit and is assigned in init, and updateItem and both collectors
 * read it, so init has to run before they do. Two collectors on the room UI state flow keep the
 * all-mic tile's icon, title and loading flag current while the dialog is open.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomFunCenterBinding
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.live.newroom.GameRoomViewModel
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.live.newroom.adapter.FunCenterAdapter
import `in`.lanrelin.liveher.model.PlayCenterBean
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * itemClick receives the drawable id of the tapped tile, so callers tell the actions apart by icon
 * rather than by position.
 */
class GameFunctionCenterDialog(private val itemClick: (icon: Int) -> Unit) :
    YSBindingDialogFragment<DialogRoomFunCenterBinding>() {

    private val viewModel : GameRoomViewModel = YSGameViewModelExt.liveViewModels
    /**
     * Holds every tile, hidden ones included; only entries with isShow set are copied into the
     * adapter.
     */
    private var items = arrayListOf<PlayCenterBean>()


    override fun onCreateViewBinding(): DialogRoomFunCenterBinding {
        return DialogRoomFunCenterBinding.inflate(LayoutInflater.from(requireContext()))
    }

    lateinit var adapter: FunCenterAdapter
    override fun DialogRoomFunCenterBinding.init() {

        rlvTools.apply {
            layoutManager = GridLayoutManager(context, 4)
            // The label targets the dialog's field, because a bare adapter inside apply would
            // resolve to the RecyclerView's own adapter property.
            this@GameFunctionCenterDialog.adapter = FunCenterAdapter(context).apply {
                setOnItemClickListener {
                    // getOrNull ignores a click whose position falls outside allData.
                    allData.getOrNull(it)?.run {
                        itemClick.invoke(icon)
                        // The all-mic tile is built with isClose = false, so tapping it leaves the
                        // dialog open while the collectors update that tile.
                        if (isClose) {
                            dismiss()
                        }
                    }
                }
            }
            rlvTools.adapter = this@GameFunctionCenterDialog.adapter

        }
        // Runs only after the field is set, since updateItem starts with adapter.clear().
        updateItem()
        Stat.exposure(
            page = 1
            , scene = 100003
            , module = 40
            , resKeyTo = "0-0"
            , extrasObj = mapAny {
                // The exposure event carries the current room id in its extras.
                this["room_id"] = viewModel.roomId
            }
        )
    }

    override fun CoroutineScope.collectUiState() {
        viewModel.uiStateFlow.run {
            launch {
                // For seats with mute values 1, 1, 0 the result is false, giving the allmon icon
                // and game_mic_on title. A null change or null list also gives false, while an
                // empty list gives true.
                map { it.micChange }.distinctUntilChanged().collect { change ->
                    // All mics count as muted only when every seat in the list is muted
                    val mic = change?.list?.all { it.mute != 0 } == true
                    // The tile is found by either mic drawable because its icon flips. When it is
                    // hidden for non-owners, indexOfFirst is -1 and getOrNull skips the update.
                    val indexOfFirst =
                        adapter.allData.indexOfFirst { it.icon == R.drawable.ic_play_icon_allmoff || it.icon == R.drawable.ic_play_icon_allmon }
                    adapter.allData.getOrNull(indexOfFirst)?.run {
                        icon = if (mic) R.drawable.ic_play_icon_allmoff else R.drawable.ic_play_icon_allmon
                        title = getString(if (mic) R.string.game_mic_off else R.string.game_mic_on)
                        adapter.updateItem(indexOfFirst)
                    }
                }
            }

            launch {
                // Null loading states are dropped, and repeated equal values are skipped.
                mapNotNull { it.mRoomLoading }.distinctUntilChanged().collect {
                    val indexOfFirst =
                        adapter.allData.indexOfFirst { it.icon == R.drawable.ic_play_icon_allmoff || it.icon == R.drawable.ic_play_icon_allmon }
                    adapter.allData.getOrNull(indexOfFirst)?.run {
                        // The tile's loading flag follows mIsVisible, and its red dot is cleared.
                        this.loading = it.mIsVisible
                        this.showRed = false
                        adapter.updateItem(indexOfFirst)
                    }
                }
            }
        }
    }

    private fun updateItem() {
        adapter.clear()
        createGameRoomItems()
        items.forEach {
            if (it.isShow) adapter.add(it)
        }
    }

    /**
     * The order here fixes the grid order. Hidden tiles are skipped, so a tile's adapter position
     * can differ between roles.
     */
    fun createGameRoomItems() {
        items.clear()
        items.add(
            PlayCenterBean(
                R.drawable.ic_play_icon_setting,
                title = getString(R.string.game_setting), isShow = true, showRed = false
            )
        )
        items.add(
            PlayCenterBean(
                R.drawable.ic_play_icon_rule,
                title = getString(R.string.game_play), isShow = true, showRed = false
            )
        )
        items.add(PlayCenterBean(
            R.drawable.ic_play_icon_score,
            title = getString(R.string.game_no),
            isShow = true,
            showRed = CommonApplication.getInstance().appViewModel.mRedDotFlow.value
        ))
        // Only seeds the mic tile; the micChange collector then replaces its icon and title.
        val mAllMicMute = viewModel.uiStateFlow.value.mAllMicMute
        items.add(
            PlayCenterBean(
                if (mAllMicMute) R.drawable.ic_play_icon_allmoff else R.drawable.ic_play_icon_allmon,
                title = getString(if (mAllMicMute) R.string.game_mic_off else R.string.game_mic_on),
                isShow = viewModel.isOwnerOrVice(),
                isClose = false,
                showRed = false
            )
        )
        items.add(
            PlayCenterBean(
                R.drawable.ic_play_icon_time,
                title = getString(R.string.game_time),
                isShow = viewModel.isOwnerOrVice()
            )
        )
        items.add(
            PlayCenterBean(
                R.drawable.ic_play_icon_close,
                title = getString(R.string.game_string),
                isShow = true
            )
        )
        // The exit tile is hidden only for the owner.
        items.add(
            PlayCenterBean(
                R.drawable.ic_play_icon_dismiss,
                title = getString(R.string.game_exit),
                isShow = !viewModel.isOwner()
            )
        )

    }
}

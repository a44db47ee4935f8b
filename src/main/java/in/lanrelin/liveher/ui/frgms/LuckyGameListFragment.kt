/*
 * Shows a four-column grid of room games whose items come from the activity-scoped RoomViewModel's
 * ui state. Callers pass dismiss and click callbacks through newInstance. A tap closes the host,
 * clears the item's new marker, then sends the dice game to itemClick and every other game to
 * otherClick with a position. Setup waits for onFirstUserVisible, which builds the adapter before
 * collection starts, because collection writes into gameAdapter.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentRoomGameListBinding
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.ui.adapter.RoomGameMenuOtherAdapter
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class LuckyGameListFragment : BaseViewBindingFragment<FragmentRoomGameListBinding>() {

    companion object {
        /**
         * Callbacks live only in fields, so a fragment recreated by the system through its empty
         * constructor keeps the no-op defaults.
         */
        fun newInstance(
            mDismiss: () -> Unit,
            itemClick: (game_type: String, bannerId: String) -> Unit,
            otherClick: (list: List<ActivityIconBean>, position: Int) -> Unit
        ): LuckyGameListFragment {
            val fragment = LuckyGameListFragment()
            fragment.mDismiss = mDismiss
            fragment.itemClick = itemClick
            fragment.otherClick = otherClick
            return fragment
        }
    }

    /**
     * Set in onFirstUserVisible; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gameAdapter: RoomGameMenuOtherAdapter

    private var mDismiss: () -> Unit = {}
    private var itemClick: (game_type: String, bannerId: String) -> Unit = { _, _ -> }
    private var otherClick: (list: List<ActivityIconBean>, position: Int) -> Unit = { _, _ -> }

    private val mViewModel by activityViewModels<RoomViewModel>()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomGameListBinding {
        return FragmentRoomGameListBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onFirstUserVisible() {
        binding.root.run {
            layoutManager = GridLayoutManager(context, 4)
            // The lambda receives a clicked view id; only the settings button opens the lucky
            // number dialog and dismisses the host.
            gameAdapter = RoomGameMenuOtherAdapter(context) {
                if (it == R.id.mImgSetting) {
                    LuckyNumberSettingDialog().show(parentFragmentManager)
                    mDismiss.invoke()
                }
            }
            gameAdapter.setOnItemClickListener { it ->
                mDismiss.invoke()
                // getOrNull turns an out-of-range position into a no-op after the dismiss.
                val activity = gameAdapter.allData.getOrNull(it)
                activity?.run {
                    isNew = 0
                    Rubbish.setGameRedClick(game_type)
                    if (TextUtils.equals(game_type, "luckyDice")) {
                        itemClick.invoke(game_type, bannerId)
                    } else {
                        // Position is counted within the list without the dice game
                        val list = gameAdapter.allData.filter {
                            !TextUtils.equals(
                                it.game_type,
                                "luckyDice"
                            )
                        }
                        // Example: data [A, luckyDice, B] and tapping B gives filtered list [A, B]
                        // and index 1; with duplicate game types the first match wins.
                        var in_index = list.indexOfFirst {
                            game_type == it.game_type
                        }
                        if (in_index != -1) {
                            otherClick.invoke(list, in_index)
                        }

                    }
                }
            }
            adapter = gameAdapter
        }
        // 设置监听
        lifecycleScope.collectUiState()
    }

    fun CoroutineScope.collectUiState() {
        val flow = mViewModel.uiStateFlow
        // Null lists are dropped and an equal list is skipped, so the adapter is rebuilt with
        // clear then addAll only when the list really changes.
        launch { flow.mapNotNull { it.mOtherList }.distinctUntilChanged().collect() { it->
            gameAdapter.clear()
            gameAdapter.addAll(it)

        } }


    }
}

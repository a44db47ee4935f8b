/*
 * A centered dialog lets the user pick a room game from a two-column grid and one of four bet
 * amounts, then reports the pair through onSwitch. It asks the activity-scoped view model for room
 * games in onCreate. collectUiState turns the view model's loading states into hint-view and
 * button changes, and fills the grid when game data arrives, preselecting gType. Choosing a game
 * rewrites the four bet labels from that game's coinFeeList and tries to keep the current bet.
 * changeBtn marks the button "in use" while the selection still equals the starting gType and
 * gCoin.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutCreateGameDialogBinding
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.stat.ListType
import `in`.lanrelin.liveher.ui.adapter.CreateGameItemAdapter
import `in`.lanrelin.liveher.viewmodel.CreateGameViewModel
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * gType and gCoin seed the selection and are the pair changeBtn compares against; show and close
 * run after each show call and after each dismissal.
 */
class RoomSwitchGameDialog(
    val gType: Int,
    private val gCoin: Int,
    val onSwitch: (Int, Int) -> Unit,
    private val show: () -> Unit,
    private val close: () -> Unit,
) :
    YSBindingDialogFragment<LayoutCreateGameDialogBinding>() {

    /*依赖ViewModel*/
    private val viewModel by activityViewModels<CreateGameViewModel>()
    private lateinit var gameAdapter: CreateGameItemAdapter
    /**
     * Stays 0 until game data arrives and updateSelectGame(gType) runs.
     */
    private var selGame = 0
    /**
     * Starts at gCoin, so the first selectBet after the labels are filled tries to keep that bet.
     */
    private var selCoin = gCoin
    /**
     * Recomputed by changeBtn on every selectBet; while true, the button only closes the dialog.
     */
    private var inUse = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result comes back only through the flows collected in collectUiState; the retry
        // action repeats this call.
        viewModel.getRoomGames()
    }

    override fun LayoutCreateGameDialogBinding.init() {
        mHintView.showLoading()
        mGameList.layoutManager = GridLayoutManager(mGameList.context, 2)
        gameAdapter = CreateGameItemAdapter(mGameList.context).apply {
            // getOrNull ignores positions outside the current data.
            setOnItemClickListener { position ->
                allData.getOrNull(position)?.apply {
                    updateSelectGame(gameType)
                }
            }
        }
        mGameList.adapter = gameAdapter
        mTxtTitle.setText(R.string.switch_game)
        mCreate.setText(R.string.next)
        mCreate.setBackgroundResource(R.drawable.bg_solid_primary_r)
        mBet1.setOnClickListenerDebounced {
            selectBet(mTextBet1.text.toString().toInt())
        }
        mBet2.setOnClickListenerDebounced {
            selectBet(mTextBet2.text.toString().toInt())
        }
        mBet3.setOnClickListenerDebounced {
            selectBet(mTextBet3.text.toString().toInt())
        }
        mBet4.setOnClickListenerDebounced {
            selectBet(mTextBet4.text.toString().toInt())
        }
        mCreate.setOnClickListenerDebounced {
            // When the pair equals the starting one, no exposure event is sent and onSwitch is not
            // called; the dialog is dismissed either way.
            if (!inUse) {
                Stat.exposure(
                    2,
                    1200,
                    79,
                    "0-0",
                    map = mapAny {
                        put("game_id", "$selGame")
                        // An empty name is sent if no loaded game has the selected type.
                        put("game_name", gameAdapter.allData.find { it.gameType == selGame }?.name.orEmpty())
                        put("bet", "$selCoin")
                        put("room_id", RoomBizV2.instance.roomID)
                    }
                )
                onSwitch(selGame, selCoin)
            }
            dismiss()
        }
        mHintView.setOnTryAgainClick {
            viewModel.getRoomGames()
        }
    }

    override fun CoroutineScope.collectUiState() {
        val container = viewModel.container
        launch {
            // mapNotNull drops states without loadingState and distinctUntilChanged skips repeats;
            // states for other list types are ignored.
            container.mapNotNull { it.loadingState }.distinctUntilChanged().collect { listViewState ->
                if (listViewState.mListType == ListType.CREATE_GAME) {
                    // 0 clears the hint and the button spinner, 1 shows full loading, 2 shows the
                    // error with retry, 3 shows a spinner on the button; other values change
                    // nothing.
                    when (listViewState.mLoadType) {
                        0 -> {
                            binding.mHintView.showNothing()
                            binding.mCreate.hideLoading()
                        }

                        1 -> {
                            binding.mHintView.showLoading()
                        }

                        2 -> {
                            binding.mHintView.showError()
                        }

                        3 -> {
                            binding.mCreate.showLoading()
                        }
                    }
                }
            }
        }
        launch {
            container.mapNotNull { it.createGameData }.distinctUntilChanged().collect {
                // The list is replaced rather than merged, then gType is reselected, which also
                // refreshes the bet labels and button.
                gameAdapter.clear()
                gameAdapter.addAll(it.gameInfoList)
                updateSelectGame(gType)
            }
        }
    }

    /**
     * If no item has this type, selGame still changes but the bet labels and button state keep
     * their previous values.
     */
    fun updateSelectGame(gameType: Int) {
        selGame = gameType
        gameAdapter.allData.forEach {
            it.selected = it.gameType == gameType
        }
        gameAdapter.notifyDataSetChanged()

        // Only the first selected item supplies the bet list.
        gameAdapter.allData.find { it.selected }
            ?.apply {
                updateSelectBet(coinFeeList)
            }
    }

    private fun changeBtn() {
        // Both values must match. Example: gType 3, gCoin 100, user picks game 3 with bet 200, so
        // inUse is false and the button reads "next".
        inUse = selGame == gType && selCoin == gCoin
        binding.mCreate.apply {
            if (inUse) {
                setText(R.string.in_use)
                setBackgroundResource(R.drawable.bg_solid_f3f6f8_r)
                textView.setTextColor(getIntCol(R.color.color_4E575E))
            } else {
                setText(R.string.next)
                setBackgroundResource(R.drawable.bg_solid_primary_r)
                textView.setTextColor(getIntCol(R.color.white))
            }
        }
    }

    /**
     * Missing fees become 0. Example: coinFeeList [10, 50] gives labels 10, 50, 0, 0. The tags
     * hold the same amounts, but selectBet reads the label text.
     */
    fun updateSelectBet(coinFeeList: List<Int>) {
        binding.apply {
            (coinFeeList.getOrNull(0) ?: 0).apply {
                mTextBet1.text = toString()
                mBet1.tag = this
            }
            (coinFeeList.getOrNull(1) ?: 0).apply {
                mTextBet2.text = toString()
                mBet2.tag = this
            }
            (coinFeeList.getOrNull(2) ?: 0).apply {
                mTextBet3.text = toString()
                mBet3.tag = this
            }
            (coinFeeList.getOrNull(3) ?: 0).apply {
                mTextBet4.text = toString()
                mBet4.tag = this
            }

            // Reapplying the previous bet keeps it when the new game offers the same amount.
            selectBet(selCoin)
        }
    }

    fun selectBet(coin: Int) {
        binding.apply {
            // Branches are tried in order 2, 3, 4; when labels repeat, the earlier one wins.
            // Example: labels 10, 50, 0, 0 and coin 0 select bet 3. Coin 20 matches nothing, so
            // bet 1 is selected and selCoin becomes 10.
            when (coin) {
                mTextBet2.text.toString().toIntOrNull() -> {
                    mBet1.isSelected = false
                    mBet2.isSelected = true
                    mBet3.isSelected = false
                    mBet4.isSelected = false
                    selCoin = mTextBet2.text.toString().toInt()
                }

                mTextBet3.text.toString().toIntOrNull() -> {
                    mBet1.isSelected = false
                    mBet2.isSelected = false
                    mBet3.isSelected = true
                    mBet4.isSelected = false
                    selCoin = mTextBet3.text.toString().toInt()
                }

                mTextBet4.text.toString().toIntOrNull() -> {
                    mBet1.isSelected = false
                    mBet2.isSelected = false
                    mBet3.isSelected = false
                    mBet4.isSelected = true
                    selCoin = mTextBet4.text.toString().toInt()
                }

                // any other value falls back to the first bet
                else -> {
                    mBet1.isSelected = true
                    mBet2.isSelected = false
                    mBet3.isSelected = false
                    mBet4.isSelected = false
                    selCoin = mTextBet1.text.toString().toInt()
                }
            }
            // Run after every bet change so the button always reflects the current pair.
            changeBtn()
        }
    }

    override fun getDialogStyle() = R.style.dialog_center_animation

    override fun onCreateViewBinding(): LayoutCreateGameDialogBinding =
        LayoutCreateGameDialogBinding.inflate(LayoutInflater.from(requireContext()))

    override fun show(manager: FragmentManager) {
        super.show(manager)
        // Both show overloads notify the caller after the base class has handled the show request.
        show.invoke()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        show.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one right after onSwitch.
        close()
    }
}

/*
 * Shows a bottom sheet of seat actions whose rows are shown or hidden by the constructor flags,
 * and reports the chosen action to the caller as an integer code. Each action row dismisses the
 * dialog and then calls click with its code: 1 for txtTakeTheMic, 2 for txtLockTheMic, 3 for
 * txtLeaveTheMic, 4 for txtOpenCard and 5 for txtLeaveTheMute. In game rooms, opening the sheet
 * and tapping the take row each send an exposure event carrying gameType, gameName and the current
 * room ID.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ClickUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogMicOptBinding
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class MicOptDialog(
    private val activity: AppCompatActivity,
    private val isLocked: Boolean = false,
    private val isLuckedVis: Boolean = false,
    private val isTakeMic: Boolean = false,
    private val isOpenCard: Boolean = false,
    private val isLeaveMic: Boolean = false,
    private val isMuteMiced: Boolean = false,
    private val isMuteMicVis: Boolean = false,
    val gameName: String = "",
    val gameType: Int = 0,
    private val gameRoom: Boolean = false,
    private val click: (Int) -> Unit
) : YSBindingDialog<DialogMicOptBinding>(activity) {

    /**
     * The game room's form of the sheet: gameOn offers to take a free seat, isFree is the user's
     * own seat (leave it, open the card), hasRadio offers the mute row, isMuted picks its label,
     * canLock shows the lock row, offering to lock (and, on a free seat, the mute row), useNew sends the game
     * room's exposure events.
     */
    constructor(
        activity: AppCompatActivity,
        isFree: Boolean = false,
        hasRadio: Boolean = false,
        gameOn: Boolean = false,
        isMuted: Boolean = false,
        canLock: Boolean = false,
        gameName: String = "",
        gameType: Int = 0,
        useNew: Boolean = false,
        onMicOptCallback: (Int) -> Unit
    ) : this(
        activity,
        isLocked = canLock,
        isLuckedVis = canLock,
        isTakeMic = gameOn,
        isOpenCard = isFree,
        isLeaveMic = isFree,
        isMuteMiced = isMuted,
        isMuteMicVis = hasRadio || (gameOn && canLock),
        gameName = gameName,
        gameType = gameType,
        gameRoom = useNew,
        click = onMicOptCallback
    )

    override fun onCreateViewBinding(): DialogMicOptBinding {
        return DialogMicOptBinding.inflate(layoutInflater)
    }

    override fun DialogMicOptBinding.init() {
        if (gameRoom) {
            Stat.exposure(
                1, 100002, 16, "0-0",
                params = mapAny {
                    put("game_id", gameType)
                    put("game_name", gameName)
                    put("room_id", RoomBizV2.instance.roomID)
                }
            )
        }
        binding.run {
            // These lines set labels only; the visibility flags below decide whether the rows
            // show, so isLocked and isMuteMiced change text but not presence.
            txtLockTheMic.setText(if (isLocked) R.string.lock_my_seat else R.string.unlock_my_seat)
            txtLeaveTheMute.setText(if (isMuteMiced) R.string.close_voice else R.string.open_voice)

            txtLockTheMic.isVisible = isLuckedVis
            txtLeaveTheMic.isVisible = isLeaveMic
            txtOpenCard.isVisible = isOpenCard
            txtTakeTheMic.isVisible = isTakeMic
            txtLeaveTheMute.isVisible = isMuteMicVis
            // applyGlobalDebouncing shares one debounce window across views, so rapid taps on
            // different rows cannot fire two actions.
            ClickUtils.applyGlobalDebouncing(txtCancel) {
                dismiss()
            }

            ClickUtils.applyGlobalDebouncing(txtTakeTheMic) {
                if (gameRoom) {
                    Stat.exposure(
                        2, 1121, 16, "0-0",
                        params = mapAny {
                            put("game_id", gameType)
                            put("game_name", gameName)
                            put("room_id", RoomBizV2.instance.roomID)
                        }
                    )
                }
                // Every action calls dismiss before click, so the callback always runs after this
                // sheet has been asked to close.
                dismiss()
                click(1)
            }
            ClickUtils.applyGlobalDebouncing(txtLockTheMic) {
                dismiss()
                click(2)
            }
            ClickUtils.applyGlobalDebouncing(txtLeaveTheMic) {
                dismiss()
                click(3)
            }
            ClickUtils.applyGlobalDebouncing(txtOpenCard) {
                dismiss()
                click(4)
            }
            ClickUtils.applyGlobalDebouncing(txtLeaveTheMute) {
                dismiss()
                click(5)
            }
        }

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}

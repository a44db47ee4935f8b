/*
 * The room's PK while the room screen lives. A room PK (2114) or mic PK (2122) push of this room
 * shows the PK bar above the seats: each side with its score, the time left (counted down each
 * second) or the winner at the end; a PK switched off (2054, opt 2) hides it. After creating a PK
 * (PKCheckEvent) its creator is offered the rooms (room PK) or friends (mic PK) to invite, as is a
 * tap on the bar's invite while the PK waits. A PK accepted from an invitation (JoinPKEvent) or challenged on the PK square
 * (PksquareBean), both posted sticky before the room is entered, is joined once the room is.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brarimex.room_pk.model.GameConfig
import com.brarimex.room_pk.model.JoinPKEvent
import com.brarimex.room_pk.model.PKCheckEvent
import com.brarimex.room_pk.model.PksquareBean
import com.brarimex.room_pk.presenter.JoinPKPresenter
import com.brarimex.room_pk.ui.dialog.InviteFriendDailog
import com.brarimex.room_pk.ui.dialog.InviteRoomDailog
import com.qualebex.proto.BrarimexProtoRoom.OptPkMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicPKMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKMessage
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomPkBarBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomPkController(private val activity: RoomGame2Activity) : DefaultLifecycleObserver {

    private val config: GameConfig = RoomPkGameConfig(activity)

    private var bar: LayoutRoomPkBarBinding? = null

    /** the pid of the PK that I created here while it waits for a challenger, else "" */
    private var waitingPid = ""

    /** whether that PK is a mic PK (friends are invited) rather than a room PK (rooms are) */
    private var waitingMic = false

    /** set by PKCheckEvent until the waiting PK is known */
    private var inviteWhenWaiting = false

    private var secondsLeft = 0L

    private val inviteDialog by lazy { InviteRoomDailog(activity) }

    private val friendDialog by lazy { InviteFriendDailog(activity) }

    private val countDown = object : Runnable {
        override fun run() {
            val binding = bar ?: return
            if (secondsLeft <= 0) return
            secondsLeft--
            binding.txtPkTime.text = "%02d:%02d".format(secondsLeft / 60, secondsLeft % 60)
            binding.root.postDelayed(this, 1000)
        }
    }

    init {
        activity.lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        bar?.root?.removeCallbacks(countDown)
        if (waitingPid.isNotEmpty() || inviteWhenWaiting) {
            inviteDialog.destory()
            friendDialog.destory()
        }
    }

    /** Joins the PK the user chose before entering this room (called once the room is joined). */
    fun onRoomJoined() {
        EventBus.getDefault().removeStickyEvent(JoinPKEvent::class.java)?.let { join(it.pid) }
        EventBus.getDefault().removeStickyEvent(PksquareBean::class.java)?.let { join(it.pid) }
    }

    private fun join(pid: String) {
        JoinPKPresenter.joinRoomPK(pid, object : SimpleCallback<String, String>() {
            override fun onSucceed(data: String) {
                if (data.isNotEmpty() && data != config.getRoomId()) LoginManager.getInstance().goRoom(activity, data)
            }

            override fun onError(e: String) {
                toastShort(e)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PKCheckEvent) {
        inviteWhenWaiting = true
        showInvite()
    }

    /** A PK created from the PK screen is told to the room (instruction 700 or 718). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(im: `in`.lanrelin.liveher.model.RoomIM) = activity.sendRoomMsg(im)

    private fun showInvite() {
        if (!inviteWhenWaiting || waitingPid.isEmpty()) return
        inviteWhenWaiting = false
        if (waitingMic) friendDialog.show(config.getRoomId(), waitingPid) else inviteDialog.show(config.getRoomId(), waitingPid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: RoomRoomPKMessage) {
        val roomId = config.getRoomId()
        if (data.creatorRoomId != roomId && data.challengerRoomId != roomId) return
        val owner = data.creatorRoomId == roomId && RoomBizV2.instance.isOwner
        waitingPid = if (data.status == 0 && owner) data.pid else ""
        waitingMic = false
        show(
            data.creatorInfo.name, data.creatorNum, data.challengerInfo.name, data.challengerNum,
            data.status, data.leftTime, data.winnerInfo.name
        )
        showInvite()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: RoomMicPKMessage) {
        if (data.roomId != config.getRoomId()) return
        waitingPid = if (data.status == 0 && data.creatorUid == config.getMyUid()) data.pid else ""
        waitingMic = true
        show(
            data.redInfo.name, data.redGiftNum, data.blueInfo.name, data.blueGiftNum,
            data.status, data.leftTime.toLong(), data.winnerInfo.name
        )
        showInvite()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: OptPkMessage) {
        if (data.opt == 2) bar?.root?.visibility = View.GONE
    }

    private fun show(red: String, redScore: Int, blue: String, blueScore: Int, status: Int, left: Long, winner: String) {
        val binding = bar ?: LayoutRoomPkBarBinding.inflate(activity.layoutInflater).also { binding ->
            bar = binding
            binding.txtPkInvite.visibility = View.GONE
            binding.txtPkInvite.setOnClickListenerDebounced {
                inviteWhenWaiting = true
                showInvite()
            }
            activity.findViewById<FrameLayout>(R.id.framePkBar).addView(binding.root)
        }
        binding.root.visibility = View.VISIBLE
        binding.txtPkInvite.visibility = if (waitingPid.isEmpty()) View.GONE else View.VISIBLE
        binding.txtPkRed.text = activity.getString(R.string.room_pk_side, red, redScore)
        binding.txtPkBlue.text =
            if (status == 0) activity.getString(R.string.room_pk_waiting) else activity.getString(R.string.room_pk_side, blue, blueScore)
        binding.root.removeCallbacks(countDown)
        secondsLeft = left
        binding.txtPkTime.text = when {
            status >= 2 && winner.isEmpty() -> activity.getString(R.string.room_pk_draw)
            status >= 2 -> activity.getString(R.string.room_pk_winner, winner)
            else -> "%02d:%02d".format(left / 60, left % 60)
        }
        if (status == 1) binding.root.postDelayed(countDown, 1000)
    }
}

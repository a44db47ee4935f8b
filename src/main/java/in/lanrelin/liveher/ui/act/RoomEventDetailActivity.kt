/*
 * The details of one room event ("eventId"; "source" says which screen opened it): cover, name,
 * type, time, the room and the description. Its button enters the room while the event is live,
 * and otherwise subscribes to it or cancels the subscription; the event can also be shared with
 * friends. The owner of the event's room can delete it (the lists then drop it: EventDeleteEvent).
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRoomEventDetailBinding
import `in`.lanrelin.liveher.event.EventDeleteEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.moments.ui.RoomShareFriendsActivity
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.viewmodel.RoomEventDetailViewModel
import `in`.lanrelin.liveher.ui.viewmodel.RoomEventDetailViewModel.SingleEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Asks its view model for the event, subscription, sharing and deletion, and reacts in
 * collectEvents to the single events the view model sends back. detail holds the last event shown;
 * every button does nothing until it is set.
 */
class RoomEventDetailActivity : BaseViewBindingActivity<ActivityRoomEventDetailBinding>() {

    /**
     * eventId has to be set on it before getDetail is called.
     */
    private val viewModel: RoomEventDetailViewModel by viewModels()
    /**
     * Null until the first DetailResponse; ShowError uses this to decide whether the error view
     * covers the screen.
     */
    private var detail: EventData? = null

    override fun onCreateViewBinding(): ActivityRoomEventDetailBinding =
        ActivityRoomEventDetailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // Callers pass the id as a string or as a number.
        viewModel.eventId = intent.extras?.get("eventId")?.toString().orEmpty()
        binding.relativeToolbarRoot.title.setText(R.string.room_event)
        binding.mHintView.setOnTryAgainClick { load() }
        binding.mActionTv.setOnClickListenerDebounced { onAction() }
        binding.mShareTv.setOnClickListenerDebounced {
            detail?.let { viewModel.share(it.toEventShareBean()) }
        }
        binding.mDeleteTv.setOnClickListenerDebounced {
            // The view model takes the id as a string.
            detail?.let { viewModel.delete(it.eventId.toString()) }
        }
        binding.mRoomLayout.setOnClickListenerDebounced {
            detail?.let { LoginManager.getInstance().goRoom(this@RoomEventDetailActivity, it.roomId) }
        }
        // Started before load() so the collector is already running when the detail is requested.
        collectEvents()
        // Counts the opening with action 1 and the caller's source, 0 when the extra is absent.
        Count.getInstance().onEventV2(
            "room_event_client",
            mapOf("room_event_client_action" to 1, "room_event_client_source" to intent.getIntExtra("source", 0))
        )
        load()
    }

    private fun load() {
        // Used both for the first load and for try again.
        binding.mHintView.showLoading()
        viewModel.getDetail()
    }

    /** Live: enter the room. Otherwise subscribe (opt 0) or cancel the subscription (opt 1). */
    private fun onAction() {
        val data = detail ?: return
        // Status 1 is the live state, the same case show labels as join.
        if (data.status == 1) {
            LoginManager.getInstance().goRoom(this, data.roomId)
        } else {
            // The result comes back as SubResponse, or ShowSubEventError, in collectEvents.
            viewModel.subEvent(data.isSubscribed, this, true)
        }
    }

    private fun collectEvents() {
        // Tied to the activity's lifecycle, so collection stops when the screen is destroyed.
        lifecycleScope.launch {
            viewModel.singleEventFlow.collect { event ->
                when (event) {
                    is SingleEvent.DetailResponse -> show(event.response.data)
                    is SingleEvent.SubResponse -> {
                        detail?.let {
                            // opt 0 was a subscribe, so isSubscribed becomes 1; opt 1 was a
                            // cancel, so 0. show then redraws the button text.
                            it.isSubscribed = if (event.result.opt == 0) 1 else 0
                            show(it)
                        }
                    }
                    is SingleEvent.ShareResponse -> startActivity(
                        Intent(this@RoomEventDetailActivity, RoomShareFriendsActivity::class.java)
                            .putExtra("shareBean", event.bean)
                    )
                    is SingleEvent.ShowError -> {
                        // The error view covers the screen only before any detail is shown; after
                        // that the toast alone reports it.
                        if (detail == null) binding.mHintView.showError()
                        toastShort(event.msg)
                    }
                    is SingleEvent.ShowSubEventError -> toastShort(event.msg)
                    is SingleEvent.DeleteResponse -> {
                        // Posts the id this screen was opened with, so lists holding the event can
                        // drop it, then closes.
                        EventBus.getDefault().post(EventDeleteEvent(viewModel.eventId))
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun show(data: EventData) {
        detail = data
        binding.mHintView.showNothing()
        // The content stays hidden until the first detail arrives.
        binding.mContentView.visibility = View.VISIBLE
        binding.mCoverIv.loadImage(data.eventCoverUrl, this)
        binding.mNameTv.text = data.name
        binding.mTypeTv.text = data.typeName
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Times come in seconds and are turned into milliseconds: 1,700,000,000 becomes
        // 1,700,000,000,000.
        binding.mTimeTv.text = format.format(Date(data.startTime * 1000L)) + " - " + format.format(Date(data.endTime * 1000L))
        binding.mRoomHeadIv.loadImage(data.roomHead, this)
        binding.mRoomNameTv.text = data.roomName
        binding.mDescTv.text = data.description
        // Delete shows only when the event's room is the viewer's own room.
        binding.mDeleteTv.isVisible = data.roomId == RoomBizV2.instance.myRoomId
        binding.mActionTv.setText(
            when {
                // Checked first, so a live event shows join even when the user subscribed to it.
                data.status == 1 -> R.string.events_join
                data.isSubscribed == 1 -> R.string.events_unsub
                else -> R.string.events_sub
            }
        )
    }
}

/*
 * Shows or hides the in-room entry for each in-room value and, when a room id is present, attaches
 * a debounced tap that posts two sticky EventBus events and then opens that room. Sticky events
 * stay held by the bus, so they are already available when the room screen starts after goRoom.
 */
package `in`.lanrelin.liveher.ui.act

import android.text.TextUtils
import android.view.View

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.event.ImHereEvent
import `in`.lanrelin.liveher.event.RoomSourceEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

class InRoomCollector(
    private val binding: ActivityPersonalInfo2Binding,
    private val activity: PersonalInfoActivity
) : FlowCollector<PersonalViewModel.InRoom> {
    override suspend fun emit(value: PersonalViewModel.InRoom) {
        val inRoom = value
        // A null or empty room id hides the entry and attaches nothing; a listener set by an
        // earlier emission stays on the hidden view.
        if (TextUtils.isEmpty(inRoom.roomId)) {
            binding.viewInRoom.visibility = View.GONE
        } else {
            binding.viewInRoom.visibility = View.VISIBLE
            // The listener captures this emission's inRoom, so a later room id replaces the target
            // of the tap.
            binding.viewInRoom.setOnClickListenerDebounced {
                EventBus.getDefault().postSticky(ImHereEvent(activity.viewModel.aid(), inRoom.roomId))
                EventBus.getDefault().postSticky(RoomSourceEvent("800-0"))
                LoginManager.getInstance().goRoom(activity, inRoom.roomId, 99999)
            }
        }
    }
}

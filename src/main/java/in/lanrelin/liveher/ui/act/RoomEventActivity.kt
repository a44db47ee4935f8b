/*
 * Creates an event for a room ("roomId"): its name, description, start time and length in hours.
 * The start is picked with a date and then a time dialog and must lie in the future. Once the
 * server has the event the screen closes and the user's events list refreshes.
 */
package `in`.lanrelin.liveher.ui.act

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRoomEventBinding
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Holds the chosen start and length between the dialogs and create(); nothing is sent until create
 * finds a name and a start.
 */
class RoomEventActivity : BaseViewBindingActivity<ActivityRoomEventBinding>() {

    /**
     * Parsed only as a plain BaseResponse; just success or error is used.
     */
    private val request = OKGoRequest(BaseParser(BaseResponse::class.java))
    /**
     * Empty when the extra is missing, and sent as it is.
     */
    private var roomId = ""
    /** The chosen start in milliseconds; 0 until picked. */
    private var startMillis = 0L
    /**
     * Whole hours from 1 to MAX_HOURS, 1 until the user picks.
     */
    private var durationHours = 1

    override fun onCreateViewBinding(): ActivityRoomEventBinding = ActivityRoomEventBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        roomId = intent.getStringExtra("roomId") ?: ""
        binding.relativeToolbarRoot.title.setText(R.string.room_event)
        // Shows the default length before any choice.
        showDuration()
        binding.mStartTimeTv.setOnClickListenerDebounced { pickStart() }
        binding.mDurationTv.setOnClickListenerDebounced {
            // The dialog's item index maps straight into this list: tapping the third item sets 3
            // hours.
            val hours = (1..MAX_HOURS).toList()
            AlertDialog.Builder(this@RoomEventActivity)
                .setItems(hours.map { getString(R.string.room_event_duration, it) }.toTypedArray()) { _, which ->
                    durationHours = hours[which]
                    showDuration()
                }.show()
        }
        binding.mCreateTv.setOnClickListenerDebounced { create() }
    }

    private fun showDuration() {
        binding.mDurationTv.text = getString(R.string.room_event_duration, durationHours)
    }

    private fun pickStart() {
        val now = Calendar.getInstance()
        // The time dialog opens from the date dialog's callback, so a start is stored only after
        // both are chosen and the combined moment lies after now.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }
                // A past time is dropped without a message: startMillis and the shown text keep
                // their previous values.
                if (chosen.timeInMillis <= System.currentTimeMillis()) return@TimePickerDialog
                startMillis = chosen.timeInMillis
                binding.mStartTimeTv.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(chosen.time)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            // One second before now, so today stays selectable while earlier days are not.
            datePicker.minDate = now.timeInMillis - 1000
        }.show()
    }

    private fun create() {
        val name = binding.mNameEt.text.toString().trim()
        // A startMillis of 0 means no start was picked.
        if (name.isEmpty() || startMillis == 0L) {
            toastShort(R.string.room_event_incomplete)
            return
        }
        // Blocks a second submit while the request runs; re-enabled only on error, since success
        // closes the screen.
        binding.mCreateTv.isEnabled = false
        // The server gets seconds: 1,700,000,000,000 ms becomes 1,700,000,000, and with 3 hours
        // endTime is that plus 10,800.
        val start = startMillis / 1000
        request.post3(CREATE_EVENT, toJson {
            put("roomId", roomId)
            put("name", name)
            put("desc", binding.mDescEt.text.toString().trim())
            put("startTime", start)
            // 3600L keeps the product a Long.
            put("endTime", start + durationHours * 3600L)
        }, success = {
            toastShort(R.string.room_event_created)
            // The user's own events list (RoomEventMineSubFragment) refreshes on this name.
            EventBus.getDefault().post(RefreshListEvent("EventMineListCreateFragment"))
            setResult(RESULT_OK)
            finish()
        }, error = {
            binding.mCreateTv.isEnabled = true
            toastShort(it)
        })
    }

    companion object {
        private const val MAX_HOURS = 4
        /**
         * A getter, so BASEURL_V2 is read on each use rather than once.
         */
        private val CREATE_EVENT: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/room_event/create"
    }
}

/*
 * Puts subscribed room events into the phone's calendar and takes them out again. Subscribing
 * first tells the user why the calendar is used; on confirming, the calendar permission is asked
 * for and the event is written with a reminder 15 minutes before it starts. Unsubscribing
 * deletes the events with the room event's name.
 */
package `in`.lanrelin.liveher.room_activity.controller

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.room_activity.ipc.RoomEventIPCImpl
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel
import java.util.TimeZone

/**
 * Holds no state of its own; each call checks the permissions again and reads or writes the
 * calendar provider through the given context's ContentResolver.
 */
object RoomEventCalendarController {

    private const val TAG = "RoomEventCalendarController"
    private const val REMIND_MINUTES = 15

    /**
     * When both calendar permissions are already granted, the event is written at once without any
     * dialog; otherwise the write waits for the user's OK and for the grant passed back through
     * RoomEventIPCImpl, and Cancel writes nothing.
     */
    fun showTipAuthorityDialog(context: Context, event: RoomEventModel) {
        if (hasPermission(context)) {
            addSubCalendar(context, event)
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.social_room_event_calendar_tip)
            .setNegativeButton(R.string.social_cancel, null)
            .setPositiveButton(R.string.social_ok) { _, _ ->
                RoomEventIPCImpl.requestCalendarPermission(context) {
                    // Runs only when RoomEventIPCImpl.mRoomEventIPC is set and calls granted;
                    // addSubCalendar does not check the permission again.
                    addSubCalendar(context, event)
                }
            }
            .show()
    }

    fun removeSubCalendar(context: Context, name: String) {
        // An empty name returns early, so the title match below never targets events whose title
        // is empty.
        if (!hasPermission(context) || name.isEmpty()) return
        try {
            // Matches by title alone, so every event titled exactly name is deleted, whichever
            // calendar holds it; rows is how many were removed.
            val rows = context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events.TITLE} = ?",
                arrayOf(name)
            )
            Log.d(TAG, "removeSubCalendar", "$name: $rows")
        } catch (e: Exception) {
            Log.e(TAG, "removeSubCalendar", e.toString())
        }
    }

    private fun hasPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    private fun addSubCalendar(context: Context, event: RoomEventModel) {
        try {
            // Uses the first calendar row the provider returns; with no calendar on the device,
            // the method returns and writes nothing.
            val calendarId = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID),
                null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
            // The start time is kept in seconds and the provider takes ms, so 1700000000 becomes
            // 1700000000000; the duration is in hours, so duration 2 adds 7200000 ms and duration
            // 0 still adds one hour.
            val start = event.startTimeDisplayModel.time * 1000
            // An event shorter than an hour still takes one hour in the calendar.
            val end = start + maxOf(event.duration, 1L) * 60 * 60 * 1000
            // A null URI means no event row was made, so no reminder is added either.
            val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, event.name)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }) ?: return
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                // The new event's id is the URI's last segment, so a URI ending in /events/42
                // gives 42.
                put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
                // The alert fires REMIND_MINUTES (15) before DTSTART.
                put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
        } catch (e: Exception) {
            // Any failure, such as a missing permission or a last segment that is not a number, is
            // only logged, and the user is not told.
            Log.e(TAG, "addSubCalendar", e.toString())
        }
    }
}

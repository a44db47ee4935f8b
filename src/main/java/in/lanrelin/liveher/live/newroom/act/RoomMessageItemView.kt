/*
 * Supplies a fixed system-message row for the room message adapter. Each call inflates the system
 * layout with no parent, and binding does nothing, so the row shows only static content.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.adapter.RoomMessageAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomMessageItemView(private val adapter: RoomMessageAdapter) : RecyclerArrayAdapter.ItemView {
    override fun onCreateView(parent: ViewGroup): View {
        return View.inflate(adapter.context, R.layout.adapter_room_message_system, null)
    }

    override fun onBindView(msgAdapter: View) {
    }
}

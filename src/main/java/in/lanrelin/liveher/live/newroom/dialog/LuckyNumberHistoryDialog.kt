/*
 * The lucky numbers drawn in the room, newest first; a time row heads each day.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.databinding.DialogLuckyNumberHistoryBinding
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.adapter.LuckyNumberRealHolder
import `in`.lanrelin.liveher.live.newroom.adapter.LuckyNumberTimeHolder
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LuckyNumItem
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import java.text.SimpleDateFormat
import java.util.Locale

class LuckyNumberHistoryDialog : YSBindingDialogFragment<DialogLuckyNumberHistoryBinding>() {

    /**
     * data defaults to an empty list, so a response without it yields no rows and shows the empty
     * text.
     */
    class LuckyNumRecordResponse : BaseResponse() {
        var data: List<LuckyNumItem> = emptyList()
    }

    /**
     * The same format groups the rows by day and is handed to LuckyNumberTimeHolder to draw the
     * day rows.
     */
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreateViewBinding() = DialogLuckyNumberHistoryBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogLuckyNumberHistoryBinding.init() {
        imgClose.setOnClickListener { dismissAllowingStateLoss() }
        val adapter = object : RecyclerArrayAdapter<LuckyNumItem>(requireContext()) {
            // a day row carries no uid
            override fun getViewType(position: Int): Int = if (getItem(position)?.uid == null) TYPE_DAY else TYPE_NUMBER

            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                if (viewType == TYPE_DAY) LuckyNumberTimeHolder(parent, dayFormat) else LuckyNumberRealHolder(parent, requireContext())
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = adapter
        // Asks for the current room's records; on success the rows are rebuilt, and on failure
        // only the empty text is shown.
        OKGoRequest(BaseParser(LuckyNumRecordResponse::class.java)).post3(HttpUrls.LUCKY_NUM_RECORD, toJson {
            put("roomId", RoomBizV2.instance.roomID)
        }, { response ->
            if (!checkBindingValid()) return@post3
            val rows = ArrayList<LuckyNumItem>()
            var lastDay = ""
            // ctime is in seconds and is multiplied by 1000 for the formatter. Sorting newest
            // first keeps each day's items together, so one header per day is enough: two items on
            // one day and one on the day before give header, item, item, header, item.
            response.data.sortedByDescending { it.ctime }.forEach { item ->
                val day = dayFormat.format(item.ctime * 1000)
                if (day != lastDay) {
                    // A header row has no uid, so it gets the day view type. Its ctime is already
                    // in milliseconds, unlike the items, which keep seconds.
                    rows.add(LuckyNumItem(uid = null, ctime = item.ctime * 1000))
                    lastDay = day
                }
                rows.add(item)
            }
            // Clearing first replaces any earlier rows instead of appending to them.
            adapter.clear()
            adapter.addAll(rows)
            txtEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }, {
            // On failure the empty text shows over whatever rows the list already has, and only if
            // the dialog's views are still valid.
            if (checkBindingValid()) txtEmpty.visibility = View.VISIBLE
        })
    }

    companion object {
        private const val TYPE_NUMBER = 0
        private const val TYPE_DAY = 1
    }
}

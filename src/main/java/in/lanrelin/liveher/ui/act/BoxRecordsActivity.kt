/*
 * The claims of one box, opened from the box result with the extras box_id and box_type (0
 * diamond box, 1 gift box): one row per user who claimed a share, with BoxRecordsHolder for a
 * diamond box and BoxGiftRecordsHolder for a gift box.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.luckybox.databinding.ActivityBoxRecordsBinding
import `in`.lanrelin.liveher.model.response.BoxRecordsResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.holder.BoxGiftRecordsHolder
import `in`.lanrelin.liveher.ui.holder.BoxRecordsHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Init wires the back button, builds an adapter whose row holder depends on boxType, and calls
 * fetch once. Fetch posts box_id to the URL that boxType selects and replaces the adapter's rows
 * with the response. boxType and url are getters that read the intent on every access, so the
 * adapter, the request and the cancel in onDestroy all work from the same extras. The screen has
 * no paging or refresh, so the list loads once for each creation of the activity.
 */
class BoxRecordsActivity : BaseViewBindingActivity<ActivityBoxRecordsBinding>() {

    /**
     * One request object with a BoxRecordsResponse parser is reused for the fetch.
     */
    private val request: BaseNetRequest<BoxRecordsResponse> = OKGoRequest(BaseParser(BoxRecordsResponse::class.java))

    /**
     * A missing extra reads as 0, a diamond box; any non-zero value is treated as a gift box.
     */
    private val boxType: Int
        get() = intent.getIntExtra("box_type", 0)

    /**
     * Diamond boxes and gift boxes keep their claims under different URLs.
     */
    private val url: String
        get() = if (boxType == 0) HttpUrls.GET_BOX_RECORDS_LIST else HttpUrls.GET_GIFT_BOX_RECORD

    /**
     * Assigned in init before fetch runs; fetch's success callback relies on it already being set.
     */
    private lateinit var adapter: RecyclerArrayAdapter<BoxRecordsResponse.BoxRecordsBean>

    override fun onCreateViewBinding(): ActivityBoxRecordsBinding {
        return ActivityBoxRecordsBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.imgBoxRecordsBack.setOnClickListenerDebounced { finish() }
        adapter = object : RecyclerArrayAdapter<BoxRecordsResponse.BoxRecordsBean>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                // boxType cannot change during a screen's life, so every row of one screen gets
                // the same holder type.
                return if (boxType == 0) BoxRecordsHolder(parent) else BoxGiftRecordsHolder(parent)
            }
        }
        binding.rvBoxRecords.layoutManager = LinearLayoutManager(this)
        binding.rvBoxRecords.adapter = adapter
        fetch()
    }

    private fun fetch() {
        binding.pgbBoxRecords.visibility = View.VISIBLE
        // The spinner shows before the post, and each callback, success or failure, hides it
        // again.
        request.post3(url, toJson { put("box_id", intent.getStringExtra("box_id") ?: "") }, { response ->
            binding.pgbBoxRecords.visibility = View.GONE
            // Clear before addAll so that a repeated fetch replaces the rows instead of appending
            // a second copy.
            adapter.clear()
            adapter.addAll(response.data)
        }, { msg ->
            binding.pgbBoxRecords.visibility = View.GONE
            msg.toastShort()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any OkGo request tagged with the same url string, so that a late callback does
        // not reach views of a destroyed screen.
        com.lzy.okgo.OkGo.getInstance().cancelTag(url)
    }
}

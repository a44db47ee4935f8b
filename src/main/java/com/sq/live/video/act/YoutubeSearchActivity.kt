/*
 * Videos found for a search word typed in the room's video list (extra "key"); the list can be
 * searched again here. Picking a video posts it on the EventBus for the room and closes the
 * screen; extra "role" tells whether the user may change the room's video.
 */
package com.sq.live.video.act

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.sq.live.video.adapter.VideoListAdapter
import com.sq.live.video.databinding.ActivityYoutubeSearchBinding
import com.sq.live.video.model.VideoListResponse
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class YoutubeSearchActivity : BaseViewBindingActivity<ActivityYoutubeSearchBinding>() {

    private lateinit var adapter: VideoListAdapter
    private val request = OKGoRequest<VideoListResponse>(BaseParser(VideoListResponse::class.java))

    override fun onCreateViewBinding(): ActivityYoutubeSearchBinding =
        ActivityYoutubeSearchBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        val role = intent.getBooleanExtra("role", false)
        binding.imgBack.setOnClickListener { finish() }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = VideoListAdapter(this)
        adapter.setOnItemClickListener { position ->
            adapter.getItem(position)?.let {
                if (role) EventBus.getDefault().post(it)
                finish()
            }
        }
        binding.rvList.adapter = adapter
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.edtSearch.text.isNotEmpty()) {
                KeyboardUtils.hideSoftInput(binding.edtSearch)
                search(binding.edtSearch.text.toString())
            }
            true
        }
        val key = intent.getStringExtra("key") ?: ""
        binding.edtSearch.setText(key)
        if (key.isNotEmpty()) search(key)
    }

    private fun search(key: String) {
        request.post2(HttpUrls.ROOM_VIDEO_LIST, toJson { put("keyword", key) }, DataListener { result ->
            adapter.clear()
            adapter.addAll(result.data.videoList)
            binding.txtEmpty.visibility = if (result.data.videoList.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }, ErrorListener { msg, _, _ -> ToastUtil.showShortToast(msg) })
    }
}

/*
 * The voice room's background music icon and its watch-together video. The music icon follows
 * ShowMusicIconEvent in the activity icons (1 removes it, else it shows whether music plays). The
 * video view (roomVideoView) shows in a room in video mode and plays the room's video (the state's
 * mShowVideo); its change button opens the video list, and a video picked there, in the search or
 * in a suggestion (Video on the EventBus) becomes the room's video when a manager picks it, and is
 * suggested to the managers otherwise. A manager's end button ends the room's video. Leaving the
 * screen closes its music player dialog.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sq.live.video.dialog.RoomVideoListDialog
import com.sq.live.video.model.Video
import com.sq.live.video.model.VideoResponse
import com.sq.live.video.widget.YSVideoView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.ShowMusicIconEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.listeners.YSVideoListener
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomMusicVideo(private val activity: RoomGame2Activity) : DefaultLifecycleObserver, YSVideoListener {

    private val request = OKGoRequest<BaseResponse>(BaseParser(BaseResponse::class.java))

    private val manager: Boolean
        get() = RoomBizV2.instance.isOwnerOrViceOrAdmin

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        val view = activity.binding.root.findViewById<YSVideoView>(R.id.roomVideoView)
        view.roomId = { RoomBizV2.instance.roomID }
        view.role = { manager }
        view.setOnYSVideoListener(this)
        activity.lifecycleScope.launch {
            activity.viewModel.uiStateFlow.map { it.roomJoinComplete }.distinctUntilChanged().collect {
                if (it != null && it.code == 0) {
                    view.initPlayerUiController()
                    view.setMyRole(manager)
                    view.visibility = if (RoomBizV2.instance.isLiveRoom) View.VISIBLE else View.GONE
                    RoomBizV2.instance.fetchRoomVideo()
                }
            }
        }
        activity.lifecycleScope.launch {
            activity.viewModel.uiStateFlow.map { it.mShowVideo }.distinctUntilChanged().drop(1).collect { video ->
                view.loadVideo(video)
                // in video mode the player stays, empty, when the room's video ends
                if (video == null && RoomBizV2.instance.isLiveRoom) view.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        // the music player dialog belongs to this screen; the music plays on
        RoomMusicUtil.getInstance().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowMusicIconEvent) {
        val adapter = activity.activityIconAdapter
        val index = adapter.allData.indexOfFirst { it is RoomMusicIconBean }
        if (event.type == 1) {
            if (index != -1) adapter.remove(index)
        } else if (index == -1) {
            adapter.add(RoomMusicIconBean(LivePresenter.instance.isMusicPlaying()))
        } else {
            (adapter.allData[index] as RoomMusicIconBean).isPlaying = LivePresenter.instance.isMusicPlaying()
            adapter.notifyItemChanged(index)
        }
    }

    /** A video picked for the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(video: Video) {
        send(if (manager) HttpUrls.ROOM_VIDEO_SWITCH else HttpUrls.ROOM_VIDEO_SUGGEST, video.videoId)
    }

    private fun send(url: String, videoId: String) {
        request.post2(url, toJson {
            put("roomId", RoomBizV2.instance.roomID)
            put("videoId", videoId)
        }, DataListener { response ->
            if (response.code != 0) toastShort(response.msg)
        }, ErrorListener { msg, _, _ -> toastShort(msg) })
    }

    override fun onChange() {
        RoomVideoListDialog(activity) { manager }.show()
    }

    override fun onEndClick(vid: String) {
        if (manager) send(HttpUrls.ROOM_VIDEO_SWITCH, "")
    }

    override fun fetchVideo(result: VideoResponse) {}
    override fun onStateChange(vid: String, state: Int) {}
    override fun onReport(vid: String, time: Float, isPlaying: Boolean) {}
    override fun onOrientation(isLand: Boolean) {}
    override fun onPauseClick(vid: String, time: Float) {}
    override fun onPlayClick(vid: String, time: Float) {}
    override fun onSeekTo(vid: String, time: Float, isPlaying: Boolean) {}
}

/*
 * Attaches a started stream to its seat view in the mic layout, looked up by stream id; nothing
 * happens if no view matches.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.FlowCollector

class StreamStartCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomStreamStart> {
    override suspend fun emit(value: RoomViewModel.RoomStreamStart) {
        Log.d(activity.tag, "mRoomStreamStart", "mRoomStreamStart change:$value")
        activity.binding.layoutRoomViewMic.getViewLiveByAid(value.streamId)?.let { view ->
            if (value.mStreamType == 1) {
                LivePresenter.instance.setPublishingPreview(view.textureView)
                view.openVideo(RoomBizV2.instance.isEnableCamera())
                view.setLiveQuality(if (RoomBizV2.instance.isEnableCamera()) 1.0 else 0.0)
            } else if (value.mStreamType == 2) {
                LivePresenter.instance.setPlayingPreview(value.streamId, view.textureView)
            }
        }
        activity.binding.layoutRoomViewMic.getTextureView(value.streamId)?.let {
            Log.d(activity.tag, "mRoomStreamStart", "id:${value.streamId}, mStreamType:${value.mStreamType}")
        }
    }
}

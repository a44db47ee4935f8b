/*
 * Follows the same permission flow as the switched variant but calls switchCamera(false): on grant
 * the camera is enabled, video opened and mic mode set; on denial a settings dialog asks for
 * camera permission.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.PermissionCallback

class OpenCamPlainCallback(private val view: BaseLiveView?, private val activity: RoomBase2Activity) : PermissionCallback{
    override fun onSucceed() {

        RoomBizV2.instance.switchCamera(false)
        RoomBizV2.instance.enableCamera(true)
        // Skipped when view is null, leaving only the engine and view model updated.
        view?.openVideo(true)
        activity.viewModel.switchMicMode(true)
    }

    override fun onFailed() {
        AndPermission.defaultSettingDialog(
            activity, 300).setMessage(R.string.please_open_camera_permission).show()
    }
}

/*
 * Handles the result of a camera permission request: on grant the camera is switched with true and
 * enabled, then video and mic mode follow; on denial a settings dialog asks for camera permission.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.PermissionCallback

class OpenCamSwitchedCallback(private val view: BaseLiveView?, private val activity: RoomBase2Activity) : PermissionCallback{
    override fun onSucceed() {

        RoomBizV2.instance.switchCamera(true)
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

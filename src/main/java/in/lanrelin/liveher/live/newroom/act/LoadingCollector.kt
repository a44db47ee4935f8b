/*
 * Shows or hides one of three loading indicators as RoomLoading values arrive: type 1 is a
 * cancellable dialog, type 2 the online-user dialog's own loading state, and type 3 a loading
 * group in the layout. The dialog is built once, kept on the activity and reused, while
 * activity.reqTag holds the tag of the request it currently covers.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import com.lzy.okgo.OkGo
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.RoomLoading
import `in`.lanrelin.liveher.utils.OssManager
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomLoading> {
    override suspend fun emit(loading: RoomLoading) {
        if (loading.mIsVisible) {
            when (loading.mLoadType) {
                1 -> {
                    // Set before showing, because the cancel listener reads reqTag only when it
                    // fires and so cancels the most recent request.
                    activity.reqTag = loading.mLoadUrl
                    if (activity.loading == null) {
                        activity.loading = LoadingDialog(activity, activity.getString(2131887189))
                        // Cancelable, so a back press dismisses the dialog and triggers the
                        // cancellation below.
                        activity.loading?.setCancelable(true)
                        // cancelling the dialog cancels the request it was shown for
                        activity.loading?.setOnCancelListener {
                            Log.d(activity.tag, "setOnCancelListener", "onCancel req_tag = " + activity.reqTag)
                            if (activity.reqTag == HttpUrls.UPLOAD_PIC) {
                                activity.viewModel.cancelUpload(OssManager.UploadType.ROOM_MSG_PICTURE)
                            }
                            activity.viewModel.cancelRequest(activity.reqTag)
                            OkGo.getInstance().cancelTag(activity.reqTag)
                        }
                    }
                    activity.loading?.show()
                }
                2 -> {
                    activity.onlineUserDialog?.loading()
                }
                3 -> {
                    activity.binding.loadingGroup.visibility = View.VISIBLE
                }
            }
        } else {
            // Types 2 and 3 have no matching hide case here except type 3, so a hidden type 2
            // state changes nothing.
            when (loading.mLoadType) {
                1 -> {
                    // This dismiss does not run the cancel listener, so the stored tag keeps
                    // running.
                    activity.loading?.dismiss()
                }
                3 -> {
                    activity.binding.loadingGroup.visibility = View.GONE
                }
            }
        }
    }
}

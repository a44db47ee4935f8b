/*
 * Clears the turntable's loading state on every result. Only a non-null result then refreshes the
 * selected user's info.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.expansion.unbindLoading
import `in`.lanrelin.liveher.model.TruthResult
import `in`.lanrelin.liveher.widget.TurntableView

internal class TruthResultHandler(
    private val view: TurntableView,
    private val activity: RoomGame2Activity,
) : (TruthResult?) -> Unit {

    override fun invoke(result: TruthResult?) {
        view.unbindLoading()
        if (result != null) {
            activity.initSelectUserInfo()
        }
    }
}

/*
 * Boolean callback that ignores its argument and asks JoinPKPresenter to join the PK by the
 * initiate info's pid, answering through an activity-bound callback.
 */
package `in`.lanrelin.liveher

import com.brarimex.room_pk.presenter.JoinPKPresenter
import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo

internal class MainActivityOnEventPkJoin(
    val bean: PkInitiateInfo,
    val activity: MainActivity
) : (Boolean) -> Unit{
    override fun invoke(value: Boolean) {
        JoinPKPresenter.joinRoomPK(bean.pid, MainActivityOnEventPkJoinCallback(activity))
    }
}

/*
 * Passes the chain's subscription to the activity's addDispose, so the activity holds it with its
 * others.
 */
package `in`.lanrelin.liveher.live.newroom.act

import io.reactivex.disposables.Disposable

internal class LuckyWheelEndAnimDispose(
    private val activity: RoomGame2Activity,
):(Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        activity.addDispose(disposable)
    }
}

/*
 * Callback that finishes the activity, whatever Boolean result it receives.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomBase2ActivityFinishOnResult(private val activity: RoomBase2Activity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.finish()
    }
}

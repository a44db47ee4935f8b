/*
 * No-argument callback that simply finishes the given activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomBase2ActivityFinish(private val activity: RoomBase2Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

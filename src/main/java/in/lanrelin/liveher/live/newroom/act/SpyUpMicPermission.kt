/*
 * Ignores the result flag and always calls upMicWithPermissions with 10.
 */
package `in`.lanrelin.liveher.live.newroom.act

/**
 * 检查麦克风权限，然后上麦
 */
internal class SpyUpMicPermission(private val activity: RoomGame2Activity): (Boolean) -> Unit{
    override fun invoke(result: Boolean) {
        activity.upMicWithPermissions(10)
    }
}

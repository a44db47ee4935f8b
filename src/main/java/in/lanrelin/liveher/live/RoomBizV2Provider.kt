/*
 * Supplies a brand new RoomBizV2 instance on every call.
 */
package `in`.lanrelin.liveher.live

internal object RoomBizV2Provider : () -> RoomBizV2 {

    override fun invoke(): RoomBizV2 {
        return RoomBizV2()
    }
}

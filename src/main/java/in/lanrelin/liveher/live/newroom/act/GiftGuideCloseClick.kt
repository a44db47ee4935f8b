/*
 * Closing the gift guide removes its view from the additional layout, then opens the gift panel
 * with the argument -111.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View

import `in`.lanrelin.liveher.databinding.ViewRoomGiftGuideSendBinding

class GiftGuideCloseClick(private val activity: RoomBase2Activity,private val binding:ViewRoomGiftGuideSendBinding):(View)->Unit {

    override fun invoke(v: View) {
        activity.binding.mAdditionalLayout.removeView(binding.root)
        activity.showGiftPanel(-111)
    }
}

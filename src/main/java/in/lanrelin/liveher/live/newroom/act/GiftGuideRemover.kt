/*
 * Suspends for three seconds, then removes the gift guide view from the additional layout, so it
 * must run inside a coroutine.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.databinding.ViewRoomGiftGuideSendBinding

import kotlinx.coroutines.delay

class GiftGuideRemover(private val activity: RoomBase2Activity,
                       private val binding: ViewRoomGiftGuideSendBinding) {

    suspend fun run(){
        delay(3000)
        activity.binding.mAdditionalLayout.removeView(binding.root)
    }
}

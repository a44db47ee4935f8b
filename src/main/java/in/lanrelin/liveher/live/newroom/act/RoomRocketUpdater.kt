/*
 * Shows the rocket dialog for a rocket response, then publishes the response's energy rate and
 * level as the view model's new rocket state.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.dialog.RoomRocketV2Dialog
import `in`.lanrelin.liveher.model.live.RocketInfoV2
import `in`.lanrelin.liveher.model.live.RoomRocketResponseV2

class RoomRocketUpdater(private val response:RoomRocketResponseV2,
                        private val activity: RoomBase2Activity) {
    fun run(){
        RoomRocketV2Dialog.newInstance(response.data)
            .show(activity.supportFragmentManager)
        val v = activity.viewModel.mRocketV2Flow
        // Retry until the new rocket state replaces the current one atomically
        do {
            // The value is reread on each pass, so a failed compareAndSet retries against whatever
            // another writer stored.
            val old = v.value
        }while (!v.compareAndSet(old, RocketInfoV2(response.data.nowEnergyRate,response.data.nowRocketLevel)))
    }
}

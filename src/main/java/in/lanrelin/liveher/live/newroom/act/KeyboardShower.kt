/*
 * Opens the chat input and clears it, adding an @-mention span for the given user when one is
 * supplied.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.RoomUserBean

import kotlinx.coroutines.delay

class KeyboardShower(private val bean: RoomUserBean?,
                     private val activity: RoomBase2Activity) {
    suspend fun run(){
        // With a user the call waits 200 ms first; with null it does not wait.
        delay(bean?.let { 200L }?:0L)
        activity.bottomFunBinding.viewRoomBottomInput.performClick()
        val binding = activity.binding.includeInputView
        binding.etChat.setText("")
        bean?.let { binding.etChat.addATSpan(it.name_v2, bean.aid) }
    }
}

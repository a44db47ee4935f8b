/*
 * Opens the friend picker after a 300 ms pause and waits for its result.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent

import `in`.lanrelin.liveher.moments.ui.MomentsFriendsActivity

import kotlinx.coroutines.delay

suspend fun PersonalInfoActivity.launchAtPicker(index: Int) = run {
    delay(300)
    val intent = Intent(this, MomentsFriendsActivity::class.java)
    // Sends 10 minus atMaskSize as the limit, so 3 already taken leaves 7.
    intent.putExtra("size", 10 - binding.etChat.atMaskSize)
    intent.putExtra("AT_INDEX", index)
    startActivityForResult(intent, 796)
}

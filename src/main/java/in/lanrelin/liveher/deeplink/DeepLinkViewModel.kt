/*
 * Holds a link that opened the app until the home screen is ready to follow it.
 */
package `in`.lanrelin.liveher.deeplink

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkViewModel : ViewModel() {

    var mDeepLinkFlow: MutableStateFlow<DeepLinkJumpEvent?>? = MutableStateFlow(null)

    /**
     * Keeps the link of an opening intent; links without a target are ignored.
     */
    fun post(uri: Uri?) {
        val event = DeepLinkJumpEvent.from(uri)
        if (!event.isEmpty()) mDeepLinkFlow?.value = event
    }
}

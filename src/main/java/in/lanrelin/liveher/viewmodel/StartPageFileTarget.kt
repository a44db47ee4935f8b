/*
 * Receives the splash picture that saveStartPage fetches as a file. Glide keeps the file in its
 * disk cache, so the splash can show at the next start without waiting for the network.
 */
package `in`.lanrelin.liveher.viewmodel

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class StartPageFileTarget : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        Log.d(TAG, "splash cached: ${resource.absolutePath}")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Log.d(TAG, "splash download failed")
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    companion object {
        private const val TAG = "StartPageFileTarget"
    }
}

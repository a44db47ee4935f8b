/*
 * A Glide target that receives a loaded file and plays it through the shared RecordManager, using
 * the file's local path.
 */
package `in`.lanrelin.liveher.ui.fragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import `in`.lanrelin.liveher.play.record.RecordManager
import java.io.File

internal class ChatFragmentFileTarget: CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        RecordManager.getInstance().playUrl(resource.path, true, true)
    }

    /**
     * Clearing the load needs no action, because the path has already been handed to the player.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}

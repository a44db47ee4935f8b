/*
 * Plays the vote's end video in the dialog's animation view, after delayTime ms when given. The
 * view shows while the video plays and hides when it ends or fails.
 */
package `in`.lanrelin.liveher.dialog

import android.view.View
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import `in`.lanrelin.liveher.expansion.loadFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoteDialogPlayAnimBlock(
    private val delayTime: Long,
    private val dialog: VoteDialog,
    private val animView: AnimView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative delayTime plays at once; cancelling the scope during the wait ends
        // the block before anything is loaded.
        if (delayTime > 0) delay(delayTime)
        // This is checked after the wait because the dialog may have closed during it; a detached
        // dialog gets no animation.
        if (!dialog.isAdded) return
        loadFile(VOTE_VIDEO, dialog.mContext, {
            animView.visibility = View.VISIBLE
            animView.setAnimListener(object : IAnimListener {
                override fun onVideoStart() {}
                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
                override fun onVideoComplete() {
                    // The hide goes through the passed scope on Main; if that scope is already
                    // cancelled, the view stays visible.
                    scope.launch(Dispatchers.Main) { animView.visibility = View.GONE }
                }
                override fun onVideoDestroy() {}
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    // A failure hides the view the same way a finished video does.
                    scope.launch(Dispatchers.Main) { animView.visibility = View.GONE }
                }
            })
            // this is the lambda's receiver, the file that loadFile delivers.
            animView.startPlay(this)
        })
    }

    private companion object {
        /**
         * The end video's address, handed to loadFile.
         */
        const val VOTE_VIDEO = "https://cdn3.example/op/vote_video.mp4"
    }
}

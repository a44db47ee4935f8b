/*
 * Plays one video from the intent's "url" in a looping player, and finishes at once when the URL
 * is empty. A state listener keeps the loading indicator and the play overlay in step with the
 * player. Tapping the video pauses it and tapping the overlay resumes it. Lifecycle callbacks
 * pause, resume and release the player.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.databinding.ActivityVideoPreviewBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.ScreenUtils

import xyz.doikki.videoplayer.player.BaseVideoView

class VideoPreviewActivity : BaseViewBindingActivity<ActivityVideoPreviewBinding>() {
    override fun onCreateViewBinding() = ActivityVideoPreviewBinding.inflate(layoutInflater)

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val url: String? = intent.getStringExtra("url")
        // isEmpty covers both a missing extra and an empty string, and nothing is set up before
        // finish.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        binding.apply {
            mPlayerClose.setMargin(null,
                ScreenUtils.getStatusBarHeight(mPlayerClose.context).plus(6.dp), null, null)
            mPlayerClose.setOnClickListenerDebounced { onBackPressed() }
            mPlayerController.visibility = View.GONE

            mVideoView.setUrl(url)
            mVideoView.setScreenScaleType(BaseVideoView.SCREEN_SCALE_DEFAULT)
            mVideoView.setLooping(true)
            mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        BaseVideoView.STATE_PREPARING -> {
                            loadingGroup.visibility = View.VISIBLE
                        }
                        BaseVideoView.STATE_IDLE -> {
                            loadingGroup.visibility = View.GONE
                        }
                        // Only a pause shows the play overlay; playing and other states fall to
                        // the else branch, which hides both the overlay and the loader.
                        BaseVideoView.STATE_PAUSED -> {
                            mPlayerController.visibility = View.VISIBLE
                        }
                        BaseVideoView.STATE_BUFFERING -> {
                            loadingGroup.visibility = View.VISIBLE
                        }
                        else -> {
                            mPlayerController.visibility = View.GONE
                            loadingGroup.visibility = View.GONE
                        }
                    }
                }
            })
            // Playback starts straight away, so the overlay hidden above stays hidden until the
            // first pause.
            mVideoView.start()

            mPlayerController.setOnClickListenerDebounced {
                mVideoView.start()
            }
            mVideoView.setOnClickListenerDebounced {
                mVideoView.pause()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.mVideoView.resume()
    }

    override fun onDestroy() {
        binding.mVideoView.release()
        super.onDestroy()
    }
}

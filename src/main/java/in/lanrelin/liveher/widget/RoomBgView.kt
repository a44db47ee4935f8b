/*
 * Shows a room background in one of three forms: a looping MP4, a remote image or the built-in
 * default picture. setRoomBg picks the form from the string, and each loader first hides or stops
 * the other child view, so only mMp4Bg or mImgBg is showing at a time. Detaching from the window
 * stops the player and clears the image.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.blankj.utilcode.util.ViewUtils
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomBgViewBinding
import `in`.lanrelin.liveher.expansion.loadFile
import `in`.lanrelin.liveher.expansion.loadImage

class RoomBgView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var binding: LayoutRoomBgViewBinding

    init {
        val root = View.inflate(context, R.layout.layout_room_bg_view, this)
        binding = LayoutRoomBgViewBinding.bind(root)
        binding.mMp4Bg.apply {
            // The player repeats Int.MAX_VALUE times and uses center crop to fill the view.
            setLoop(Int.MAX_VALUE)
            setScaleType(ScaleType.CENTER_CROP)
        }
    }

    private var lastBg = ""

    /** The room background shown (the property form of setRoomBg). */
    var roomBg: String
        get() = lastBg
        @JvmName("assignRoomBg")
        set(value) = setRoomBg(value)
    fun setRoomBg(str: String) {
        if (lastBg == str) return
        lastBg = str
        if (str.isNotEmpty()) {
            // The check is case-sensitive, so a URL ending in "MP4" goes down the image path.
            if (str.endsWith("mp4")) {
                loadMp4(binding, str)
            } else {
                loadImage(binding, str)
            }
        } else {
            loadDefault(binding)
        }
    }

    /**
     * The file comes through loadFile. On success, playback starts 500ms later on the UI thread.
     * On failure, the player is hidden and the default drawable is loaded into mImgBg.
     */
    private fun loadMp4(binding: LayoutRoomBgViewBinding, url: String) {
        clearImg(binding)
        binding.mMp4Bg.isVisible = true
        binding.mMp4Bg.stopPlay()
        loadFile(url, context,
            {
                val file = this
                ViewUtils.runOnUiThreadDelayed({
                    if (lastBg == url) binding.mMp4Bg.startPlay(file)
                }, 500L)
            },
            {
                cancelMp4(binding)
                binding.mImgBg.isVisible = true
                binding.mImgBg.loadImage(R.drawable.live_background_image_v, context)
            }
        )
    }

    /**
     * The default drawable is shown while the URL loads, and the result fades in over 1500ms.
     */
    private fun loadImage(binding: LayoutRoomBgViewBinding, url: String) {
        cancelMp4(binding)
        binding.mImgBg.isVisible = true
        Glide.with(context).asDrawable()
            .load(url)
            .placeholder(R.drawable.live_background_image_v)
            .transition(DrawableTransitionOptions.withCrossFade(1500))
            .into(binding.mImgBg)
    }

    private fun loadDefault(binding: LayoutRoomBgViewBinding) {
        cancelMp4(this.binding)
        clearImg(this.binding)
        binding.mImgBg.isVisible = true
        Glide.with(context).asDrawable()
            .load(R.drawable.live_background_image_v)
            .transition(DrawableTransitionOptions.withCrossFade(1500))
            .into(binding.mImgBg)
    }

    /**
     * Stopping here keeps the player from running after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelMp4(binding)
        clearImg(binding)
        lastBg = ""
    }

    private fun clearImg(binding: LayoutRoomBgViewBinding) {
        with(binding) {
            mImgBg.apply {
                setImageResource(0)
                isVisible = false
            }
        }
    }

    /**
     * The listener is cleared before stopping, and only while the player is running. The player is
     * hidden either way.
     */
    private fun cancelMp4(binding: LayoutRoomBgViewBinding) {
        binding.mMp4Bg.apply {
            if (isRunning()) {
                setAnimListener(null)
                stopPlay()
            }
            isVisible = false
        }
    }
}

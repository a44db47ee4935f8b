/*
 * Drives one microphone seat in a game room, showing the occupant's avatar, mic frame, voice
 * ripple, game badge and mute state, plus queued emoji animations and text bubbles. Callers fill
 * the seat through the setters and empty it with clearMic; the seat counts as free whenever its
 * stream ID is empty. Emoji animations and text bubbles each use a list and a busy flag, so only
 * one of each plays at a time, and the end of one starts the next. The mute icon combines this
 * seat's UserMuteMicBean with the shared muteSoundList in YSGameViewModelExt, matched on aid.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomGameMicItemBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.toOval
import `in`.lanrelin.liveher.expansion.toTopRoundRect
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.ui.state.UserMuteMicBean
import `in`.lanrelin.liveher.utils.Rubbish
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * There is no one-argument constructor, so the view is built from XML or with explicit attributes.
 */
class GameMicView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    lateinit var binding: LayoutRoomGameMicItemBinding
    private var mMicFrameUrl: String? = null
    var isYourself = false
    private var mStreamID: String = ""
    var head: String = ""
        private set
    var aid: String = ""
    var gameRunning = 0
    var index = 0
    
    /**
     * Holds the last frame URL, set only in the second callback passed to loadImage; repeat calls
     * with that URL are skipped.
     */
    private var last_mic_url = ""

    init {
        initViews(context)
        val context = context
        // The queues are cleared on destroy only when the context is itself a LifecycleOwner;
        // otherwise no observer is added.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    isShowEmoji = false
                    emojis.clear()
                    isShowEmojiText = false
                    emojisText.clear()
                }
            })
        }
        // Lets child views such as the emoji and frame draw outside this view's bounds.
        clipChildren = false
    }

    fun initViews(context: Context) {
        // Passing this as the root attaches the inflated layout to this view, and the binding is
        // taken from that attached layout.
        binding= LayoutRoomGameMicItemBinding.bind(View.inflate(context, R.layout.layout_room_game_mic_item,this))
        binding.viewLiveWave.loadImage(R.drawable.ic_mic_champy, context)
    }

    fun getFreeMicIcon() = R.drawable.ic_mic_free2

    fun getHeadView(): View {
        return binding.viewLiveHead
    }

    var mLastRippleUrl = ""
    fun setRippleUrl(mRippleUrl: String) {
        // An empty URL also resets mLastRippleUrl, so setting the same URL again later reloads it.
        if (mRippleUrl.isNullOrEmpty()) {
            mLastRippleUrl = ""
            binding.viewLiveWave.setImageResource(0)
            binding.viewLiveWave.visibility = View.GONE
        } else {
            if (TextUtils.equals(mLastRippleUrl, mRippleUrl)) {
                return
            }
            // Shows the local drawable first, then replaces it with the remote image, which is
            // loaded without the memory cache.
            binding.viewLiveWave.loadImage(R.drawable.ic_mic_champy, context)
            binding.viewLiveWave.loadImage(mRippleUrl, context,
                    {
                        skipMemoryCache(true)
                    },
                    {
                        mLastRippleUrl = mRippleUrl

                    })
        }
    }

    fun setMicFrame(url: String) {
        this.mMicFrameUrl = url
        Log.d("BaseLiveView", "setMicFrame", "url:$url")
        // Clearing last_mic_url here means that turning effects back on, or setting the same URL
        // again, forces a fresh load.
        if (url.isNullOrEmpty() || !Rubbish.isMicEffectsOn()) {
            last_mic_url = ""
            binding.imgMicFrame.setImageResource(0)
            binding.imgMicFrame.visibility = View.GONE
        } else {
            if (TextUtils.equals(last_mic_url, url)) {
                return
            }
            binding.imgMicFrame.visibility = View.VISIBLE
            // SVGA frames are not shown by this view
            if (url.endsWith(".svga")) {
                binding.imgMicFrame.visibility = View.GONE
                return
            }
            binding.imgMicFrame.loadImage(url, context,
                    {
                        // Applies FitCenter to animated WebP frames as well as to static images.
                        optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
                        centerInside()
                    },
                    {
                        last_mic_url = url
                    })
        }
    }

    fun getMicFrameUrl(): String {
        // Requires an earlier setMicFrame call; before that the field is null and the !! throws
        // NullPointerException.
        return mMicFrameUrl!!
    }

    fun loadHeader(h: String) {
        // Skips reloading the same avatar; clearMic resets head to an empty string, so the same
        // URL loads again after a clear.
        if (this.head == h) {
            return
        }
        this.head = h
        binding.viewLiveHead.loadImage(
            head, context,
            {
                circleCrop()
                placeholder(R.drawable.ic_default_head)
            }
        )
    }

    fun setStreamID(sid: String) {
        mStreamID = sid
    }

    fun getStreamID(): String {
        return mStreamID
    }

    fun clearMic() {
        // Uses the setters so that the cached frame and ripple URLs are reset as well;
        // userMuteMicBean is left unchanged.
        setMicFrame("")
        setRippleUrl("")
        binding.viewLiveHeadDefault.setImageResource(getFreeMicIcon())
        binding.viewLiveHead.setImageResource(0)
        binding.viewLiveWave.isVisible = false
        head = ""
        mStreamID = ""
        aid = ""
        isYourself = false
        setGameStatus(0)
    }

    fun setSoundLevel(soundLevel: Float) {
        // The threshold is 1, so a level of 0.5 hides the wave and a level of 1.0 shows it.
        if (soundLevel >= 1) {
            binding.viewLiveWave.isVisible = true
        } else {
            binding.viewLiveWave.isVisible = false
        }
    }

    fun setGameStatus(s: Int) {
        gameRunning = s
        // Only status 1 shows the badge; any other value hides it.
        binding.viewLiveGame.isVisible = gameRunning == 1
    }

    fun isFree(): Boolean {
        return mStreamID.isNullOrEmpty()
    }

    private var isShowEmoji = false
    private val emojis = mutableListOf<Emoji>()
    fun setEmoji(mEmoji: Emoji?) {
        // A null emoji is ignored; otherwise it is queued, and playback starts only if nothing is
        // currently playing.
        mEmoji?.let {
            emojis.add(it)
            showEmoji()
        }
    }

    private fun showEmoji() {
        // If two emojis arrive together, the first plays and the second waits until the completion
        // callback clears the flag.
        if (isShowEmoji) return
        emojis.getOrNull(0)?.let {
            emoji ->
            isShowEmoji = true
            emojis.remove(emoji)
            // The cycle count is forced up to at least 1, so a count of 0 or below still plays
            // once.
            binding.viewLiveEmoji.loadWebp(emoji.icon_file, context, emoji.cycles.coerceAtLeast(1),
                    {}, {
                // Posting to the view runs the hide and the next start on the UI thread after the
                // loader's callback has returned.
                binding.viewLiveEmoji.post {
                    binding.viewLiveEmoji.visibility = View.GONE
                    // Playback finished: show the next queued emoji
                    isShowEmoji = false
                    showEmoji()
                }

            })
        }
    }


    private var isShowEmojiText = false
    private val emojisText = mutableListOf<Emoji>()
    fun setEmojiText(mEmoji: Emoji?) {
        mEmoji?.let {
            emojisText.add(it)
            showEmojiText()
        }
    }

    fun showEmojiText() {
        if (isShowEmojiText) return
        emojisText.getOrNull(0)?.let {
            emoji ->
            isShowEmojiText = true
            emojisText.remove(emoji)
            binding.mTextEmojiTv.movementMethod = ScrollingMovementMethod()
            binding.mTextEmojiTv.text = emoji.name
            binding.mTextEmojiTv.toTopRoundRect(8.getDp())
            binding.mTextEmojiLayout.isVisible = true
            // Each bubble stays up for 3000 ms. If the root has no ViewTreeLifecycleOwner, nothing
            // is launched, the flag stays true, and later texts are only queued.
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(3000)
                binding.mTextEmojiLayout.visibility = View.GONE
                isShowEmojiText = false
                showEmojiText()
            }

        }
    }

    var userMuteMicBean: UserMuteMicBean? = null

    fun setMuteSound() {
        showMute()
    }

    fun setMuteMic(bean: UserMuteMicBean) {
        this.userMuteMicBean = bean
        showMute()
    }

    fun showMute() {
        // The sound-mute state comes from the shared view model's list and is matched on this
        // seat's aid.
        val isMuteSound = YSGameViewModelExt.liveViewModels.flowValue.muteSoundList.contains(aid)
        binding.mMicMuteIv.isVisible = userMuteMicBean?.muteMic ?: false || isMuteSound
        if (userMuteMicBean?.muteMic ?: false || isMuteSound) {
            binding.mMicMuteIv.toOval()
            binding.viewLiveHeadDefault.isVisible = false
            // A mic mute from the bean takes priority. A sound mute shows the mute icon on the
            // local user's own seat and the blue microphone icon on everyone else's seat.
            if (userMuteMicBean?.muteMic?:false) {
                binding.mMicMuteIv.setImageResource(R.drawable.ic_mic_mute)
            } else if (isMuteSound) {
                if (aid == CommonApplication.getInstance().myUid) {
                    binding.mMicMuteIv.setImageResource(R.drawable.ic_mic_mute)
                } else {
                    binding.mMicMuteIv.setImageResource(R.drawable.ic_microphone_blue)
                }
            } else {
                binding.mMicMuteIv.visibility = View.GONE
                binding.viewLiveHeadDefault.isVisible = true
            }
            // The semi-transparent black background is used only when the seat has an aid.
            binding.mMicMuteIv.setBackgroundColor(if (aid.length > 0) 0x80000000L.getColor() else 0)

        } else {
            binding.viewLiveHeadDefault.isVisible = true
        }
    }

    /**
     * Reflects only the bean's mic mute, not the shared sound-mute list.
     */
    fun isMute() = userMuteMicBean?.muteMic ?: false
}

/*
 * Renders one live-room seat in the large theme layout, showing the occupant's avatar, mic frame,
 * voice wave, role icon, camera toggle and a video view supplied by LivePresenter. initViews
 * inflates the layout, fills the BaseLiveView fields and attaches the video view to video_frame.
 * setMicMode resizes the header, wave, emoji and mic-frame views by screen-width fractions chosen
 * per mode, then reloads their images so the Glide decode sizes match. setFree resets the seat and
 * hides the view, and setheader shows it again. Header and video clicks build a RoomUserBean from
 * the seat's current fields and pass it to the listener registered through setHeadListenerV2.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.OpenCamEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.SimpleClickListener
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

class ThemeBigLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {

    var iv_mic_mute: ImageView? = null

    var img_header_bg: ImageView? = null
    var txtLiveVideoTips: TextView? = null

    var name_shadow: View? = null

    /**
     * Both flags are reset to false by setFree.
     */
    var mIsPublishView = false
    var mIsPlayView = false

    var viewRoot: View? = null

    /**
     * Starts at 0 so the first setMicMode call with 1, 2 or 3 is never skipped by its same-mode
     * check; until then the size helpers use their else branch.
     */
    var mode = 0
    var imgCam: ImageView? = null

    override fun getTextureView(): View? {
        return mTextureView
    }

    /**
     * Created only once, by createVideoView; setLiveQuality and setFree toggle its visibility
     * instead of removing it.
     */
    var mTextureView: View? = null

    var tips: Group? = null

    /**
     * clipChildren is false so children such as the mic frame, which is wider than the header, can
     * draw past this view's bounds. video_frame must be looked up before createVideoView runs,
     * because that method dereferences it with !!.
     */
    override fun initViews(context: Context) {
        clipChildren = false
        val root = View.inflate(context, R.layout.item_live_seat_theme_big, this)
        mWaveView = root.findViewById<ImageView>(R.id.waveView)
        mVoiceChangerWave = root.findViewById<ImageView>(R.id.img_voice_changer)
        emojiImg = root.findViewById<ImageView>(R.id.emoji_image)
        iv_mic_mute = root.findViewById(R.id.iv_mic_mute)
        img_mic_frame = root.findViewById<ImageView>(R.id.img_mic_frame)
        img_seat_header = root.findViewById<ImageView>(R.id.img_seat_header)
        img_header_bg = root.findViewById<ImageView>(R.id.img_header_bg)
        txt_live_name = root.findViewById<TextView>(R.id.txt_live_name)
        groupLoading = root.findViewById<Group>(R.id.group_load)
        mImgRoomMuteMic = root.findViewById<ImageView>(R.id.img_mic_mute)
        txtLiveVideoTips = root.findViewById<TextView>(R.id.txt_live_video_tips)
        imgCam = root.findViewById(R.id.img_cam)
        name_shadow = root.findViewById(R.id.name_shadow)
        video_frame = root.findViewById(R.id.video_frame)
        tips = root.findViewById(R.id.tips)
        viewRoot = root
        createVideoView(context)
        // Clicking the name forwards to the header, so both trigger the listener that
        // setHeadListenerV2 installs on img_seat_header.
        txt_live_name.setOnClickListener {
            img_seat_header?.performClick()
        }

        // A camera tap hides the tips, stores through Rubbish that they should not show again, and
        // posts OpenCamEvent for whatever subscribes to it on the default EventBus.
        imgCam?.setOnClickListenerDebounced {
            showTips(false)
            Rubbish.setLiveVideoTipsShow(false)
            EventBus.getDefault().post(OpenCamEvent())
        }
    }

    override fun setYourself(isYou: Boolean) {
        super.setYourself(isYou)
        // The camera icon is shown only on the seat of the local user.
        imgCam?.visibility = if (isYou) VISIBLE else GONE
    }

    /**
     * Making the whole view visible undoes the GONE set by setFree. head is stored so setMicMode
     * can reload the avatar later at a new size. The decode size follows the current mode; while
     * mode is 0, the else branch applies (0.17 of screen width).
     */
    override fun setheader(url: String) {
        visibility = VISIBLE
        this.head = url
        Glide.with(getContext()).load(url).circleCrop()
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .override(getHeadWith(mode))
            .transition(DrawableTransitionOptions.withCrossFade(500)).into(img_seat_header!!)
        img_seat_header?.visibility = View.VISIBLE
        img_header_bg?.visibility = View.VISIBLE
    }

    /**
     * A URL equal to last_mic_url is skipped, so repeated calls do not reload the image. An empty
     * URL, or mic effects turned off, clears last_mic_url and the image; for example, "a.webp",
     * then "", then "a.webp" loads the image twice. URLs ending in .svga only hide this ImageView.
     */
    @SuppressLint("CheckResult")
    override fun setMicFrame(micFrame: String) {
        img_mic_frame?.let {
            if (!TextUtils.isEmpty(micFrame) && Rubbish.isMicEffectsOn()) {
                if (!TextUtils.equals(last_mic_url, micFrame)) {
                    last_mic_url = micFrame
                    it.visibility = VISIBLE

                    if (last_mic_url.endsWith(".svga")) {
                        it.visibility = GONE
                    } else {
                        it.loadImage(last_mic_url, it.context) {
                            override(getMicFrameWith(mode))
                            // optionalTransform applies FitCenter to animated WebP frames as well.
                            // Skipping the memory cache makes each mode's override size decode
                            // afresh instead of reusing a bitmap decoded at another size.
                            optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(
                                FitCenter()
                            ))
                            skipMemoryCache(true)
                        }
                    }
                }
            } else {
                last_mic_url = ""
                it.setImageResource(0)
                it.visibility = GONE
            }
        }
    }

    /**
     * Reloads the stored frame at the current mode's size without the equality check in
     * setMicFrame. When the URL is empty or effects are off, the view is left as it is.
     */
    fun refreshMic() {
        if (!TextUtils.isEmpty(last_mic_url) && Rubbish.isMicEffectsOn()) {
            img_mic_frame.visibility = VISIBLE
            if (last_mic_url.endsWith(".svga")) {
                img_mic_frame.visibility = GONE
            } else {
                img_mic_frame.loadImage(last_mic_url, context) {
                    override(getMicFrameWith(mode))
                    optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(
                        FitCenter()
                    ))
                    skipMemoryCache(true)
                }
            }
        }
    }

    /**
     * The ripple is loaded only while the voice changer is off, with ic_room_voice shown if
     * loading fails, and it is sized like the mic frame.
     */
    fun refreshWave() {
        if (!TextUtils.isEmpty(mLastRippleUrl) && !isVoiceChanger) {
            mWaveView.loadImage(mLastRippleUrl, context) {
                override(getMicFrameWith(mode))
                error(R.drawable.ic_room_voice)
                skipMemoryCache(true)
            }
        }
    }

    fun refreshVoiceChanger() {
        if (isVoiceChanger) {
            mVoiceChangerWave?.loadImage(R.drawable.img_room_voice_change_wave, context) {
                override(getMicFrameWith(mode))
                skipMemoryCache(true)
            }
        }
    }

    override fun setName(nameId: String) {
        nameId.let {
            if (TextUtils.isEmpty(it)) {
                txt_live_name.text = ""
            } else {
                txt_live_name.text = it
            }
        }
    }

    override fun getMuteVideo(): Boolean {
        return isMuteVideo
    }

    override fun getVideoIcon(): View? {
        return imgCam
    }

    /**
     * This only swaps the icon between the on and off drawables; no video is started or stopped
     * here.
     */
    override fun openVideo(openVideo: Boolean) {
        imgCam?.setImageResource(if (openVideo) R.drawable.ic_room_video_on_big else R.drawable.ic_room_video_off_big)
    }

    /**
     * The base class handles the mute state first; this view then adds its own iv_mic_mute badge.
     */
    override fun setMuteMic(mute: Boolean) {
        super.setMuteMic(mute)
        if (mute) {
            iv_mic_mute?.visibility = VISIBLE
        } else {
            iv_mic_mute?.visibility = GONE
        }
    }

    /**
     * A lock takes priority over a mute, which takes priority over the default add icon.
     */
    override fun getFreeMicIcon(): Int {
        return when {
            isLocked -> R.drawable.ic_live_seat_lock
            isMuteMicNew -> R.drawable.ic_mute_mic
            else -> R.drawable.ic_room_seat_add
        }
    }

    /**
     * A frame rate below 1, such as 0.0 when no frames arrive, hides the video behind the name
     * shadow. INVISIBLE keeps the video's layout space, so the video can return without a
     * relayout.
     */
    override fun setLiveQuality(videoFPS: Double) {
        if (videoFPS < 1) {
            getTextureView()?.visibility = INVISIBLE
            name_shadow?.visibility = VISIBLE
        } else {
            getTextureView()?.visibility = VISIBLE
            name_shadow?.visibility = INVISIBLE
        }

    }

    override fun showTips(show: Boolean) {
        tips?.visibility = if (show) VISIBLE else GONE
    }

    override fun setMark(mark: String) {
        // The argument is ignored and mark is always cleared.
        this.mark = ""
    }

    /**
     * The base reset runs first, and the view hides itself last. Calling setMicFrame with ""
     * clears last_mic_url, so the next occupant's frame reloads even if its URL is the same.
     */
    override fun setFree() {
        super.setFree()
        this.setRole(0, false)
        this.setMicFrame("")
        this.setMuteMic(false)
        this.openVideo(false)
        this.isMuteVideo = false
        this.isMuteMic = false

        mStreamID = ""
        mIsPublishView = false
        mIsPlayView = false

        img_header_bg?.setImageResource(0)
        imgCam?.visibility = GONE
        img_header_bg?.visibility = GONE
        mTextureView?.destroyDrawingCache()
        mTextureView?.visibility = INVISIBLE
        name_shadow?.visibility = VISIBLE
        visibility = GONE
    }

    /**
     * Both arguments are ignored.
     */
    override fun setVip(vipLevel: Int, vipMedal: String) {
    }

    /**
     * Role 1 shows the assistant icon, or its VIP variant, role 2 shows the admin icon, and any
     * other role, such as the 0 used by setFree, removes the icon. setCompoundDrawablesRelative
     * draws a drawable at its own bounds, so 14dp bounds are set first.
     */
    override fun setRole(role: Int, isRoleVip: Boolean) {
        txt_live_name?.run {
            val drawable = when (role) {
                1 -> ContextCompat.getDrawable(
                    txt_live_name!!.context, if (isRoleVip) R.drawable.icon_role_assistant_vip
                    else R.drawable.icon_role_assistant
                )?.apply {
                    setBounds(0, 0, getDp(14), getDp(14))
                }
                2 -> ContextCompat.getDrawable(
                    txt_live_name!!.context, R.drawable.icon_role_admin
                )?.apply {
                    setBounds(0, 0, getDp(14), getDp(14))
                }
                else -> null
            }
            setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    /**
     * The null check keeps a second video view from being added to video_frame. The -1, -1 layout
     * size is MATCH_PARENT in both dimensions.
     */
    fun createVideoView(context: Context) {
        if (mTextureView == null) {
            mTextureView = LivePresenter.getInstance().createVideoView(context)
            val lp = ConstraintLayout.LayoutParams(-1, -1)
            video_frame!!.addView(mTextureView, lp)
        }
    }

    var video_frame: FrameLayout? = null

    /**
     * The bean is built when the click happens, not when the listener is registered, so it carries
     * whoever occupies the seat at that moment. If mTextureView is still null, only the header
     * responds. Call this after initViews.
     */
    fun setHeadListenerV2(onClickListener: SimpleClickListener<RoomUserBean>) {
        img_seat_header.setOnClickListenerDebounced {
            val bean = RoomUserBean().apply {
                aid = this@ThemeBigLiveView.aid
                name_v2 = this@ThemeBigLiveView.name
                head = this@ThemeBigLiveView.head
                vip = this@ThemeBigLiveView.vip_level
            }
            onClickListener.onClick(this, bean)
        }

        mTextureView?.setOnClickListenerDebounced {
            val bean = RoomUserBean().apply {
                aid = this@ThemeBigLiveView.aid
                name_v2 = this@ThemeBigLiveView.name
                this.vip = this@ThemeBigLiveView.vip_level
                head = this@ThemeBigLiveView.head
            }
            onClickListener.onClick(this, bean)
        }
    }

    /**
     * Modes 3 and 2 share the 8dp and 12dp margins and differ only in tip text size (10 versus
     * 12). Mode 1 uses 16dp margins and 14-point text. Any other value just stores the mode and
     * reloads the images at else-branch sizes.
     */
    fun setMicMode(mode: Int) {
        if (this.mode == mode) return
        this.mode = mode
        when (this.mode) {
            3 -> {
                txtLiveVideoTips?.textSize = 10f

                txt_live_name.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginStart = getDp(8)
                }
                imgCam!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginEnd = getDp(12)
                }
                img_seat_header.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getHeadWith(mode)
                }
                mWaveView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                mVoiceChangerWave?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                emojiImg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                img_mic_frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getMicFrameWith(mode)
                }
            }
            2 -> {
                txtLiveVideoTips?.textSize = 12f

                txt_live_name.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginStart = getDp(8)
                }
                imgCam!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginEnd = getDp(12)
                }
                img_seat_header.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getHeadWith(mode)
                }
                mWaveView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                mVoiceChangerWave?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                emojiImg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                img_mic_frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getMicFrameWith(mode)
                }
            }
            1 -> {
                txtLiveVideoTips?.textSize = 14f

                txt_live_name.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginStart = getDp(16)
                }
                imgCam!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.marginEnd = getDp(16)
                }
                img_seat_header.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getHeadWith(mode)
                }
                mWaveView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                mVoiceChangerWave?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                emojiImg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getEmojiWith(mode)
                }
                img_mic_frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = getMicFrameWith(mode)
                }
            }
        }

        // Images are reloaded after the resize because every Glide override above depends on mode;
        // the avatar is reloaded only when a header URL is known.
        if (!TextUtils.isEmpty(head)) {
            setheader(head)
        }
        refreshMic()
        refreshWave()
        refreshVoiceChanger()
    }

    /**
     * On a 1080-pixel-wide screen, mode 2 gives 230 (from 230.04), mode 1 gives 276 (from 276.48),
     * and any other mode gives 183 (from 183.6), since toInt truncates.
     */
    fun getHeadWith(mode: Int): Int {
        return when (mode) {
            2 -> {
                (ScreenUtils.getScreenWidth() * 0.213f).toInt()
            }
            1 -> {
                (ScreenUtils.getScreenWidth() * 0.256f).toInt()
            }
            else -> {
                (ScreenUtils.getScreenWidth() * 0.17).toInt()
            }
        }
    }

    /**
     * On a 1080-pixel-wide screen, mode 2 gives 449, mode 1 gives 507 and any other mode gives
     * 316, roughly 1.7 to 2 times the header width for the same mode.
     */
    fun getMicFrameWith(mode: Int): Int {
        return when (mode) {
            2 -> {
                (ScreenUtils.getScreenWidth() * 0.416f).toInt()
            }
            1 -> {
                (ScreenUtils.getScreenWidth() * 0.47f).toInt()
            }
            else -> {
                (ScreenUtils.getScreenWidth() * 0.293f).toInt()
            }
        }
    }

    /**
     * Uses the same fractions as getMicFrameWith, so the wave, voice-changer and emoji views come
     * out as wide as the mic frame; for example, 449 at mode 2 on a 1080-pixel-wide screen.
     */
    fun getEmojiWith(mode: Int): Int {
        return when (mode) {
            2 -> {
                (ScreenUtils.getScreenWidth() * 0.416).toInt()
            }
            1 -> {
                (ScreenUtils.getScreenWidth() * 0.47f).toInt()
            }
            else -> {
                (ScreenUtils.getScreenWidth() * 0.293).toInt()
            }
        }
    }

}

/*
 * A themed mic-seat view whose layout and icons depend on an integer level taken from an XML
 * attribute. initAttrs has to store level before initViews runs, because initViews chooses the
 * layout from it and RoomLevelRes returns the background, mute, lock and seat icons for that
 * level. setheader, setFree and setLocked move the avatar and background layout between visible,
 * invisible and gone. Levels 20 to 22 get special handling for the background layout and the name
 * colour.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.tycoon.RoomLevelRes

class RoomLevelMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {
    private var viewRoot: View? = null
    private var mIsPublishView = false
    private var mIsPlayView = false

    /**
     * Empty-seat icon; setLocked fills it with freeMicIcon.
     */
    private var view_live_bg_icon: ImageView? = null
    private var view_live_bg: ImageView? = null
    /**
     * Background container; setheader shows it only at level 20, while setFree shows it at every
     * level.
     */
    private var view_live_bg_layout: View? = null

    /**
     * Theme level; 0 selects the default layout and RoomLevelRes icons for level 0.
     */
    private var level: Int = 0
    private var iv_mic_mute: ImageView? = null
    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomLevelMicView)
        // Reads index 0 of the RoomLevelMicView styleable; if the attribute is missing it returns
        // 0. recycle gives the TypedArray back, so it must not be used after that call.
        level = typedArray.getInteger(0, 0)
        typedArray.recycle()
    }

    override fun initViews(context: Context) {
        clipChildren = false
        // Examples: levels 17, 18 and 19 all use widget_play_info_18, 16 uses its own layout, and
        // a value such as 5 or 0 falls through to widget_room_level_play_info.
        val layout = when (level) {
            in 17..19 -> R.layout.widget_play_info_18
            20 -> R.layout.widget_play_info_20
            21 -> R.layout.widget_play_info_21
            22 -> R.layout.widget_play_info_22
            16 -> R.layout.widget_play_info_16
            else -> R.layout.widget_room_level_play_info
        }
        viewRoot = inflate(context, layout, this)
        view_live_bg_icon = viewRoot?.findViewById(R.id.view_live_bg_icon)
        view_live_bg_layout = viewRoot?.findViewById(R.id.view_live_bg_layout)
        // The themed background is loaded into view_live_bg using the application instance as the
        // context.
        view_live_bg = viewRoot?.findViewById<ImageView>(R.id.view_live_bg)?.apply {
            val bg = RoomLevelRes.getRoomThemeMicBg(level)
            loadImage(bg, CommonApplication.getInstance())
        }

        mWaveView = viewRoot?.findViewById(R.id.view_live_wave)
        mVoiceChangerWave = viewRoot?.findViewById(R.id.img_is_change_sound)
        emojiImg = viewRoot?.findViewById(R.id.emojiImg)
        // The !! means every layout the switch can choose must contain iv_mic_mute. Its image is
        // set to the mute icon for this level.
        iv_mic_mute = viewRoot!!.findViewById<ImageView>(R.id.iv_mic_mute).apply {
            setImageResource(RoomLevelRes.getRoomThemeMicMute(level))
        }
        vip_mark = viewRoot?.findViewById(R.id.vip_mark)
        img_mic_frame = viewRoot?.findViewById(R.id.img_mic_frame)
        img_seat_header = viewRoot?.findViewById(R.id.img_seat_header)
        groupLoading = viewRoot?.findViewById(R.id.groupLoading)
        mImgRoomMuteMic = viewRoot?.findViewById(R.id.img_room_mute_mic)

    }

    override fun setLiveQuality(videoFPS: Double) {

    }

    override fun setRole(role: Int, isVice: Boolean) {
        this.txt_live_name?.let {
            val drawable = when (role) {
                1 -> ContextCompat.getDrawable(
                    it.context, if (isVice) R.drawable.ic_mic_vice_admin else R.drawable.ic_mic_admin
                )?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                }
                2 -> ContextCompat.getDrawable(
                    it.context, R.drawable.ic_match_first
                )?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                }

                else -> null
            }
            it.setCompoundDrawablesRelative(drawable, null, null, null)
        }
    }

    override fun getMuteVideo(): Boolean {
        return isMuteVideo
    }

    /**
     * Lock comes before mute, which comes before the plain seat. All three icons are looked up by
     * level, so the same seat state gives a different image in each theme.
     */
    override fun getFreeMicIcon(): Int {
        return if (this.isLocked) {
            RoomLevelRes.getRoomThemeMicLock(level)
        } else if (this.isMuteMicNew) {
            RoomLevelRes.getRoomThemeMicMute(level)
        } else {
            RoomLevelRes.getRoomThemeMicSeat(level)
        }
    }

    override fun setMuteMic(isMuteMic: Boolean) {
        super.setMuteMic(isMuteMic)
        if (isMuteMic) {
            iv_mic_mute?.visibility = View.VISIBLE
        } else {
            iv_mic_mute?.visibility = View.GONE
        }
    }

    fun setColor(color: Int) {
        this.txt_live_name?.setTextColor(color)
    }

    override fun setheader(header: String?) {
        // Only level 20 keeps the background layout while a header is shown; all other levels hide
        // it.
        this.view_live_bg_layout?.visibility = if (20 == level) View.VISIBLE else View.GONE
        // The avatar is made visible before the base class loads the header into it.
        this.img_seat_header.visibility = View.VISIBLE
        super.setheader(header)
    }

    override fun setFree() {
        super.setFree()
        setRole(0, false)
        setMicFrame("")
        setMuteMic(false)
        isMuteMic = false
        mStreamID = ""
        mIsPublishView = false
        mIsPlayView = false
        // The opposite of setheader: on a free seat the background layout is visible at every
        // level, and the avatar is INVISIBLE, so it still keeps its space.
        this.view_live_bg_layout?.visibility = View.VISIBLE
        this.img_seat_header.visibility = View.INVISIBLE
    }

    /**
     * super is not called. isLocked is set first so that freeMicIcon on the last line already sees
     * the new value. The stream id, name and avatar image are cleared, but the avatar stays
     * visible.
     */
    override fun setLocked(locked: Boolean) {
        isLocked = locked
        this.mStreamID = ""
        setName("")
        this.img_seat_header.setImageResource(0)
        this.img_seat_header.visibility = View.VISIBLE
        // freeMicIcon is getFreeMicIcon(): with locked true it gives the lock icon, and with false
        // it gives the mute or seat icon.
        this.view_live_bg_icon?.setImageResource(freeMicIcon)
    }

    /**
     * The name label comes from outside instead of this layout. Levels 20 to 22 keep its existing
     * colour, and every other level forces white; for example 21 is left alone while 17 turns
     * white.
     */
    override fun setNameView(name: TextView?) {
        txt_live_name = name
        if (level !in 20..22) {
            this.txt_live_name.setTextColor(Color.WHITE)
        }
    }

    override fun getTextureView(): Nothing? {
        return null
    }
}

/*
 * A circular mic-seat variant of BaseLiveView that shows audio only. initViews inflates the circle
 * layout and fills the base class's shared widget fields, plus a mute badge that only this class
 * holds. There is no video here: the quality callback does nothing and the texture view is always
 * null. setRole puts a 14dp role icon before the name label, and setMuteMic shows or hides the
 * local badge after the base class has run. setFree resets the base state first and then clears
 * the role, frame, mute state and stream id.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp

class CircleLiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {
    /**
     * This holds the inflated layout, and every findViewById lookup goes through it.
     */
    private var viewRoot: View? = null
    /**
     * Cleared together with mIsPlayView in setFree.
     */
    private var mIsPublishView = false
    private var mIsPlayView = false

    /**
     * Mute badge held only by this class; setMuteMic shows it only while the mic is muted.
     */
    private var iv_mic_mute: ImageView? = null
    override fun initViews(context: Context) {
        // Turned off so children such as the wave can draw past their own bounds.
        clipChildren = false
        // View.inflate with this as the root attaches the layout to this view and returns the
        // root, so viewRoot ends up as this view.
        viewRoot = inflate(context, R.layout.widget_circle_play_info, this)
        mWaveView = viewRoot?.findViewById(R.id.view_live_wave)
        mVoiceChangerWave = viewRoot?.findViewById(R.id.img_is_change_sound)
        emojiImg = viewRoot?.findViewById(R.id.emojiImg)
        iv_mic_mute = viewRoot?.findViewById(R.id.iv_mic_mute)
        vip_mark = viewRoot?.findViewById(R.id.vip_mark)
        img_mic_frame = viewRoot?.findViewById(R.id.img_mic_frame)
        img_seat_header = viewRoot?.findViewById(R.id.img_seat_header)
        groupLoading = viewRoot?.findViewById(R.id.groupLoading)
        mImgRoomMuteMic = viewRoot?.findViewById(R.id.img_room_mute_mic)
    }

    override fun setLiveQuality(videoFPS: Double) {

    }

    override fun getTextureView(): Nothing? {
        return null

    }

    /**
     * Role 1 picks the vice-admin icon when isVice is true and the admin icon otherwise, role 2
     * picks ic_match_first, and any other role passes null, which removes the icon. Nothing
     * happens while txt_live_name is null.
     */
    override fun setRole(role: Int, isVice: Boolean) {
        this.txt_live_name?.let {
            val drawable = when (role) {
                1 -> ContextCompat.getDrawable(
                        it.context, if (isVice) R.drawable.ic_mic_vice_admin else R.drawable.ic_mic_admin
                )?.apply {
                    // setCompoundDrawablesRelative uses each drawable's existing bounds, so
                    // without setBounds the icon would not be drawn at the intended 14dp square.
                    setBounds(0, 0, 14.dp, 14.dp)
                }
                2 -> ContextCompat.getDrawable(
                        it.context, R.drawable.ic_match_first
                )?.apply {
                    setBounds(0, 0, 14.dp, 14.dp)
                }

                else -> null
            }
            // The relative start slot puts the icon before the text, and it moves to the other
            // side under right-to-left layouts.
            it.setCompoundDrawablesRelative(drawable, null, null, null)
        }

    }


    override fun getMuteVideo(): Boolean {
        return isMuteVideo
    }

    /**
     * isLocked is checked first, so a seat that is both locked and isMuteMicNew shows the locked
     * icon.
     */
    override fun getFreeMicIcon(): Int {
        return if (this.isLocked) R.drawable.img_room_locked_mic
        else if (this.isMuteMicNew) R.drawable.ic_mic_open
        else R.drawable.ic_mic_closed
    }

    override fun setMuteMic(isMuteMic: Boolean) {
        // The base class handles its own mute state first; only then is the local badge updated.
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

    /**
     * setRole(0, …) removes the role icon, the empty string clears the frame, and
     * setMuteMic(false) hides the badge before the flag is also set directly.
     */
    override fun setFree() {
        super.setFree()
        setRole(0, false)
        setMicFrame("")
        setMuteMic(false)
        isMuteMic = false
        // After this the seat carries an empty stream id.
        mStreamID = ""
        mIsPublishView = false
        mIsPlayView = false
    }
}

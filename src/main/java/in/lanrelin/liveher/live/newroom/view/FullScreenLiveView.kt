/*
 * A full-screen seat view built on BaseLiveView. It inflates the full-screen layout and binds the
 * shared fields, the name label and a header background image. A seat counts as free only when it
 * has no stream id. Video mute, VIP and quality updates have no effect here. setFree clears name,
 * texture, avatar and background, and then hides the whole view.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import `in`.lanrelin.liveher.R

class FullScreenLiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {
    private var viewRoot: View? = null
    var mIsPublishView = false
    var mIsPlayView = false

    /**
     * setFree dereferences this with !!, so the owner must assign it before setFree is called.
     */
    var mTextureView: View? = null

    var img_header_bg: ImageView? = null

    var iv_mic_mute: ImageView? = null
    override fun initViews(context: Context) {
        clipChildren = false
        viewRoot = inflate(context, R.layout.widget_full_screen_play_info, this)
        mWaveView = viewRoot?.findViewById(R.id.view_live_wave)
        mVoiceChangerWave = viewRoot?.findViewById(R.id.img_is_change_sound)
        emojiImg = viewRoot?.findViewById(R.id.emojiImg)
        iv_mic_mute = viewRoot?.findViewById(R.id.iv_mic_mute)
        img_mic_frame = viewRoot?.findViewById(R.id.img_mic_frame)
        img_seat_header = viewRoot?.findViewById(R.id.img_seat_header)
        img_header_bg = viewRoot?.findViewById(R.id.img_header_bg)
        txt_live_name = viewRoot?.findViewById(R.id.txt_live_name)
        groupLoading = viewRoot?.findViewById(R.id.groupLoading)
        mImgRoomMuteMic = viewRoot?.findViewById(R.id.img_room_mute_mic)
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one marks the seat free.
     */
    override fun isFree(): Boolean {
        return TextUtils.isEmpty(mStreamID)
    }

    override fun getMuteVideo(): Boolean {
        // Always false, whatever value isMuteVideo holds.
        return false
    }

    /**
     * VIP level and medal are ignored in this layout.
     */
    override fun setVip(level: Int, vipMedal: String) {

    }

    override fun setLiveQuality(videoFPS: Double) {

    }

    override fun getTextureView(): Nothing? {
        return null

    }

    /**
     * The base reset runs first, and then this view's own parts are cleared. The last step sets
     * the view to GONE, so it stops taking up space until something makes it visible again.
     */
    override fun setFree() {
        super.setFree()
        setName("")
        mTextureView!!.destroyDrawingCache()
        mTextureView!!.visibility = View.INVISIBLE
        // Resource id 0 removes the current drawable without loading a new one.
        img_seat_header.setImageResource(0)
        img_seat_header.visibility = View.GONE
        img_header_bg?.setImageResource(0)
        img_header_bg?.visibility = View.GONE
        isMuteVideo = false
        mIsPublishView = false
        mIsPlayView = false
        // GONE instead of INVISIBLE, so the parent layout no longer reserves room for the seat.
        visibility = GONE
    }
}

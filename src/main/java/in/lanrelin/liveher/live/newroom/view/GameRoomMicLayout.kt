/*
 * The seats of the game room in one row (which scrolls sideways), one GameMicView of 56 dp per
 * seat of the room's mic list. It fills the seats from the list (head, frame, stream, mute), shows
 * sound levels, emoji and mute marks on them, and reports taps on a seat to the click listener.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.ui.state.UserMuteMicBean

class GameRoomMicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val seats = ArrayList<GameMicView>()
    private var micList: List<RoomMicInfoBean> = emptyList()
    private var onMicClick: ((GameMicView) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnMicClick(listener: (GameMicView) -> Unit) {
        onMicClick = listener
    }

    /** the users on the seats, for the gift panel */
    val onMicBeans: MutableList<SendPeopleBean>
        get() = micList.filter { it.user.aid.isNotEmpty() }
            .map { SendPeopleBean(mic = it.index.toString(), head = it.user.head, name = it.user.name, aid = it.user.aid) }
            .toMutableList()

    /** Fills the seats from list; seats are added or removed to match its size. */
    fun updateMic(list: List<RoomMicInfoBean>) {
        micList = list
        while (seats.size < list.size) {
            val seat = GameMicView(context, null)
            seat.index = seats.size
            seat.setOnClickListener { onMicClick?.invoke(seat) }
            addView(seat, LayoutParams(56.getDp(), LayoutParams.WRAP_CONTENT))
            seats.add(seat)
        }
        while (seats.size > list.size) {
            removeView(seats.removeAt(seats.size - 1))
        }
        updateMic()
    }

    /** Draws the seats again from the last list. */
    fun updateMic() {
        val me = RoomBizV2.instance.myUid
        micList.forEachIndexed { i, bean ->
            val seat = seats.getOrNull(i) ?: return@forEachIndexed
            seat.index = bean.index
            if (bean.user.aid.isEmpty()) {
                seat.clearMic()
            } else {
                seat.aid = bean.user.aid
                seat.isYourself = bean.user.aid == me
                seat.setStreamID(bean.user.streamId)
                seat.loadHeader(bean.user.head)
                seat.setMicFrame(bean.user.mic_frame)
                seat.setRippleUrl(bean.user.ripple_url)
            }
            seat.setMuteMic(UserMuteMicBean(i, bean.mute == 1))
        }
    }

    /** Sound level per stream id of the seats. */
    fun updateSound(levels: HashMap<String, Float>) {
        for ((streamId, level) in levels) {
            seats.firstOrNull { !it.isFree() && it.getStreamID() == streamId }?.setSoundLevel(level)
        }
    }

    /** The local sound level, shown on the user's own seat. */
    fun updateSound(level: Float) {
        seats.firstOrNull { it.isYourself && !it.isFree() }?.setSoundLevel(level)
    }

    fun setMuteMic(bean: UserMuteMicBean) {
        seats.getOrNull(bean.index)?.setMuteMic(bean)
    }

    /** The locally muted users changed: every seat shows its mark again. */
    fun setMuteSound() {
        seats.forEach { it.setMuteSound() }
    }

    fun showEmoji(aid: String, emoji: Emoji) {
        seats.firstOrNull { it.aid == aid }?.setEmoji(emoji)
    }

    fun showEmojiText(aid: String, emoji: Emoji) {
        seats.firstOrNull { it.aid == aid }?.setEmojiText(emoji)
    }

    fun isOnMic(aid: String): Boolean = aid.isNotEmpty() && seats.any { it.aid == aid }

    fun getViewLiveByAid(aid: String?): GameMicView? {
        if (aid.isNullOrEmpty()) return null
        return seats.firstOrNull { it.aid == aid || it.getStreamID() == aid }
    }

    fun getMicAllAids(fromAid: String): MutableList<String?> =
        seats.filter { it.aid.isNotEmpty() && it.aid != fromAid }.map<GameMicView, String?> { it.aid }.toMutableList()

    /** Empties every seat; the next updateMic fills them again. */
    fun clear() {
        seats.forEach { it.clearMic() }
    }
}

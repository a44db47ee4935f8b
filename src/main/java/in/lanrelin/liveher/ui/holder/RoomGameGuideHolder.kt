/*
 * Binds a room chat message whose content is a game guide config into a white card with rounded
 * corners. The card shows the chosen game's icon, a title, and a description with highlighted
 * phrases. Tapping the card posts a BcGameEvent for that game on the EventBus and records an
 * exposure stat with the room id and the game type.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomGameGuideBinding
import `in`.lanrelin.liveher.event.BcGameEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n", "CheckResult")
class RoomGameGuideHolder(
    p: ViewGroup,
) : BaseViewHolder<ZegoRoomMessage>(p, R.layout.view_room_game_guide) {

    override fun setData(data: ZegoRoomMessage) {
        // Messages whose contentObj is not a GameRoomBcGuideConfig return here before any view is
        // touched, so the card keeps whatever an earlier bind put in it.
        val gameTypeConfig = data.contentObj as? GameRoomBcGuideConfig ?: return
        with(ViewRoomGameGuideBinding.bind(itemView)) {
            root.background = radiusDrawable(8.dp, Color.WHITE)
            // The target index wraps around the list; an empty list has no item to show
            val item = if (gameTypeConfig.bcGameInfoList.isEmpty()) null else
                gameTypeConfig.bcGameInfoList.getOrNull(gameTypeConfig.targetIndex % gameTypeConfig.bcGameInfoList.size)
            // With no item, the icon is loaded from an empty string. Example: targetIndex 5 with 3
            // games picks index 5 % 3 = 2. A negative targetIndex gives a negative remainder in
            // Kotlin, so getOrNull returns null.
            this.mImage.loadImage(item?.icon ?: "", context)
            this.mTitleTv.text = gameTypeConfig.title
            // The text array and the color array are both mapped from highlightTextList in the
            // same order, so entry i of one matches entry i of the other.
            val spannableStringBuilder = Rubbish.getSpannableStringBuilder(gameTypeConfig.content,
                gameTypeConfig.highlightTextList.map { it.text }.toTypedArray(),
                gameTypeConfig.highlightTextList.map { Rubbish.convertToArgbColor(it.color) }
                    .toTypedArray())
            this.mDescTv.text = spannableStringBuilder
            // The lambda captures the item chosen in this bind. A null item posts the event and
            // the stat with a null game type.
            root.setOnClickListenerDebounced {
                EventBus.getDefault()
                    .post(BcGameEvent(item?.gameType, "bc_game_guide"))
                Stat.exposure(2, 1314, 9010, "0-0", emptyMap(), mapAny {
                    put("room_id", RoomBizV2.instance.roomID)
                    put("msg_type", item?.gameType ?: "")
                }, emptyMap())
            }
        }
    }
}

/*
 * The rows of the room's public screen that RoomMessageAdapter builds before it makes their
 * holders: each is the sender line (room_msg_header, filled by RoomMsgHolder) above the content
 * of its message type.
 */
package `in`.lanrelin.liveher.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R

private fun inflateRow(parent: ViewGroup, layout: Int): View =
    LayoutInflater.from(parent.context).inflate(layout, parent, false)

fun createRoomTextMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_text_item)

fun createRoomPicMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_pic_item)

fun createRoomVideoMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_video_item)

fun createRoomGiftMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_gift_item)

fun createRoomRandomGiftMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.item_layout_room_random_gift)

fun createRoomVoiceChangerGiftMsgItemLayout(parent: ViewGroup): View =
    inflateRow(parent, R.layout.item_layout_room_voice_changer_gift)

fun createRoomEmojiMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_emoji_item)

fun createRoomLuckyNumItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_lucky_num_item)

fun createRoomLuckyNumItemLayoutV1(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_lucky_num_item)

fun createRoomLuckyNumMateItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_lucky_num_item)

fun createLuckyBoxMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_lucky_box_item)

fun createRoomDiceItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_dice_item)

fun createRoomLuckyDiceMsgItemLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_dice_item)

fun createRoomGameJoinLayout(parent: ViewGroup): View = inflateRow(parent, R.layout.room_msg_game_join_item)

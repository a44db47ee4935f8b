/*
 * A change of the room's settings, posted on the EventBus for the open room screens: type says
 * what changed (see the factory functions) and data carries the new value.
 */
package `in`.lanrelin.liveher.model

data class RoomSetting(val type: Int, val data: String = "", val id: Int = 0) {
    companion object {
        const val TYPE_HEAD = 6
        const val TYPE_NAME = 7
        const val TYPE_ANNOUNCE = 8
        const val TYPE_TEXT = 9
        const val TYPE_TAG = 10
        const val TYPE_PK = 11
        const val TYPE_PIC = 12

        @JvmStatic
        fun changeHead(head: String) = RoomSetting(TYPE_HEAD, head)

        @JvmStatic
        fun changeName(name: String) = RoomSetting(TYPE_NAME, name)

        @JvmStatic
        fun changeAnnounce(announce: String) = RoomSetting(TYPE_ANNOUNCE, announce)

        /** 1 locks the public chat, 0 opens it */
        @JvmStatic
        fun optRoomText(opt: Int) = RoomSetting(TYPE_TEXT, opt.toString())

        /** 2 turns room PK on, 1 off */
        @JvmStatic
        fun optRoomPK(opt: Int) = RoomSetting(TYPE_PK, opt.toString())

        /** 1 forbids pictures in the chat, 0 allows them */
        @JvmStatic
        fun optRoomPic(opt: Int) = RoomSetting(TYPE_PIC, opt.toString())

        @JvmStatic
        fun changeRoomTag(tag: String, id: Int) = RoomSetting(TYPE_TAG, tag, id)
    }
}

/*
 * The voice room screen the app starts (see RoomBizV2.enterRoom): the room with its keyboard,
 * gifts and games. One instance serves every room; entering another room reuses it through
 * onNewIntent.
 */
package `in`.lanrelin.liveher.live.newroom.act

class YSRoomActivity : RoomGame2Activity()

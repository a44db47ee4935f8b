/*
 * What the online-friends list hears from FriOnlinePresenter: loading, errors, pages of friends
 * and the room a friend is in.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.NewFriendsResponse

interface MessageFriendsListInterface : RefreshV2Interface<NewFriendsResponse> {

    fun checkInRoomResponse(aid: String, roomId: String)
}

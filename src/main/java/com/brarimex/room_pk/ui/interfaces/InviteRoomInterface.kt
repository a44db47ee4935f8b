/*
 * View of the room invite sheet: pages of rooms as its data (loading type 0 for the list, 1 for
 * the invite) and the reply to an invite.
 */
package com.brarimex.room_pk.ui.interfaces

import com.brarimex.room_pk.model.InviteRoomResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface InviteRoomInterface : RefreshV2Interface<InviteRoomResponse> {
    fun inviteRoomResponse(response: BaseResponse)
}

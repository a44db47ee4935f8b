/*
 * View of the PK creation screen: the gift list as its data (loading type 0 for the gift list,
 * 1 for the create request) and the reply to the create request for PK type pk_type.
 */
package com.brarimex.room_pk.ui.interfaces

import com.brarimex.room_pk.model.PkCreatorResponse
import com.brarimex.room_pk.model.PkGiftListResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface CreatorPkInterface : RefreshV2Interface<PkGiftListResponse> {
    fun creatorPkResponse(pk_type: Int, baseResponse: PkCreatorResponse)
}

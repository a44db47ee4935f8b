/*
 * Requests of the PK invite list of rooms: one page of the list, a search by key, the invite of
 * the chosen one to the PK, and cancelling the requests in flight.
 */
package com.brarimex.room_pk.net

import com.brarimex.room_pk.model.InviteRoomResponse
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse

interface InviteRoomAPI {
    fun invite(aid: String, roomid: String, pid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener?)

    fun fetchList(page: String, listener: DataListener<InviteRoomResponse>, errorListener: ErrorListener)

    fun search(key: String, listener: DataListener<InviteRoomResponse>, errorListener: ErrorListener?)

    fun cancelRequest()
}

/*
 * Requests of the UMO game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package com.brarimex.game.umo.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse
import com.brarimex.game.umo.model.UMOCheckResponse
import com.brarimex.game.umo.model.UMOResponse

interface RoomSudGameAPI {
    fun check(data: Int, listener: DataListener<in UMOCheckResponse>, errorListener: ErrorListener?)
    fun createOder(data: String, listener: DataListener<in GameOderResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<in UMOResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<in UMOResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<in UMOResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<in UMOResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<in UMOResponse>, errorListener: ErrorListener?)
    fun role(role: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

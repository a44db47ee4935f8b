/*
 * Requests of the Who is the Spy game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package com.brarimex.game.whoisspy.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.WhoIsSpyCheckResponse
import `in`.lanrelin.liveher.model.WhoIsSpyResponse

interface WhoIsSpyGameAPI {
    fun check(data: Int, listener: DataListener<WhoIsSpyCheckResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun changeMode(mode: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<WhoIsSpyResponse>, errorListener: ErrorListener?)
    fun role(role: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

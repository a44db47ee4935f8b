/*
 * Requests of the Domino game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package com.brarimex.game.domino.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import com.brarimex.game.domino.model.DominoCheckResponse
import com.brarimex.game.domino.model.DominoResponse

interface DominoGameAPI {
    fun check(data: Int, listener: DataListener<in DominoCheckResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?)
    fun role(i: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

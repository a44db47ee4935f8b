/*
 * Requests of the Ludo game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package `in`.lanrelin.liveher.game.ludo.net

import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse

interface RoomLudoAPI {
    fun check(listener: DataListener<in LudoCheckResponse>, errorListener: ErrorListener?)
    fun createOder(data: String, listener: DataListener<in GameOderResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?)
    fun role(role: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

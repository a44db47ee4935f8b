/*
 * Requests of the Baloot game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package com.brarimex.game.baloot.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import com.brarimex.game.baloot.model.BalootCheckResponse
import com.brarimex.game.baloot.model.BalootResponse

interface BalootGameAPI {
    fun check(data: Int, listener: DataListener<in BalootCheckResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun change(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<in BalootResponse>, errorListener: ErrorListener?)
    fun role(i: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

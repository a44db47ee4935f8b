/*
 * Requests of the Monster game to the app's backend: the room check, the round requests (create,
 * join, start, kick out, quit and the others of this game), each reporting to its listeners, the
 * room's create permission (role) and cancelling by tag.
 */
package com.brarimex.game.monster.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import com.brarimex.game.monster.model.MonsterCheckResponse
import com.brarimex.game.monster.model.MonsterResponse

interface MonsterGameAPI {
    fun check(data: Int, listener: DataListener<MonsterCheckResponse>, errorListener: ErrorListener?)
    fun create(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?)
    fun join(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?)
    fun start(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?)
    fun kickout(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?)
    fun exit(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?)
    fun role(role: Int)
    fun cancelRequest()
    fun cancelRequest(tag: String)
}

/*
 * Common part of every broadcast payload: the gift token that keeps one broadcast from playing
 * twice (empty means no check) and the time in ms the banner stays, which the controller sets
 * when it queues the payload.
 */
package `in`.lanrelin.liveher.room_broadcast.model

open class BaseInfo {
    var gift_token: String = ""
    var animTime: Long = 4000
}

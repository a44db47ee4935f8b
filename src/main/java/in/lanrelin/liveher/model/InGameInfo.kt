/*
 * Mutable game-session record whose g_type, game_id and g_room start at zero or empty.
 */
package `in`.lanrelin.liveher.model

class InGameInfo {
    var g_type = 0
    var game_id = ""
    var g_room = ""
}

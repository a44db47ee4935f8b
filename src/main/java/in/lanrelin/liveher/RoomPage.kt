/*
 * The sub-pages of the room tab.
 */
package `in`.lanrelin.liveher

enum class RoomPage {
    POPULAR,
    DISCOVER,
    GAME
}

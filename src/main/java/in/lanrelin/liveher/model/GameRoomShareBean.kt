/*
 * Share data of a game room; the room fields are filled in from the room and its game.
 */
package `in`.lanrelin.liveher.model

class GameRoomShareBean : ShareBean()

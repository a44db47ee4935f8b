/*
 * Asks the room screen to open the rock-paper-scissors square.
 */
package `in`.lanrelin.liveher.roshambo.event

class GoRoshamboSquareEvent

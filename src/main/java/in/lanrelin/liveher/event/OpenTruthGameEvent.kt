/*
 * Asks the room to open the truth-or-dare game.
 */
package `in`.lanrelin.liveher.event

class OpenTruthGameEvent : BaseEvent

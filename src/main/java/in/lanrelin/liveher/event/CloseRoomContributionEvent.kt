/*
 * Asks the room contribution dialog to close, for example before a profile opens.
 */
package `in`.lanrelin.liveher.event

class CloseRoomContributionEvent : BaseEvent

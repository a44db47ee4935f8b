/*
 * Asks the room to open its share panel.
 */
package `in`.lanrelin.liveher.event

class ShareRoomEvent : BaseEvent

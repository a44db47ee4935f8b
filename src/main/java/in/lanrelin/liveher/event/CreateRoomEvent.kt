/*
 * Posted after a room was created, so room lists refresh.
 */
package `in`.lanrelin.liveher.event

class CreateRoomEvent : BaseEvent

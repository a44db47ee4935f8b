/*
 * Posted when a friend request arrived.
 */
package `in`.lanrelin.liveher.event

class ReceiveAddFriendsEvent : BaseEvent

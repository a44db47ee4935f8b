/*
 * Posted when the user level may have changed.
 */
package `in`.lanrelin.liveher.event

class UserLevelChangeEvent : BaseEvent

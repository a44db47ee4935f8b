/*
 * Posted when the login token expired.
 */
package `in`.lanrelin.liveher.event

class TokenExpiredEvent : BaseEvent

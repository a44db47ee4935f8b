/*
 * Asks the chat lists to load again.
 */
package `in`.lanrelin.liveher.event

class ResumeGetListEvent : BaseEvent

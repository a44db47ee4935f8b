/*
 * Asks the room to show the live camera tips.
 */
package `in`.lanrelin.liveher.event

class ShowLiveCamTipsEvent : BaseEvent

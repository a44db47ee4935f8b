/*
 * Asks the home screen to show the match tab.
 */
package `in`.lanrelin.liveher.event

class GoMatchTab : BaseEvent

/*
 * Asks the chat page to offer the rate-us dialog.
 */
package `in`.lanrelin.liveher.event

class RateUsDialogEvent : BaseEvent

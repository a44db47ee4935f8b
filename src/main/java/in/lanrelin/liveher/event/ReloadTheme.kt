/*
 * Asks the main screen to reload its theme after a language or dark mode change.
 */
package `in`.lanrelin.liveher.event

class ReloadTheme : BaseEvent

/*
 * Posted after the mic theme of a room changed: topic and theme id.
 */
package `in`.lanrelin.liveher.event

class MicThemeChangeEvent(
    val topic: Int,
    val micTheme: Int
) : BaseEvent

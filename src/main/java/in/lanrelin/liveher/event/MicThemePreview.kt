/*
 * Asks the mic theme screen to preview the image or video at url.
 */
package `in`.lanrelin.liveher.event

class MicThemePreview(
    val url: String
) : BaseEvent

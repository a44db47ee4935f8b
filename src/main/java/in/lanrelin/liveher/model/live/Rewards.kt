/*
 * A reward of the room rocket: its kind, icon, price (and the currency of it), how long it lasts
 * (days), and the effect to preview: its file (url, md5, how it plays) and the full-screen video.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class Rewards(
    val resourceType: Int = 0,
    val resourceId: Int = 0,
    val resourceIcon: String = "",
    val resourcePrice: Int = 0,
    val resourcePriceType: Int = 0,
    val resourceTime: Int = 0,
    val resourceUrl: String = "",
    val resourceMd5: String = "",
    /** how the preview plays the file: 0, 3 webp; 1, 7 svga; 2, 8 svga with mp4 */
    val joinSourceType: Int = 0,
    val screenSourceVap: String = ""
) : Serializable

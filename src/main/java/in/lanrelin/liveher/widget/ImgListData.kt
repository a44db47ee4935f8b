/*
 * One picture of a moment: the original image URL, its thumbnail and its size in pixels.
 */
package `in`.lanrelin.liveher.widget

import java.io.Serializable

data class ImgListData(
    val origin: String = "",
    val thumbnail: String = "",
    val width: Int = 0,
    val height: Int = 0
) : Serializable

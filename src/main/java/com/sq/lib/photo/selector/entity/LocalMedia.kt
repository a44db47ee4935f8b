/*
 * A picture or video the user picked: its file path, the cropped copy when it was cropped, size
 * in bytes, pixel size, duration in milliseconds for videos, and whether it is a flash photo
 * (shown once). id -1 marks the "add" placeholder of picture grids.
 */
package com.sq.lib.photo.selector.entity

import java.io.Serializable

class LocalMedia @JvmOverloads constructor(
    val path: String = "",
    val cutPath: String? = null,
    val size: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val duration: Long = 0L,
    val mimeType: String = "",
    val isFlashPhoto: Boolean = false
) : Serializable {
    var id: Long = 0L
}

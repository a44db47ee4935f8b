/*
 * Compresses a theme image with the same compressImage arguments as room pictures.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.expansion.compressImage

suspend fun compressThemeForUpload(path: String): Pair<ByteArray, String> {
    return compressImage(path, 1080, 1920)
}

/*
 * Compresses a room picture for upload via compressImage(path, 1080, 1920).
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.expansion.compressImage

suspend fun compressPictureForUpload(path: String): Pair<ByteArray, String> {
    return compressImage(path, 1080, 1920)
}

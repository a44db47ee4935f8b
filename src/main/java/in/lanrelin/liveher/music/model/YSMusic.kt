/*
 * One local song of the room music list: title, artist, length in ms, size in bytes and the file
 * path it is played from. Two entries with the same path are the same song. select marks it in the
 * list's edit mode and is not saved.
 */
package `in`.lanrelin.liveher.music.model

class YSMusic(
    var title: String = "",
    var artist: String = "",
    var duration: Long = 0,
    var size: Long = 0,
    var url: String = ""
) {
    @Transient
    var select: Boolean = false

    override fun equals(other: Any?): Boolean = other is YSMusic && other.url == url

    override fun hashCode(): Int = url.hashCode()
}

/*
 * Lists the music files on the device from the media store: every audio entry marked as music,
 * with its title, artist, length, size and path, newest first.
 */
package `in`.lanrelin.liveher.music

import android.content.ContentResolver
import android.provider.MediaStore
import `in`.lanrelin.liveher.music.model.YSMusic

object Mp3Utils {

    /**
     * The result is empty when the query returns no cursor or finds no rows. The use block closes
     * the cursor.
     */
    @JvmStatic
    fun getMp3Infos(contentResolver: ContentResolver): ArrayList<YSMusic> {
        val list = ArrayList<YSMusic>()
        // The suppression covers the DATA column, which MediaStore marks as deprecated and which
        // is read here as the file path.
        @Suppress("DEPRECATION")
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
            ),
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by index in the order of the projection: 0 title, 1 artist, 2
                // duration, 3 size, 4 path. Rows without a path are skipped, because the path is
                // what makes two songs the same.
                val path = cursor.getString(4) ?: continue
                list.add(
                    YSMusic(
                        title = cursor.getString(0) ?: "",
                        artist = cursor.getString(1) ?: "",
                        duration = cursor.getLong(2),
                        size = cursor.getLong(3),
                        url = path
                    )
                )
            }
        }
        return list
    }
}

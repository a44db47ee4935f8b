/*
 * Records voice messages and plays voice clips, one at a time for the whole app. startRecord
 * writes <voice cache>/<name>.mp3 (AAC in an MPEG-4 container); stopRecord ends it and reports
 * whether a usable clip was written. playUrl loads a file or url and, when asked, starts it; the
 * registered listeners hear when a clip that was played with notify ends.
 */
package `in`.lanrelin.liveher.play.record

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import com.blankj.utilcode.util.Utils
import `in`.lanrelin.liveher.utils.FileUtils
import java.io.File

class RecordManager private constructor() {

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordStart = 0L
    private var recordStop = 0L
    private val listeners = LinkedHashMap<String, MediaPlayer.OnCompletionListener>()

    fun setListener(key: String, listener: MediaPlayer.OnCompletionListener) {
        listeners[key] = listener
    }

    fun removeListener(key: String) {
        listeners.remove(key)
    }

    /**
     * Starts recording into the voice cache under fileName; a recording still running is dropped.
     */
    fun startRecord(fileName: String) {
        stopRecord()
        val file = File(FileUtils.getDiskCacheDir("voice"), "$fileName.mp3")
        val r = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(Utils.getApp()) else @Suppress("DEPRECATION") MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            recordStart = System.currentTimeMillis()
            recordStop = recordStart
        } catch (e: Exception) {
            r.release()
            recorder = null
        }
    }

    /**
     * Ends the recording; false when nothing was being recorded or the clip could not be written.
     */
    fun stopRecord(): Boolean {
        val r = recorder ?: return false
        recorder = null
        recordStop = System.currentTimeMillis()
        return try {
            r.stop()
            true
        } catch (e: Exception) {
            false
        } finally {
            r.release()
        }
    }

    /**
     * The length of the last recording in whole seconds (rounded up when roundUp is true), as text.
     */
    fun getTime(roundUp: Boolean): String {
        val millis = (recordStop - recordStart).coerceAtLeast(0)
        val seconds = if (roundUp) (millis + 999) / 1000 else millis / 1000
        return seconds.toString()
    }

    /**
     * The length in milliseconds of the clip loaded last, 0 when none is loaded.
     */
    fun getDuration(): Int = try {
        player?.duration?.coerceAtLeast(0) ?: 0
    } catch (e: IllegalStateException) {
        0
    }

    /**
     * Loads path (a file or url); starts it when play is true. With notify the listeners hear
     * its end.
     */
    fun playUrl(path: String, play: Boolean, notify: Boolean) {
        stop()
        val p = MediaPlayer()
        try {
            p.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            p.setDataSource(path)
            p.prepare()
            p.setOnCompletionListener { mp ->
                if (notify) listeners.values.toList().forEach { it.onCompletion(mp) }
            }
            player = p
            if (play) p.start()
        } catch (e: Exception) {
            p.release()
            player = null
        }
    }

    fun isPlaying(): Boolean = try {
        player?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    fun stop() {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (ignored: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }

    fun release() {
        stopRecord()
        stop()
        listeners.clear()
    }

    companion object {
        private val INSTANCE by lazy { RecordManager() }

        @JvmStatic
        fun getInstance(): RecordManager = INSTANCE
    }
}

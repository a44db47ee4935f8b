/*
 * Picks pictures and videos with the system picker, takes photos with the camera, and saves web
 * pictures to the gallery. A picked item is copied into the app's cache so callers get a file
 * path, with its size in bytes, pixel size and (for videos) duration. No cropping step is offered,
 * so cutPath stays empty and callers use the path. A cancelled pick reports onCancel.
 */
package `in`.lanrelin.liveher.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

object PhotoUtil {

    private val keys = AtomicInteger()

    /**
     * Runs one activity-result request without a lifecycle registration and unregisters it after
     * the answer.
     */
    private fun <I, O> launch(activity: Activity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        val component = activity as? ComponentActivity ?: return
        var launcher: androidx.activity.result.ActivityResultLauncher<I>? = null
        launcher = component.activityResultRegistry.register("photo_util_${keys.incrementAndGet()}", contract) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    private fun copyToCache(uri: Uri, suffix: String): File? = try {
        val dir = File(FileUtils.getDiskCacheDir("picker"))
        val file = File(dir, "pick_${System.currentTimeMillis()}$suffix")
        Utils.getApp().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        file
    } catch (e: Exception) {
        null
    }

    private fun imageMedia(file: File, flash: Boolean): LocalMedia {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        return LocalMedia().apply {
            path = file.absolutePath
            size = file.length()
            width = bounds.outWidth.coerceAtLeast(0)
            height = bounds.outHeight.coerceAtLeast(0)
            mimeType = bounds.outMimeType ?: "image/*"
            isFlashPhoto = flash
        }
    }

    private fun videoMedia(file: File): LocalMedia {
        var width = 0
        var height = 0
        var duration = 0L
        try {
            MediaMetadataRetriever().apply {
                try {
                    setDataSource(file.absolutePath)
                    width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                    height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                    duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            // An unreadable video keeps zero sizes.
        }
        val (w, h, d) = Triple(width, height, duration)
        return LocalMedia().apply {
            path = file.absolutePath
            size = file.length()
            this.width = w
            this.height = h
            this.duration = d
            mimeType = "video/*"
        }
    }

    private fun pick(activity: Activity, mime: String, callback: YSPhotoSelectCallback, make: (File) -> LocalMedia) {
        launch(activity, ActivityResultContracts.GetContent(), mime) { uri ->
            val file = uri?.let { copyToCache(it, if (mime.startsWith("video")) ".mp4" else ".jpg") }
            if (file == null) callback.onCancel() else callback.onResult(arrayListOf(make(file)))
        }
    }

    /**
     * Picks one picture. crop and type are accepted for the callers' sake; the picture is used as
     * it is.
     */
    @JvmStatic
    fun selectPhoto(activity: Activity, crop: Boolean, type: Int, callback: YSPhotoSelectCallback) {
        pick(activity, "image/*", callback) { imageMedia(it, false) }
    }

    /**
     * With enableFlashPhoto the picture is marked as a flash photo (shown once).
     */
    @JvmStatic
    fun selectPhoto(activity: Activity, crop: Boolean, type: Int, enableFlashPhoto: Boolean, callback: YSPhotoSelectCallback) {
        pick(activity, "image/*", callback) { imageMedia(it, enableFlashPhoto) }
    }

    /**
     * Like the overload above; while flash photos are allowed (enableFlashPhoto and a daily
     * allowance, flashTotal) the user chooses after the pick: the check box cbFlashPhoto, telling
     * that flashRemain are left, sends the picture as a flash photo, and Send sends it.
     */
    @JvmStatic
    fun selectPhoto(
        activity: Activity, crop: Boolean, type: Int, enableFlashPhoto: Boolean,
        flashRemain: Int, flashTotal: Int, callback: YSPhotoSelectCallback
    ) {
        if (!enableFlashPhoto || flashTotal <= 0) return selectPhoto(activity, crop, type, callback)
        pick(activity, "image/*", object : YSPhotoSelectCallback() {
            override fun onResult(result: ArrayList<LocalMedia>) {
                val flash = CheckBox(activity).apply {
                    id = R.id.cbFlashPhoto
                    text = activity.getString(R.string.flash_photo_pick_choice, flashRemain, flashTotal)
                }
                AlertDialog.Builder(activity).setView(flash)
                    .setPositiveButton(R.string.flash_photo_pick_send) { _, _ ->
                        result.forEach { it.isFlashPhoto = flash.isChecked }
                        callback.onResult(result)
                    }
                    .setOnCancelListener { callback.onCancel() }
                    .show()
            }

            override fun onCancel() = callback.onCancel()
        }) { imageMedia(it, false) }
    }

    /**
     * Picks one picture and hands path, file size, width and height to onPicked.
     */
    @JvmStatic
    fun selectPhoto(activity: Activity, crop: Boolean, type: Int, onPicked: (String, Long, Int, Int) -> Unit) {
        selectPhoto(activity, crop, type, object : YSPhotoSelectCallback() {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.firstOrNull()?.let { onPicked(it.cutPath?.takeIf { p -> p.isNotEmpty() } ?: it.path, it.size, it.width, it.height) }
            }
        })
    }

    @JvmStatic
    fun selectVideo(activity: Activity, callback: YSPhotoSelectCallback) {
        pick(activity, "video/*", callback) { videoMedia(it) }
    }

    private fun camera(activity: Activity, onPath: (String) -> Unit) {
        val file = File(FileUtils.getDiskCacheDir("camera"), "photo_${System.currentTimeMillis()}.jpg")
        // file2Uri names only a file that exists: the camera writes into this empty one.
        file.createNewFile()
        val uri = UriUtils.file2Uri(file) ?: return
        launch(activity, ActivityResultContracts.TakePicture(), uri) { ok ->
            if (ok == true && file.exists() && file.length() > 0) onPath(file.absolutePath)
        }
    }

    /**
     * Takes a photo with the camera and hands its path to onPath; type is accepted for the callers'
     * sake.
     */
    @JvmStatic
    fun takePhoto(activity: Activity, onPath: (String) -> Unit, type: Int) = camera(activity, onPath)

    @JvmStatic
    fun takePhotoNoCrop(activity: Activity, onPath: (String) -> Unit) = camera(activity, onPath)

    /**
     * Saves the picture at url to the gallery's Pictures folder and tells the user.
     */
    @JvmStatic
    fun downloadImage(url: String?) {
        if (url.isNullOrEmpty()) return
        val context: Context = Utils.getApp()
        thread(name = "save-image") {
            val saved = try {
                val source = File(url).takeIf { it.isFile } ?: Glide.with(context).asFile().load(url).submit().get()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                target != null && context.contentResolver.openOutputStream(target)?.use { out ->
                    source.inputStream().use { it.copyTo(out) }
                    true
                } == true
            } catch (e: Exception) {
                false
            }
            toastShort(if (saved) "Saved to gallery" else "Save failed")
        }
    }
}

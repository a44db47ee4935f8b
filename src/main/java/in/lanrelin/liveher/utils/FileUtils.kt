/*
 * File helpers of the app: cache folders, existence checks, deleting (now or in the background),
 * reading text, copying streams, content uris of paths, and unpacking downloaded zips.
 */
package `in`.lanrelin.liveher.utils

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

object FileUtils {

    /**
     * The app's cache folder for name (external cache when there is one), created when missing.
     */
    @JvmStatic
    fun getDiskCacheDir(name: String): String {
        val app = Utils.getApp()
        val root = app.externalCacheDir ?: app.cacheDir
        val dir = File(root, name)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * A file name inside the cache folder dir.
     */
    @JvmStatic
    fun getFile(dir: String, name: String): File = File(getDiskCacheDir(dir), name)

    @JvmStatic
    fun isExsit(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isExsit(file: File?): Boolean = file?.exists() == true

    @JvmStatic
    fun isExists(file: File?): Boolean = file?.exists() == true

    @JvmStatic
    fun isExists(path: String?): Boolean = isExsit(path)

    @JvmStatic
    fun isFileExists(path: String?): Boolean = isExsit(path)

    /**
     * Deletes a file or a folder with everything in it.
     */
    @JvmStatic
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    @JvmStatic
    fun delete(path: String?): Boolean = !path.isNullOrEmpty() && delete(File(path))

    @JvmStatic
    fun deleteFile(file: File?): Boolean = delete(file)

    @JvmStatic
    fun deleteFile(path: String?): Boolean = delete(path)

    @JvmStatic
    fun deleteAllInDir(path: String?): Boolean {
        val dir = if (path.isNullOrEmpty()) return false else File(path)
        return dir.listFiles()?.all { it.deleteRecursively() } ?: true
    }

    /**
     * Deletes in a background thread.
     */
    @JvmStatic
    fun ansycDeleteFile(path: String?) {
        thread(name = "delete-file") { delete(path) }
    }

    /**
     * The text of a file, or null when it cannot be read.
     */
    @JvmStatic
    fun readFile(path: String?): String? = try {
        if (path.isNullOrEmpty()) null else File(path).takeIf { it.isFile }?.readText()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun copyStream(input: InputStream?, output: OutputStream?): Boolean {
        if (input == null || output == null) return false
        return try {
            input.copyTo(output)
            output.flush()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A content uri (file provider) for a path, or the path parsed as a uri when it already is one.
     */
    @JvmStatic
    fun getUriByPath(path: String): Uri =
        if (path.startsWith("content://") || path.startsWith("file://")) Uri.parse(path)
        else UriUtils.file2Uri(File(path))

    /**
     * Unpacks zip into folder dir (emptied first when clean); false when it fails. Entries that
     * would leave the folder are skipped.
     */
    @JvmStatic
    fun unZipFromSDcard(zip: File, dir: String, clean: Boolean): Boolean {
        if (!zip.exists()) return false
        val target = File(dir)
        if (clean) target.deleteRecursively()
        target.mkdirs()
        val root = target.canonicalPath + File.separator
        return try {
            ZipInputStream(zip.inputStream().buffered()).use { zin ->
                var entry = zin.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (out.canonicalPath.startsWith(root)) {
                        if (entry.isDirectory) out.mkdirs() else {
                            out.parentFile?.mkdirs()
                            out.outputStream().use { zin.copyTo(it) }
                        }
                    }
                    entry = zin.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}

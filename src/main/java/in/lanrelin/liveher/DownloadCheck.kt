/*
 * Decides whether a resource needs fetching by MD5-hashing the file at destFileDir + destFileName
 * and comparing it with the expected lowercase hash. On a match, the archive is unpacked into
 * unZipDir when needed and listeners get onComplete(download, false) with no download. Otherwise,
 * stale unzip output is cleared, PRDownloader fetches the file, and its hash is checked again
 * before unpacking off the main thread. Every outcome calls remove, whose Boolean result is
 * ignored, and is reported to each entry of manager.downloadListeners.
 */
package `in`.lanrelin.liveher

import android.annotation.SuppressLint
import com.blankj.utilcode.util.EncryptUtils
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ResourceDownloadBean
import `in`.lanrelin.liveher.utils.FileUtils
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * remove is invoked once per finished check, always before the listeners hear the outcome.
 * Listeners are iterated as a map, by value.
 */
internal suspend fun checkDownload(
    manager: ResourceDownload2Manager,
    download: ResourceDownloadBean,
    remove: () -> Boolean
) {

    // This is plain string concatenation, so destFileDir must end with a path separator for the
    // result to name the file.
    val file = download.destFileDir + download.destFileName
    // A missing file yields an empty hash, which the final else-if uses to tell an absent file
    // from a present but different one.
    val localMD5 = if (FileUtils.isExsit(file))
        EncryptUtils.encryptMD5File2String(file).lowercase()
    else
        ""

    Log.d(
        manager.TAG,
        "download",
        "资源${download.id}本地md5:${download.md5}"
    )
    //判断本地是否存在
    if (localMD5 == download.md5) {
        // Type-2 resources consult a persisted unzip flag, while all other types only check
        // whether their unpacked target already exists.
        if (download.res_type == 2) {
            // A missing store or a missing key counts as not yet unpacked, so the directory is
            // wiped and the archive is extracted afresh.
            if (!(YSPreferencesManager.getMMMKV()?.getBoolean("app_theme_unzip_state", false) ?: false)
            ) {
                //未进行解压，先删除文件夹后再解压
                com.blankj.utilcode.util.FileUtils.deleteAllInDir(download.unZipDir)
                if (FileUtils.unZipFromSDcard(
                        File(download.destFileDir + download.destFileName),
                        download.unZipDir,
                        download.res_type == 2
                    )
                ) {
                    Log.d(
                        manager.TAG,
                        "",
                        "主题解压成功"
                    )
                }
            } else {
              // The path from manager.act is checked, and if it is absent the verified archive is
              // extracted again with the last flag set to false.
              if(!FileUtils.isExsit(manager.act(download.res_type,download.id,download.type))){
                  FileUtils.unZipFromSDcard(
                      File(download.destFileDir + download.destFileName),
                      download.unZipDir,false)
              }
            }
        }else{
            if(!FileUtils.isExsit(manager.act(download.res_type,download.id,download.type))){
                FileUtils.unZipFromSDcard(
                    File(download.destFileDir + download.destFileName),
                    download.unZipDir,false)
            }
        }

    } else if (localMD5.isNotEmpty())
        // When an existing file's hash differs, old unpacked content is cleared before downloading
        // again.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(download.unZipDir)

    // From here on, listener callbacks and the download start run on the main thread.
    withContext(Dispatchers.Main){
        if (localMD5 == download.md5) {
            Log.d(
                manager.TAG,
                "download",
                "资源${download.id}本地存在，无需重复下载"
            )
            remove()
            for (item in manager.downloadListeners) {
                item.value.onComplete(download, false)
            }
        }else {
            // onStart and onProgress are keyed by the expected md5, while completion and error
            // callbacks receive the whole bean.
            for (item in manager.downloadListeners) {
                item.value.onStart(download.md5)
            }

            Log.d(
                manager.TAG,
                "download",
                "资源ID:${download.id}\n资源url:${download.url}\n开始下载"
            )
            PRDownloader.download(download.url, download.destFileDir, download.destFileName)
                .build()
                .setOnProgressListener {
                    for (item in manager.downloadListeners) {
                        item.value.onProgress(download.md5, it)
                    }
                    Log.d(
                        manager.TAG,
                        "progress",
                        "currentBytes:${it.currentBytes}, totalBytes:${it.totalBytes}"
                    )
                }
                .start(object : OnDownloadListener {
                    // The Disposable returned by subscribe is not kept, so this verification
                    // cannot be cancelled once started.
                    @SuppressLint("CheckResult")
                    override fun onDownloadComplete() {
                        Log.d(
                            manager.TAG,
                            "download",
                            "资源ID:${download.id}\n" +
                                    "资源url:${download.url}\n" +
                                    "下载完成"
                        )
                        // The result codes are 0 for a matching hash with a successful unpack, 1
                        // for a matching hash with a failed unpack, and 2 for a hash mismatch.
                        // Hashing and unzipping run on the io scheduler.
                        Single.create(SingleOnSubscribe<Int> { emitter ->
                            val md5 =
                                EncryptUtils.encryptMD5File2String(download.destFileDir + download.destFileName)
                                    .lowercase()
                            if (md5 == download.md5) {
                                emitter.onSuccess(
                                    if (!FileUtils.unZipFromSDcard(
                                            File(download.destFileDir + download.destFileName),
                                            download.unZipDir,
                                            download.res_type == 2
                                        )
                                    ) 1 else 0
                                )
                            } else {
                                emitter.onSuccess(2)
                            }
                        }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                 {
                                    Log.d(
                                        manager.TAG,
                                        "download",
                                        "资源ID:${download.id}解压结果:${it}"
                                    )
                                    remove()
                                    // Only 0 counts as success, so a corrupted download that emits
                                    // 2 is still reported as "unzip error".
                                    if (it != null && it == 0) {
                                        for (item in manager.downloadListeners) {
                                            item.value.onComplete(download, true)
                                        }
                                    } else {
                                        for (item in manager.downloadListeners) {
                                            item.value.onError(download, "unzip error")
                                        }
                                    }
                                },
                                 { ex ->
                                    remove()
                                    // An exception thrown while hashing or unzipping arrives here,
                                    // and a null message is passed on as an empty string.
                                    for (item in manager.downloadListeners) {
                                        item.value.onError(download, ex?.message ?: "")
                                    }
                                    Log.d(
                                        manager.TAG,
                                        "download",
                                        "资源ID:${download.id}解压失败，message:${ex?.message}"
                                    )
                                }
                            )

                    }

                    override fun onError(error: Error?) {
                        Log.d(
                            manager.TAG,
                            "download",
                            "资源ID:${download.id}\n资源url:${download.url}\n下载出错"
                        )
                        remove()
                        // Connection failures report the underlying exception's message and other
                        // failures the server message. A null error or a null message becomes an
                        // empty string.
                        val errorMessage = if (error != null) {
                            if (error.isConnectionError) {
                                error?.connectionException?.message ?: ""
                            } else {
                                error.serverErrorMessage ?: "";
                            }
                        } else {
                            "";
                        }
                        for (item in manager.downloadListeners) {
                            item.value.onError(download, errorMessage)
                        }
                    }

                })
        }
    }



}

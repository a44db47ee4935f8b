/*
 * Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer.SVGAParser, with the fork's alias
 * argument and removeCallback). It decodes nothing: it reads the input through, then hands an
 * empty SVGAVideoEntity to onComplete on the main thread, so the code waiting for an animation
 * goes on. A stream that cannot be read, or a missing asset, still completes the same way, since
 * the stand-in would draw nothing either way. removeCallback(alias) drops completions still
 * waiting to be delivered under that alias.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.io.InputStream

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    private var context: Context? = context?.applicationContext ?: context
    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, MutableList<Runnable>>()

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        alias: String? = null
    ) {
        try {
            val buffer = ByteArray(8192)
            while (inputStream.read(buffer) >= 0) {
                // read through; the stand-in does not decode
            }
        } catch (ignored: IOException) {
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }
        complete(cacheKey, callback, alias)
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context
        if (ctx == null) {
            handler.post { callback?.onError() }
            return
        }
        try {
            ctx.assets.open(name).use { decodeFromInputStream(it, name, callback, false, name) }
        } catch (e: IOException) {
            complete(name, callback, name)
        }
    }

    fun removeCallback(alias: String) {
        synchronized(pending) {
            pending.remove(alias)?.forEach { handler.removeCallbacks(it) }
        }
    }

    private fun complete(cacheKey: String, callback: ParseCompletion?, alias: String?) {
        if (callback == null) return
        val entity = SVGAVideoEntity(cacheKey)
        lateinit var task: Runnable
        task = Runnable {
            if (alias != null) {
                synchronized(pending) { pending[alias]?.remove(task) }
            }
            callback.onComplete(entity)
        }
        if (alias != null) {
            synchronized(pending) { pending.getOrPut(alias) { mutableListOf() }.add(task) }
        }
        handler.post(task)
    }

    companion object {
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}

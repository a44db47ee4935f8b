/*
 * Wraps Glide and the SVGA player in Kotlin helpers that load images, country flags, animated
 * WebP, SVGA animations, files and bitmaps, either into an ImageView or into callbacks. Most
 * ImageView loaders build one RequestOptions through applyFixedSizeOptions. It first turns caching
 * off for Int resource ids, then overrides the decode size when the view has a fixed laid-out
 * size, and runs the caller's block last, so the caller's settings win. Most loaders return early
 * when the context is an Activity that is already destroyed. The SVGA helpers fetch a file through
 * Glide, then pass a stream of it to the shared SVGAParser, whose callbacks forward to the
 * caller's lambdas.
 */
@file:JvmName("ImageLoaderKt")

package `in`.lanrelin.liveher.expansion

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * Resolves a country code to a drawable named z_country_ plus the lowercased code and loads it
 * off-view, passing null to onComplete when there is nothing to load. For a code with one
 * underscore, only the part before it is used: "PT_br" maps to z_country_pt. A code like "a_b_c"
 * gives null. onError runs only when Glide reports a failure.
 */
@SuppressLint("CheckResult")
fun getNationalFlagDrawable(
    country: String,
    context: Context,
    circle: Boolean = false,
    onComplete: (Drawable?) -> Unit,
    onError: () -> Unit = {}
) {
    // Lowercasing uses Locale.ROOT. An empty code ends here with null, without starting a
    // request.
    val code = country.lowercase(Locale.ROOT)
    if (code.isEmpty()) {
        onComplete(null)
        return
    }
    val id = if (code.contains("_")) {
        // Trailing empty pieces are dropped, so "us_" becomes one piece and takes the null branch,
        // while "en_us" becomes two pieces and keeps only "en".
        val codes = code.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (codes.size != 2) {
            onComplete(null)
            return
        } else {
            ResourceUtils.getDrawableIdByName("z_country_${codes[0]}")
        }
    } else {
        val drawableIdByName = ResourceUtils.getDrawableIdByName("z_country_$code")
        // Only plain codes are checked against 0 here, the value ResourceUtils returns when no
        // drawable has that name, so an unknown plain code ends with null instead of a request.
        if (drawableIdByName == 0) {
            onComplete(null)
            return
        }
        drawableIdByName
    }
    // Goes through loadDrawable with the memory cache on and an empty options block. onComplete
    // receives the drawable only after Glide delivers it to the CustomTarget inside loadDrawable.
    loadDrawable(
        id,
        context,
        false,
        onLoadComplete = { onComplete(this) },
        onLoadFailed = { onError() },
        requestOptions = {}
    )
}

/**
 * Uses the same name rules as getNationalFlagDrawable but shows the flag in this view, lowercased
 * with Locale.ROOT. The view is hidden for an empty code, or for an underscored code that does not
 * split into exactly two parts. Otherwise it is made visible before the load starts. The shape is
 * a circle crop when circle is true, and otherwise a CenterCropRoundCornerTransform with
 * roundingRadius.
 */
fun ImageView.loadNationalFlag2(
    country: String,
    context: Context,
    roundingRadius: Int,
    circle: Boolean = false
) {
    val code = country.lowercase(Locale.ROOT)
    if (code.isEmpty()) {
        visibility = View.GONE
        return
    }
    val id = if (code.contains("_")) {
        val codes = code.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (codes.size != 2) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            ResourceUtils.getDrawableIdByName("z_country_${codes[0]}")
        }
    } else {
        visibility = View.VISIBLE
        ResourceUtils.getDrawableIdByName("z_country_$code")
    }
    // Uses the Context overload of loadImage, so an Int id also skips the caches, and a fixed view
    // size becomes an override before the shape transform is added.
    loadImage(id, context) {
        if (circle) {
            circleCrop()
        } else {
            transform(CenterCropRoundCornerTransform(roundingRadius))
        }
    }
}

/**
 * 本地资源，强制跳过缓存
 */
fun RequestOptions.skipCacheForLocalResource(source: Any): RequestOptions {
    // Only Int sources count as local here; String, File and Uri sources keep Glide's default
    // caching. The setters change this options object, which is why applyFixedSizeOptions can
    // ignore the return value.
    if (source is Int) {
        // 本地资源，跳过缓存
        this.skipMemoryCache(true)
        this.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    return this
}

/**
 * 宽高固定，直接override,不用加载完成后在改变尺寸
 */
fun ImageView.getFixedSize(): Pair<Int, Int>? {
    // Returns null until the view has layout params and has been laid out at least once, so a load
    // started before the first layout pass is never overridden.
    val params = layoutParams ?: return null
    if (!isLaidOut) return null
    val widthParam = params.width
    // For each side, WRAP_CONTENT and MATCH_PARENT give null, 0 falls back to the measured size,
    // and any positive value is taken as pixels. Example: params 200 by 0 with measuredHeight 150
    // gives (200, 150). Params 200 by MATCH_PARENT gives null.
    val width = when (widthParam) {
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> null
        0 -> measuredWidth
        else -> widthParam
    }
    val heightParam = params.height
    val height = when (heightParam) {
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT -> null
        0 -> measuredHeight
        else -> heightParam
    }
    // Both sides must be positive. A side measured as 0 still returns null, which leaves sizing to
    // the Glide target.
    return if (width != null && width > 0 && height != null && height > 0) {
        Pair(width, height)
    } else null
}

/**
 * Builds a new RequestOptions for each request in a fixed order: cache skipping for Int sources,
 * then the size override from getFixedSize, then the caller's block. Because the block runs last,
 * it can turn caching back on or set a different override.
 */
fun ImageView.applyFixedSizeOptions(
    source: Any,
    requestOptions: RequestOptions.() -> Unit = {}
): RequestOptions {
    val options = RequestOptions()
    options.skipCacheForLocalResource(source)
    val fixedSize = getFixedSize()
    if (fixedSize != null) {
        val (width, height) = fixedSize
        if (width > 0 && height > 0) {
            options.override(width, height)
        }
    }
    requestOptions.invoke(options)
    return options
}

/** applyFixedSizeOptions with the view passed first, as Java-style callers write it. */
@JvmName("applyFixedSizeOptionsFor")
fun applyFixedSizeOptions(
    imageView: ImageView,
    source: Any,
    requestOptions: RequestOptions.() -> Unit = {}
): RequestOptions = imageView.applyFixedSizeOptions(source, requestOptions)

/**
 * Shared no-op, used when a caller of loadImage needs no completion notice.
 */
private val loadImageOnComplete: (Drawable.() -> Unit) = {}
fun ImageView.loadImage(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit
): ImageView = apply {
    // A context that is not an Activity, such as the application context, always passes this
    // check.
    if ((context as? Activity)?.isDestroyed == true) {
        return@apply
    }
    loadImage(source, context, requestOptions, loadImageOnComplete)
}

/**
 * Loads source into this view and calls onComplete with the decoded drawable. Only String, Int,
 * File and Uri are accepted; any other type throws before Glide starts. Both listener methods
 * return false, so Glide still sets the result or its error placeholder on the view. onComplete
 * runs from the listener, before the drawable is set, and never runs on failure.
 */
fun ImageView.loadImage(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit,
    onComplete: (Drawable.() -> Unit)
): ImageView = apply {
    // Logs through the xlog Log with a tag, a method name and a message.
    Log.w("ImageLoadKt", "loadImage", "source:$source,view:$this")
    if ((context as? Activity)?.isDestroyed == true) {
        return@apply
    }
    // Glide.with(context) ties the request to the lifecycle of that Activity, or to the
    // application for other contexts.
    Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .apply(applyFixedSizeOptions(source, requestOptions))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.w("ImageLoadKt", "onLoadFailed", "onLoadFailed source:$source e:$e")
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Called with the drawable as receiver. The false return lets Glide go on and put
                // the drawable into the view.
                onComplete(resource)
                return false
            }
        })
        .into(this)
}

/**
 * Applies the same options as loadImage but ends with submit(), so the result is never placed into
 * this view. The view only lends its fixed size to applyFixedSizeOptions. The FutureTarget from
 * submit() is dropped, so callers learn the outcome only through these callbacks. The source is
 * handed to Glide without a type check.
 */
fun ImageView.submit(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit,
    onComplete: (Drawable.() -> Boolean),
    onLoadFailed: ((String?) -> Boolean)
) = apply {
    if ((context as? Activity)?.isDestroyed == true) {
        return@apply
    }
    Glide.with(context)
        .load(source)
        .apply(applyFixedSizeOptions(source, requestOptions))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // e is null when Glide has no exception to report, so onLoadFailed may receive
                // null. Its boolean goes straight back to Glide.
                return onLoadFailed(e?.message)
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The caller's boolean decides whether Glide treats the resource as handled.
                return onComplete(resource)
            }

        })
        .submit()
}

/**
 * Works like the callback form of loadImage, plus a thumbnail request for the thumbnail URL. Glide
 * runs it in parallel and shows its result if it finishes before the full image. The fixed size
 * and caller options apply only to the main request, because the thumbnail builder receives none
 * of them. Returns this directly rather than through apply.
 */
fun ImageView.loadThumbnail(
    source: Any,
    thumbnail: String,
    context: Context,
    requestOptions: RequestOptions.() -> Unit,
    onComplete: (Drawable.() -> Unit)
): ImageView {
    Log.w("ImageLoadKt", "loadImage", "source:$source,view:$this")
    if ((context as? Activity)?.isDestroyed == true) {
        return this
    }
    Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .thumbnail(Glide.with(context).load(thumbnail))
        .apply(applyFixedSizeOptions(source, requestOptions))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Failures are only logged. Returning false leaves the error display to Glide.
                Log.w("ImageLoadKt", "onLoadFailed", "onLoadFailed source:$source e:$e")
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Runs for the main request's resource; a thumbnail result shown on the way passes
                // through the thumbnail's own request.
                onComplete(resource)
                return false
            }
        })
        .into(this)
    return this
}

/**
 * Fragment overload. The request follows the fragment's lifecycle, and it uses only the defaults
 * from applyFixedSizeOptions. This overload has no Activity check.
 */
fun ImageView.loadImage(source: Any, fragment: Fragment): ImageView = apply {
    Glide.with(fragment)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .apply(applyFixedSizeOptions(source))
        .into(this)
}

/**
 * Plain Context overload. Unlike the others, it also returns early when the Activity is finishing,
 * not only when it is destroyed.
 */
fun ImageView.loadImage(source: Any, context: Context): ImageView = apply {
    if ((context as? Activity)?.isDestroyed == true || (context as? Activity)?.isFinishing == true) {
        return@apply
    }
    Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .apply(applyFixedSizeOptions(source))
        .into(this)
}

/**
 * Default block for loadHead; it sets the same placeholder loadHead already sets.
 */
private val loadHeadRequestOptions: RequestOptions.() -> Unit = {
    placeholder(R.drawable.avatar_nor)
}

/**
 * Loads an avatar as a circle with avatar_nor as its placeholder. The caller's block runs last, so
 * it can replace the placeholder or the crop. With the default block, the result is the same as
 * passing an empty block.
 */
fun ImageView.loadHead(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit = loadHeadRequestOptions
): ImageView =
    loadImage(source, context) {
        circleCrop()
        placeholder(R.drawable.avatar_nor)
        requestOptions()
    }

/**
 * No-op defaults for the URL form of loadSVGA.
 */
private val loadSvgaOnComplete: (SVGAVideoEntity.() -> Unit) = {}
private val loadSvgaOnError: (() -> Unit) = {}

/**
 * Downloads the SVGA file at url through Glide, then decodes it with the shared SVGAParser from a
 * FileInputStream on the downloaded file, using url as the alias. onComplete receives the parsed
 * entity. onError covers parse errors and a failed download.
 */
fun loadSVGA(
    url: String,
    context: Context,
    onComplete: (SVGAVideoEntity.() -> Unit) = loadSvgaOnComplete,
    onError: (() -> Unit) = loadSvgaOnError
) {
    Glide.with(context).asFile().load(url).into(object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // The true argument asks the parser to close the stream it is given, so the stream
            // opened here is not closed anywhere else.
            val parser = SVGAParser.shareParser()
            parser.decodeFromInputStream(
                FileInputStream(resource),
                "",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        onError()
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        onComplete(videoItem)
                    }
                },
                true,
                alias = url
            )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            onError()
        }
    })
}

private val loadSvgaNameOnComplete: (SVGAVideoEntity.() -> Unit) = {}
private val loadSvgaNameOnError: (() -> Unit) = {}

/**
 * Decodes an SVGA file from the app's assets by name, with no Glide step. Results go straight to
 * the two callbacks.
 */
fun loadSVGA(
    svgaName: String,
    onComplete: (SVGAVideoEntity.() -> Unit) = loadSvgaNameOnComplete,
    onError: (() -> Unit) = loadSvgaNameOnError
) {
    SVGAParser.shareParser().decodeFromAssets(
        svgaName,
        object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                onComplete(videoItem)
            }

            override fun onError() {
                onError()
            }
        },
        null
    )
}

private val loadFusionVgaOnComplete: (SVGAVideoEntity.() -> Unit) = {}
private val loadFusionVgaOnFinished: (() -> Unit) = {}
private val loadFusionVgaOnError: (() -> Unit) = {}

/**
 * Decodes a local SVGA file with the shared parser and installs a callback on this view. That
 * callback calls onFinished when playback finishes. The view's tag is set to the file path, the
 * same value passed to the parser as the alias. This function does not start playback; the entity
 * goes to onComplete.
 */
fun SVGAImageView.loadFusionVGA(
    act: File,
    onComplete: (SVGAVideoEntity.() -> Unit) = loadFusionVgaOnComplete,
    onFinished: (() -> Unit) = loadFusionVgaOnFinished,
    onError: (() -> Unit) = loadFusionVgaOnError
) {
    val key = act.path
    tag = key
    callback = object : SVGACallback {
        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }

        override fun onFinished() {
            onFinished()
            // The callback removes itself after the first finish, so a later playback on this view
            // runs without it unless loadFusionVGA is called again.
            callback = null
        }
    }
    val parser = SVGAParser.shareParser()
    // If the file cannot be opened, FileInputStream throws here, after the callback is installed
    // and before any parse callback runs.
    parser.decodeFromInputStream(
        FileInputStream(act),
        "",
        object : SVGAParser.ParseCompletion {
            override fun onError() {
                onError()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                onComplete(videoItem)
            }
        },
        true,
        alias = act.path
    )
}

/**
 * Fills the image slot forKey of this dynamic entity with a circular avatar. The bitmap of the def
 * resource is set at once, replaced by the bitmap from url when loadBitmap delivers it, and set
 * back to def if Glide clears the target. Nothing is set when the Activity is finishing or
 * destroyed.
 */
fun SVGADynamicEntity.loadSVGHeadImage(
    forKey: String,
    url: String,
    context: Context,
    def: Int
) {
    // A context that is not an Activity counts as neither finishing nor destroyed.
    val actIsFinish = (context as? Activity)?.isFinishing ?: false
    val actIsDestroy = (context as? Activity)?.isDestroyed ?: false
    if (actIsFinish || actIsDestroy) return
    setDynamicImage(ImageUtils.getBitmap(def), forKey)
    loadBitmap(
        url,
        context = context,
        onLoadComplete = {
            setDynamicImage(this, forKey)
        },
        onLoadCleared = {
            setDynamicImage(ImageUtils.getBitmap(def), forKey)
        },
        isCircleCrop = true
    )
}

private val loadSvgaEntityOnError: (() -> Unit) = {}

/**
 * Works like the URL form of loadSVGA, except that onComplete receives this view together with
 * the entity. alias defaults to the url and is
 * passed to the parser. The same alias is later passed to removeCallback, so both uses must match.
 */
fun SVGAImageView.loadSVGAEntity(
    url: String,
    context: Context,
    onComplete: (SVGAVideoEntity, SVGAImageView) -> Unit,
    onError: (() -> Unit) = loadSvgaEntityOnError,
    alias: String = url
) {
    Glide.with(context).asFile().load(url).into(object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val parser = SVGAParser.shareParser()
            parser.decodeFromInputStream(
                FileInputStream(resource),
                "",
                object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        onError()
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        onComplete(videoItem, this@loadSVGAEntity)
                    }

                },
                true,
                alias = alias
            )
        }

        // Keeps the base behavior, then reports the failed download through the same onError used
        // for parse errors.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            onError()
        }
    })
    // Only runs when toLifecycleOwner returns an owner. A new observer is added on every call, and
    // each one calls removeCallback with its own alias when the owner is destroyed.
    context.toLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            SVGAParser.shareParser().removeCallback(alias)
        }
    })
}

private val loadFileOnFailed: (Drawable?.() -> Unit) = {}

/**
 * Downloads url as a File through Glide and passes it to onLoadComplete as the receiver.
 * onLoadFailed receives Glide's error drawable, which is null when no error drawable is
 * configured, as in this request.
 */
fun loadFile(
    url: String,
    context: Context,
    onLoadComplete: File.() -> Unit,
    onLoadFailed: (Drawable?.() -> Unit) = loadFileOnFailed
) {
    // skipMemoryCache(false) keeps the memory cache, which is Glide's default anyway.
    Glide.with(context).asFile().load(url).skipMemoryCache(false)
        .into(object : CustomTarget<File>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                onLoadComplete(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onLoadFailed(errorDrawable)
            }
        })

}

private val loadBitmapOnCleared: (Drawable?.() -> Unit) = {}
private val loadBitmapOnFailed: (Drawable?.() -> Unit) = {}

/**
 * Decodes url into a Bitmap, circle-cropped when isCircleCrop is true, and reports through three
 * callbacks. Glide calls onLoadCleared when it clears the target, for example when the bound
 * lifecycle ends. After that, the bitmap given to onLoadComplete must no longer be drawn.
 * skipCache affects only the memory cache.
 */
fun loadBitmap(
    url: String,
    context: Context,
    onLoadComplete: (Bitmap.() -> Unit),
    onLoadCleared: (Drawable?.() -> Unit) = loadBitmapOnCleared,
    onLoadFailed: (Drawable?.() -> Unit) = loadBitmapOnFailed,
    isCircleCrop: Boolean = false,
    skipCache: Boolean = false
) {

    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply {
            if (isCircleCrop)
                circleCrop()
        }
        .skipMemoryCache(skipCache)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                onLoadCleared(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoadComplete(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onLoadFailed(errorDrawable)
            }
        })

}

private val loadBitmapBingViewOnCleared: (Drawable?.() -> Unit) = {}
private val loadBitmapBingViewOnFailed: (Drawable?.() -> Unit) = {}

/**
 * Same pipeline as loadBitmap, except that onLoadComplete also receives this SVGAImageView. The
 * view is not the Glide target; the request is bound only to context.
 */
fun SVGAImageView.loadBitmapBingView(
    url: String,
    context: Context,
    onLoadComplete: (Bitmap.(view: SVGAImageView) -> Unit),
    onLoadCleared: (Drawable?.() -> Unit) = loadBitmapBingViewOnCleared,
    onLoadFailed: (Drawable?.() -> Unit) = loadBitmapBingViewOnFailed,
    isCircleCrop: Boolean = false,
    skipCache: Boolean = false
) {

    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply {
            if (isCircleCrop)
                circleCrop()
        }
        .skipMemoryCache(skipCache)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                onLoadCleared(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoadComplete(resource, this@loadBitmapBingView)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onLoadFailed(errorDrawable)
            }

        })

}

/**
 * No-op defaults for loadDrawable.
 */
private val loadDrawableOnComplete = { _: Drawable -> }
private val loadDrawableOnFailed: (Drawable?.() -> Unit) = {}
private val loadDrawableRequestOptions: (RequestOptions.() -> Unit) = {}

/**
 * Loads any source Glide accepts as a Drawable into a callback target. Int ids do not go through
 * skipCacheForLocalResource here, so they stay cached unless the block says otherwise. The block
 * runs on a new RequestOptions. skipMemoryCache is set later in the chain, so it decides the
 * memory cache whatever the block set.
 */
fun loadDrawable(
    source: Any,
    context: Context,
    isSkipMemoryCache: Boolean = false,
    onLoadComplete: (Drawable.() -> Unit) = loadDrawableOnComplete,
    onLoadFailed: (Drawable?.() -> Unit) = loadDrawableOnFailed,
    requestOptions: (RequestOptions.() -> Unit) = loadDrawableRequestOptions
) {

    Glide.with(context)
        .asDrawable()
        .load(source)
        .apply(RequestOptions().apply { requestOptions(this) })
        .skipMemoryCache(isSkipMemoryCache)//这个只控制内存缓存，磁盘缓存在options中配置
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onLoadComplete(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onLoadFailed(errorDrawable)
            }
        })
}

/**
 * Plays an animated WebP in this view, caching every frame, with the disk cache off. When the
 * result is a WebpDrawable, onLoadComplete runs, the view is made visible, the loop count is set,
 * and onLoadEnd fires when the animation ends. Any other drawable, or a failure, calls onLoadEnd
 * at once.
 */
fun ImageView.loadWebp(
    source: Any,
    context: Context,
    isSkipMemoryCache: Boolean = false,
    loopCount: Int = 1,
    onLoadComplete: (() -> Unit) = {},
    onLoadEnd: (() -> Unit) = {}
) {
    Glide.with(context)
        .asDrawable()
        .load(source)
        .skipMemoryCache(isSkipMemoryCache)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadEnd()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource is WebpDrawable) {
                    onLoadComplete()
                    visibility = View.VISIBLE
                    // Example: loopCount 1 plays once and then raises the end callback, and 3
                    // plays three times. Values of 0 or less skip the call and keep the drawable's
                    // own loop count.
                    if (loopCount > 0) resource.setLoopCount(loopCount)
                    // onLoadEnd is reached through this callback only when the animation stops. If
                    // the loop count runs forever, it never fires.
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            onLoadEnd()
                        }
                    })
                } else {
                    onLoadEnd()
                }
                return false
            }
        })
        .into(this)
}

/**
 * Variant that takes an options block and a disk cache strategy, which defaults to ALL. The
 * block's options are applied after the disk strategy and the frame cache setting. Glide copies
 * only the fields the block actually set, so a block that sets diskCacheStrategy overrides the
 * parameter, and unset fields keep the earlier values.
 */
fun ImageView.loadWebp(
    source: Any,
    context: Context,
    isSkipMemoryCache: Boolean = false,
    loopCount: Int = 1,
    requestOptions: (RequestOptions.() -> Unit),
    onLoadComplete: (() -> Unit) = {},
    onLoadEnd: (() -> Unit) = {},
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
) {
    Glide.with(context)
        .asDrawable()
        .load(source)
        .skipMemoryCache(isSkipMemoryCache)
        .diskCacheStrategy(diskCacheStrategy)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
        .apply(RequestOptions().apply { requestOptions() })
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadEnd()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource is WebpDrawable) {
                    onLoadComplete()
                    visibility = View.VISIBLE
                    if (loopCount > 0) resource.setLoopCount(loopCount)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            onLoadEnd()
                        }
                    })
                } else {
                    onLoadEnd()
                }
                return false
            }
        })
        .into(this)
}

/**
 * 不跳过内存缓存
 */
fun ImageView.loadWebp(
    source: Any,
    context: Context,
    loopCount: Int = 1,
    onLoadComplete: (() -> Unit) = {},
    onLoadEnd: (() -> Unit) = {}
) {
    // Uses Glide's default memory and disk caching and takes no options block. The listener
    // behaves as in the other loadWebp overloads.
    Glide.with(context)
        .asDrawable()
        .load(source)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadEnd()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resource is WebpDrawable) {
                    onLoadComplete()
                    visibility = View.VISIBLE
                    if (loopCount > 0) resource.setLoopCount(loopCount)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            onLoadEnd()
                        }
                    })
                } else {
                    onLoadEnd()
                }
                return false
            }
        })
        .into(this)
}

/**
 * 可以不需要加参数onLoadComplete: (() -> Unit) = {}, onLoadEnd: (() -> Unit) = {}
 */
fun ImageView.loadChatBubbleWebp(
    source: Any,
    context: Context,
    loopCount: Int = 1,
    onLoadComplete: (() -> Unit) = {},
    onLoadEnd: (() -> Unit) = {}
) {
    // Same playback handling as loadWebp, plus logging and a resize on lower-density screens.
    Glide.with(context)
        .asDrawable()
        .load(source)
        .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.d("ImageLoadKt", "onLoadFailed", "loadWebp Failed source:$source, e:$e")
                onLoadEnd()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                Log.d("ImageLoadKt", "onResourceReady", "loadWebp onResourceReady source:$source")
                if (resource is WebpDrawable) {
                    onLoadComplete()
                    visibility = View.VISIBLE
                    if (loopCount > 0) resource.setLoopCount(loopCount)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            onLoadEnd()
                        }
                    })
                } else {
                    onLoadEnd()
                }
                // Divides before multiplying: an intrinsic width of 100 gives 100/3 = 33, then 66.
                // A drawable with no intrinsic size reports -1, which gives 0.
                val w = resource.intrinsicWidth.div(3).times(2)
                val h = resource.intrinsicHeight.div(3).times(2)
                //低密度屏幕上按原尺寸的/3*2设置大小
                val densityDpi = context.resources.displayMetrics.density
                // density is the scale factor (1 at mdpi, 2 at xhdpi), so this branch covers xhdpi
                // and lower.
                if (densityDpi <= 2) {
                    // resetSize is called only when the view's current width or height differs
                    // from the target.
                    if (this@loadChatBubbleWebp.width != w || this@loadChatBubbleWebp.height != h) {
                        this@loadChatBubbleWebp.resetSize(w, h)
                    }
                }
                return false
            }
        })
        .into(this)
}

/**
 * Overload with the Context before the source, whose onComplete result becomes the listener's
 * result. Returning true tells Glide the resource was handled, so Glide does not set it into this
 * view. Returning false lets Glide set it as usual. Failures produce no callback and go to Glide's
 * error handling.
 */
fun ImageView.loadImage(
    context: Context,
    source: Any,
    requestOptions: (RequestOptions) -> Unit,
    onComplete: ((Drawable) -> Boolean)
): ImageView = this.apply {
    if ((context as? Activity)?.isDestroyed == true) {
        return@apply
    }
    Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .apply(applyFixedSizeOptions(source) { requestOptions(this) })
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return onComplete(resource)
            }
        })
        .into(this)
}

/**
 * Loads into a new CustomTarget rather than the view, then calls setImageDrawable. The view still
 * supplies its fixed size through applyFixedSizeOptions, but Glide does not track the view, so a
 * new load here does not cancel one already running. Without an override, CustomTarget() asks for
 * the original image size.
 */
fun ImageView.loadImageToTarget(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit
) {
    if ((context as? Activity)?.isDestroyed == true) {
        return
    }
    Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
        .apply(applyFixedSizeOptions(source, requestOptions))
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setImageDrawable(resource)
            }
        })
}

/**
 * Has no view, so it builds the options itself: cache skipping for Int sources, then the caller's
 * block, then delivery to onResourceReady. Without an override in the block, CustomTarget()
 * decodes at the original size.
 */
fun loadImageToTarget(
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit,
    onResourceReady: (Drawable.() -> Unit)
) {
    if ((context as? Activity)?.isDestroyed == true) {
        return
    }
    val requestBuilder = Glide.with(context)
        .load(
            when (source) {
                is String -> source
                is Int -> source
                is File -> source
                is Uri -> source
                else -> throw Exception("unknow type")
            }
        )
    val options = RequestOptions()
        .skipCacheForLocalResource(source)
    // The block runs after skipCacheForLocalResource, so it can turn caching back on for a
    // resource id.
    options.requestOptions()
    requestBuilder
        .apply(options)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                onResourceReady(resource)
            }
        })
}

/**
 * Function form of ImageView.loadImage(source, context, requestOptions): the view comes first.
 */
@JvmName("loadImageInto")
fun loadImage(
    imageView: ImageView,
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit = {}
): ImageView = imageView.loadImage(source, context, requestOptions)

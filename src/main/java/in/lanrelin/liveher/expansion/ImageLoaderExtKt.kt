/*
 * The loaders of ImageLoaderKt in the forms their other callers use: called on the source URL
 * with plain (not receiver) callbacks, or with a single callback named callback (the receiver
 * form of loadFile is in FileLoadKt).
 */
@file:JvmName("ImageLoaderExtKt")

package `in`.lanrelin.liveher.expansion

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Decodes this URL into a bitmap. With autoDestroy the callbacks are dropped once the context's
 * activity is finishing or destroyed, so a late answer touches no dead screen.
 */
fun String.loadBitmap(
    context: Context,
    onLoadComplete: (Bitmap) -> Unit,
    onLoadFailed: (Drawable?) -> Unit = {},
    autoDestroy: Boolean = false
) {
    val alive = { !autoDestroy || !(context is Activity && (context.isFinishing || context.isDestroyed)) }
    loadBitmap(this, context, {
        if (alive()) onLoadComplete(this)
    }, onLoadFailed = {
        if (alive()) onLoadFailed(this)
    })
}

/**
 * Loads this URL as a drawable; onSuccess gets it, onFailed Glide's error drawable, and
 * requestOptions shapes the request (size, transforms).
 */
fun String.loadDrawable(
    context: Context,
    onSuccess: (Drawable) -> Unit = {},
    onFailed: (Drawable?) -> Unit = {},
    requestOptions: RequestOptions.() -> Unit = {}
) {
    loadDrawable(this, context, false, { onSuccess(this) }, { onFailed(this) }, requestOptions)
}

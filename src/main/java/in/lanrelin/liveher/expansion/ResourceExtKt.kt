/*
 * Function forms of the resource helpers of IntExtKt (getStr(R.string.x) beside R.string.x.getStr()),
 * a liveness check of a context, and loadImage with the view as its first argument.
 */
@file:JvmName("ResourceExtKt")

package `in`.lanrelin.liveher.expansion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.CommonApplication

/** The string res, formatted with args when there are any. */
fun getStr(res: Int, vararg args: Any?): String =
    if (args.isEmpty()) getCtx().getString(res) else getCtx().getString(res, *args)

/** The colour res as an ARGB int. */
fun getIntCol(res: Int): Int = ContextCompat.getColor(getCtx(), res)

/** The drawable res, or null when it cannot be loaded. */
fun getDrawable(res: Int): Drawable? = ContextCompat.getDrawable(CommonApplication.getInstance(), res)

/**
 * Whether this context can still show things: not null and, when it is (or wraps) an activity,
 * that activity is neither finishing nor destroyed.
 */
fun Context?.isValid(): Boolean {
    var context: Context? = this ?: return false
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    return context !is Activity || (!context.isFinishing && !context.isDestroyed)
}

/** Loads source into view, as view.loadImage(source, context, requestOptions) does. */
fun loadImage(
    view: ImageView,
    source: Any,
    context: Context,
    requestOptions: RequestOptions.() -> Unit = {}
): ImageView = view.loadImage(source, context, requestOptions)

/*
 * The image loads written with the view as the first argument, loadImage(view, url, context),
 * for the callers that use this form; they do the same as view.loadImage(url, context).
 */
package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions

fun loadImage(view: ImageView, url: Any, context: Context): ImageView = view.loadImage(url, context)

fun loadImage(view: ImageView, url: Any, context: Context, requestOptions: RequestOptions.() -> Unit): ImageView =
    view.loadImage(url, context, requestOptions)

/*
 * Glide's load for a url, under the name the room dialogs call it by.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

internal fun RequestManager.load_10(url: String?): RequestBuilder<Drawable> = load(url)

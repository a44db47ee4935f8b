/*
 * Glide options block that keeps the memory cache enabled and turns disk caching off for each
 * request it configures.
 */
package `in`.lanrelin.liveher.expansion

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

val NationalFlagDrawableOptions: RequestOptions.() -> Unit = {
    skipMemoryCache(false)
    diskCacheStrategy(DiskCacheStrategy.NONE)
}

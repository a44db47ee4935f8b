/*
 * A page of the profile's banner: a picture or (type 1) a video.
 */
package `in`.lanrelin.liveher.model

data class HomeBannerBean(val url: String = "", val type: Int = 0)

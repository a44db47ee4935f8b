/*
 * A picture in the avatar strip; isUploading while it is still being uploaded.
 */
package `in`.lanrelin.liveher.model

data class AvatarItem(val url: String = "", val isUploading: Boolean = false)

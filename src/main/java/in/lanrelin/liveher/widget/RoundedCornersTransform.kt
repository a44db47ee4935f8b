/*
 * Glide transformation that centre-crops the picture and rounds only the chosen corners
 * (top-left, top-right, bottom-left, bottom-right) with the given radius in pixels.
 */
package `in`.lanrelin.liveher.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedCornersTransform(
    private val radius: Int,
    private val topLeft: Boolean,
    private val topRight: Boolean,
    private val bottomLeft: Boolean,
    private val bottomRight: Boolean
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val r = radius.toFloat()
        return TransformationUtils.roundedCorners(
            pool, cropped,
            if (topLeft) r else 0f, if (topRight) r else 0f,
            if (bottomRight) r else 0f, if (bottomLeft) r else 0f
        )
    }

    private fun flags(): Int =
        (if (topLeft) 1 else 0) or (if (topRight) 2 else 0) or (if (bottomLeft) 4 else 0) or (if (bottomRight) 8 else 0)

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransform && other.radius == radius && other.flags() == flags()

    override fun hashCode(): Int = ID.hashCode() * 31 * 31 + radius * 31 + flags()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(flags()).array())
    }

    private companion object {
        const val ID = "in.lanrelin.liveher.widget.RoundedCornersTransform"
        val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}

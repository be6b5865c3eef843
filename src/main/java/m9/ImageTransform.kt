/*
 * Glide transformation that scales a picture to fit centred within the target size, keeping its
 * aspect ratio.
 */
package m9

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Fits the result picture inside the view, keeping its aspect ratio. */
class ImageTransform : BitmapTransformation() {
    /**
     * For example, a 400x200 bitmap fitted into 100x100 comes out as 100x50.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    /**
     * The fixed ID in the disk cache key lets results be reused across instances; changing ID
     * makes earlier cached pictures miss.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    /**
     * Every instance is equal and hashes alike because the class has no settings, in line with its
     * constant cache key.
     */
    override fun equals(other: Any?): Boolean = other is ImageTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "m9.ImageTransform"
    }
}

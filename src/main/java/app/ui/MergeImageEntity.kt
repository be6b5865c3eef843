/*
 * Holds one bitmap together with its position, rotation, mirroring and pixel size.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF

data class MergeImageEntity(
    val image: Bitmap, val point: PointF, val rotate: Float,
    val mirror: Boolean, val bitmapWidth: Int, val bitmapHeight: Int
)

/*
 * A sticker image view that keeps its own size in imageWidth and imageHeight and reports its
 * geometry through StickerImageView. It reports corner points rotated about the centre, a
 * rotation-corrected top-left point, the centre, size and flip state, and a bitmap snapshot. place
 * sets position, size and rotation in one call. setScaleBitmap resizes around the centre using
 * scaleRatio (height over width), which starts at 0 and must be set first.
 */
package com.qb.camera.module.hair.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.app.e_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.drawToBitmap
import app.feature.ui.StickerImageView
import kotlin.math.cos
import kotlin.math.sin

class FigureImageView : AppCompatImageView, StickerImageView {
    var scaleRatio: Float = 0f

    var imageWidth: Int = 0

    var imageHeight: Int = 0

    var flipped = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // if the image is not rotated
    // order is TopLeft & TopRight & BottomLeft & BottomRight
    override fun getCornerPoints(): FloatArray {
        val left = left.toFloat()
        val top = top.toFloat()
        // Corners add the layout position to the translation, so they are in parent coordinates;
        // for example, left 0, x 100 and width 200 put the sides at 100 and 300.
        val right = left + x + imageWidth
        val bottom = top + y + imageHeight
        //当前只考虑图片旋转角度
        val arr = floatArrayOf(
            left + x,
            top + y,
            right,
            top + y,
            left + x,
            bottom,
            right,
            bottom
        )
        val matrix = Matrix()
        // The pivot works out to left + x + imageWidth/2 and top + y + imageHeight/2, the centre
        // of the box.
        matrix.postRotate(rotation, (right - left - x) / 2 + left + x, (bottom - top - y) / 2 + top + y)
        // mapPoints rotates the eight values in place as four x,y pairs.
        matrix.mapPoints(arr)
        return arr
    }

    override fun place(x: Float, y: Float, width: Int, height: Int, rotation: Float) {
        setX(x)
        setY(y)
        this.imageWidth = width
        this.imageHeight = height
        layoutParams.width = width
        layoutParams.height = height
        // Writes layoutParams directly, so the view must already have layout params, for example
        // from being added to a parent.
        requestLayout()

        setRotation(rotation)
    }

    /**
     * 在不规则变化时，重新绘制图片时的左上角坐标x
     *
     */
    override fun getFinalXY(): PointF {
        val w = imageWidth / 2
        val h = imageHeight / 2
        val deltaX: Double
        val deltaY: Double
        val rotationRemainder = rotation % 360f
        // Folds any rotation into the range 0 up to 360; for example, -30 leaves a remainder of
        // -30 and becomes 330.
        var angle = if (rotationRemainder >= 0) rotationRemainder else rotationRemainder + 360f
        val newX: Float
        val newY: Float
        val radians = Math.toRadians(angle.toDouble())
        if (angle in 0f..90f) {
            // At 0 degrees both deltas are 0, giving the plain top-left; exact boundaries such as
            // 90 fall into the earlier branch.
            deltaX = w - w * cos(radians) - h * sin(radians)
            deltaY = h - h * cos(radians) - w * sin(radians)
        } else if (angle in 90f..180f) {
            deltaX = w + w * cos(radians) - h * sin(radians)
            deltaY = h + h * cos(radians) - w * sin(radians)
        } else if (angle in 180f..270f) {
            deltaX = e_2.b(radians, h.toDouble(), w + w * cos(radians))
            deltaY = e_2.b(radians, w.toDouble(), h + h * cos(radians))
        } else {
            deltaX = e_2.b(radians, h.toDouble(), w - w * cos(radians))
            deltaY = e_2.b(radians, w.toDouble(), h - h * cos(radians))
        }
        newX = x + left + deltaX.toFloat()
        newY = y + top + deltaY.toFloat()
        return PointF(newX, newY)
    }

    override fun isFlipped(): Boolean = flipped

    override fun getBitmapHeight(): Int = imageHeight

    override fun getBitmapWidth(): Int = imageWidth

    override fun getCenterX(): Float = x + imageWidth * 0.5f

    override fun getCenterY(): Float = y + imageHeight * 0.5f

    override fun getCurrentBitmap(): Bitmap? = drawToBitmap(Bitmap.Config.ARGB_8888)

    override fun getCurrentRotation(): Float = rotation

    override fun getCurrentX(): Float = x

    override fun getCurrentY(): Float = y

    fun setScaleBitmap(scale: Float) {
        // 根据缩放比例，计算新的宽高
        val oldWidth = imageWidth
        val oldHeight = imageHeight
        imageWidth = (oldWidth * scale).toInt()
        // Height follows the new width through scaleRatio to keep the aspect ratio; while
        // scaleRatio is still 0, the height becomes 0.
        imageHeight = (imageWidth * scaleRatio).toInt()

        // 更新布局参数
        layoutParams.run {
            this.width = imageWidth
            this.height = imageHeight
        }

        // 调整位置
        x += (oldWidth - imageWidth) / 2
        // Moving by half the size change keeps the centre fixed: a width of 200 scaled by 1.5
        // becomes 300, so x moves by -50.
        y += (oldHeight - imageHeight) / 2

        requestLayout()
    }
}

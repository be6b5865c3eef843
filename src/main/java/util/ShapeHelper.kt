package util

import android.graphics.drawable.GradientDrawable

/** Plain shape backgrounds. */
object ShapeHelper {
    enum class Shape(val value: Int) {
        RECTANGLE(GradientDrawable.RECTANGLE)
    }

    /** A shape filled with fillColor and outlined 1 px in strokeColor. */
    @JvmStatic
    fun createShape(shape: Shape, fillColor: Int, strokeColor: Int): GradientDrawable = GradientDrawable().apply {
        this.shape = shape.value
        setColor(fillColor)
        setStroke(1, strokeColor)
    }
}

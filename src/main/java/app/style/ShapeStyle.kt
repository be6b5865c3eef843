/*
 * Holds the drawing settings for a shape: fill, stroke, corner radii, width limit, shadow and
 * elevation.
 */
package app.style

import android.graphics.Color
import display.DisplayUtils

class ShapeStyle {
    var backgroundColor = 0
    var strokeWidth = 0
    var strokeColor: Int
    var radiusHigh: Float
    var radiusLow: Float
    var defaultRadius: Float
    /**
     * Zero or below keeps the fallback. For example, if toPixels(8f) returns 16, radius reads 8
     * until this is set to a positive value.
     */
    var explicitRadius = 0f
    var maxWidth = 0
    var shadowDx = 0
    var shadowDy = 0
    var shadowColor: Int

    var elevation = 0f

    // Falls back to half the default radius when no explicit radius is set
    val radius: Float
        get() = if (explicitRadius > 0) explicitRadius else defaultRadius / 2

    init {
        // The high, low and default radii all start at this same pixel value.
        val px = DisplayUtils.toPixels(8f)
        defaultRadius = px
        radiusHigh = px
        radiusLow = px
        shadowColor = Color.parseColor("#8C18171C")
        strokeColor = Color.parseColor("#8C6C6D72")
        shadowDx = 0
    }
}

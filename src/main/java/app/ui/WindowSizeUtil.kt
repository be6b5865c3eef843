/*
 * Returns the usable window height or width of an activity in pixels. From Android R onward, it
 * takes the current window bounds and subtracts the system bar insets. Older versions read the
 * default display's metrics with no inset subtraction in this code, so the two paths can give
 * different numbers on the same screen.
 */
package app.ui

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowInsets

class WindowSizeUtil {
    companion object {

        @JvmStatic
        fun getContentHeight(context: Activity): Int {
            val windowHeight: Int
            val metrics: DisplayMetrics
            val display: Display?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = context.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                // Insets are taken ignoring visibility, so hidden bars still count. For example,
                // bounds of 2400 with a top inset of 80 and a bottom inset of 48 give 2272.
                windowHeight = windowMetrics.bounds.height() - insets.top - insets.bottom
            } else {
                metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display = context.windowManager.defaultDisplay
                display.getMetrics(metrics)


                // heightPixels is used as reported; no bar sizes are subtracted on this path.
                windowHeight = metrics.heightPixels
            }
            return windowHeight
        }

        @JvmStatic
        fun getContentWidth(context: Activity): Int {
            val windowWidth: Int
            val metrics: DisplayMetrics
            val display: Display?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                val windowMetrics = context.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                // The left and right insets matter mainly in landscape. For example, a width of
                // 2400 with a right inset of 126 gives 2274.
                windowWidth = windowMetrics.bounds.width() - insets.left - insets.right
            } else {
                metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display = context.windowManager.defaultDisplay
                display.getMetrics(metrics)
                // widthPixels is returned as is, matching the height method's older path.
                windowWidth = metrics.widthPixels
            }
            return windowWidth
        }

    }
}

package display

import android.content.res.Resources
import android.util.TypedValue

/** Unit conversions with the system display metrics. */
object DisplayUtils {
    @JvmStatic
    fun toPixels(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}

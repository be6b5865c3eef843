/*
 * Converts dp to pixels by scaling with the context's display density.
 */
package app.media;

import android.content.Context;
import android.util.TypedValue;

/** Density conversions with a context's display metrics. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp2px(Context context, float dp) {
        // For example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

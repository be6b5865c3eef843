// Stand-in for RealtimeBlurView (not on Maven Central; the real one blurs through RenderScript): a plain
// View the layouts can hold, drawing nothing.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

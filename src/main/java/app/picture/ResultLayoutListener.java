/*
 * Watches layout changes. When the activity has a nonzero cached width and height, and the changed
 * view's height equals the result image's maximum height, it posts FitResultFrameTask to the main
 * thread after 100 ms.
 */
package app.picture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

public final class ResultLayoutListener implements View.OnLayoutChangeListener {
    public final SavePictureResultActivity activity;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.activity.cachedWidth != 0 && this.activity.cachedHeight != 0 && (view != null && view.getHeight() == ((ActivitySavePictureResultBinding) this.activity.getBinding()).imgResultPict.getMaxHeight())) {
            (new Handler(Looper.getMainLooper())).postDelayed(new androidx.core.widget.FitResultFrameTask(this.activity, 3), 100L);
        }

    }

    public ResultLayoutListener(SavePictureResultActivity activity) {
        this.activity = activity;
    }
}

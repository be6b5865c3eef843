/*
 * Ties the watermark margin to the result bar's width on global layout, using the activity's
 * resultBarWidth as the stored value to compare against.
 */
package app.picture;

import android.view.ViewTreeObserver;

import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

import app.ui.DevLog;

public final class ResultWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavePictureResultActivity activity;

    @Override
    public final void onGlobalLayout() {
        SavePictureResultActivity activity = this.activity;
        // resultBarWidth holds the last measured action bar width. Only a change triggers work, so
        // repeated layouts with the same width do nothing.
        if (((ActivitySavePictureResultBinding) activity.getBinding()).resultLin.getMeasuredWidth() != activity.resultBarWidth) {
            DevLog.error("dev " + ((ActivitySavePictureResultBinding) activity.getBinding()).resultLin.getMeasuredWidth());
            // The cache is updated before adjustWatermarkMargin runs. The comparison and the cache
            // use the measured width, while the margin is computed from getWidth, the width from
            // the last layout.
            activity.resultBarWidth = ((ActivitySavePictureResultBinding) activity.getBinding()).resultLin.getMeasuredWidth();
            activity.adjustWatermarkMargin(((ActivitySavePictureResultBinding) activity.getBinding()).resultLin.getWidth());
        }

    }

    public ResultWidthListener(SavePictureResultActivity activity) {
        this.activity = activity;
    }
}

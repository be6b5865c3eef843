/*
 * Recomputes the watermark margin from the result bar's current width each time the watched view
 * lays out, whether or not the width changed. ResultWidthListener does the same, but only when the
 * width changes.
 */
package app.picture;

import android.view.View;

import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

public final class PreviewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final SavePictureResultActivity activity;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SavePictureResultActivity activity = this.activity;
        activity.adjustWatermarkMargin(((ActivitySavePictureResultBinding) activity.getBinding()).resultLin.getWidth());
    }

    public PreviewLayoutChangeListener(SavePictureResultActivity activity) {
        this.activity = activity;
    }
}

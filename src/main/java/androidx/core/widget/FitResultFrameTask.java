// The result screen's task (kind 3): it fits the result frame (resultLin) to the shown
// picture, as the video player's size callback does for a video.
package androidx.core.widget;

import android.view.ViewGroup;

import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

public final class FitResultFrameTask implements Runnable {
    private final SavePictureResultActivity activity;

    public FitResultFrameTask(SavePictureResultActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivitySavePictureResultBinding binding = (ActivitySavePictureResultBinding) activity.getBinding();
        ViewGroup.LayoutParams params = binding.resultLin.getLayoutParams();
        params.width = binding.imgResultPict.getWidth();
        params.height = binding.imgResultPict.getHeight();
        binding.resultLin.setLayoutParams(params);
    }
}

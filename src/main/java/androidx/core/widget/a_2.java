// An R8 lambda class of the result screen that the shrinker put in the androidx widget package (a_2):
// a_2(activity, 3) is the result screen's runnable that fits the result frame (resultLin) to the shown
// picture, as the video player's size callback does for a video.
package androidx.core.widget;

import android.view.ViewGroup;

import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

public final class a_2 implements Runnable {
    private final SavePictureResultActivity activity;

    public a_2(SavePictureResultActivity activity, int kind) {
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

/*
 * Keeps the picture grid's top spacing in step with the top bar that sits over it. On each global
 * layout it compares the bar's measured height with the height cached on the activity. Only when
 * that height changes does it build a blank header of the new height and resize the blur view to
 * match. The activity's firstLoad flag chooses between adding the header and installing the grid
 * layout once, or replacing the header on later changes.
 */
package app.picture;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.databinding.ActivityChoosePictureBinding;
import com.qb.camera.module.camera.adapter.ChoosePictureAdapter;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.qb.camera.widget.HeaderSpanSizeLookup;

import app.ui.DevLog;

public final class ChoosePictureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChoosePictureActivity activity;

    @Override
    public final void onGlobalLayout() {
        ChoosePictureActivity activity = this.activity;
        // Comparing with the cache keeps the work from repeating on every layout pass. For
        // example, a bar measured at 300 with 0 cached gives a header and blur view 300 tall, and
        // the next pass at 300 does nothing.
        if (((ActivityChoosePictureBinding) activity.getBinding()).topLayout.getMeasuredHeight() != activity.topLayoutHeight) {
            activity.topLayoutHeight = ((ActivityChoosePictureBinding) activity.getBinding()).topLayout.getMeasuredHeight();
            DevLog.error("dev " + activity.topLayoutHeight);
            DevLog.error("dev " + ((ActivityChoosePictureBinding) activity.getBinding()).topLayout.getHeight());
            // Header view that matches the measured content height.
            View header = new View(activity);
            // The width matches the parent; the height equals the new measured height.
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.topLayoutHeight));
            if (activity.firstLoad) {
                BaseQuickAdapter pictureAdapter = activity.pictureAdapter;
                if (pictureAdapter != null) {
                    pictureAdapter.addHeaderView(header, -1, 1);
                }

                // Clearing the flag here means the header is added, and the three-column grid
                // whose span lookup receives the manager is installed, only once.
                activity.firstLoad = false;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(gridLayoutManager));
                ((ActivityChoosePictureBinding) activity.getBinding()).choosePicRv.setLayoutManager(gridLayoutManager);
            } else {
                ChoosePictureAdapter pictureAdapter = activity.pictureAdapter;
                if (pictureAdapter != null) {
                    BaseQuickAdapter.setHeaderViewWithDefaults(pictureAdapter, header, 0, 0, 6, null);
                }
            }

            ViewGroup.LayoutParams layoutParams = ((ActivityChoosePictureBinding) activity.getBinding()).blurView.getLayoutParams();
            // Uses the measured height, the same value just stored in topLayoutHeight.
            layoutParams.height = ((ActivityChoosePictureBinding) activity.getBinding()).topLayout.getMeasuredHeight();
            ((ActivityChoosePictureBinding) activity.getBinding()).blurView.setLayoutParams(layoutParams);
        }

    }

    public ChoosePictureLayoutListener(ChoosePictureActivity activity) {
        this.activity = activity;
    }
}

/*
 * One click listener type shared by two screens, with mode choosing the action: mode 0 casts
 * target to OperateImageLayout and invokes its flipListener when one is set, and every other mode
 * casts target to CheckFaceActivity and finishes it. A target whose type does not fit its mode
 * fails with ClassCastException on click.
 */
package app.feature.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.qb.camera.module.hair.ui.OperateImageLayout;
import com.qb.camera.module.swap.ui.CheckFaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OperateImageLayout layout = (OperateImageLayout) target;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Function0<Unit> flipListener = layout.flipListener;
                if (flipListener != null) {
                    flipListener.invoke();
                }
                return;
            default:
                Activity activity = (CheckFaceActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

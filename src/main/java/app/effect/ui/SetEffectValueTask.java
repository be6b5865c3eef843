/*
 * Sets the effect manager's beauty level to a float that is captured when the task is constructed,
 * so the value stays fixed however late the task runs.
 */
package app.effect.ui;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.ui.BeautyAndStickerActivity;

public final class SetEffectValueTask implements Runnable {
    public final BeautyAndStickerActivity activity;

    public final float value;

    public SetEffectValueTask(BeautyAndStickerActivity activity, float value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.effectManager.setBeautyLevel(value);
    }
}

package app.effect.ui;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.base.BaseEffectActivity;
import com.qb.effect.ui.BeautyAndStickerActivity;

/**
 * Applies the stored beauty level to the activity's effect manager on whichever thread runs this
 * task.
 */
public final class SetEffectValueTask implements Runnable {
    public final BeautyAndStickerActivity activity;

    public final float value;

    public SetEffectValueTask(BeautyAndStickerActivity paramBeautyAndStickerActivity, float paramFloat) {
        this.activity = paramBeautyAndStickerActivity;
        this.value = paramFloat;
    }

    @Override
    public final void run() {
        BaseEffectActivity activity = this.activity;
        float value = this.value;
        BeautyAndStickerActivity.Companion companion = BeautyAndStickerActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.effectManager.setBeautyLevel(value);
    }
}

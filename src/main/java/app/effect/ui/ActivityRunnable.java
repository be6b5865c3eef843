package app.effect.ui;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.base.BaseEffectActivity;
import com.qb.effect.ui.BeautyAndStickerActivity;
import com.qb.effect.ui.EffectFragment;

import effect.EffectManager;

/**
 * One Runnable for two actions picked by index: 0 selects an effect item from arg, and any other
 * value sets arg as the sticker path.
 */
public final class ActivityRunnable implements Runnable {
    public final BeautyAndStickerActivity activity;

    public final String arg;
    public final int index;

    public ActivityRunnable(BeautyAndStickerActivity paramBeautyAndStickerActivity, String paramString, int paramInt) {
        this.index = paramInt;
        this.activity = paramBeautyAndStickerActivity;
        this.arg = paramString;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
            BeautyAndStickerActivity activity = this.activity;
            String arg = this.arg;
            BeautyAndStickerActivity.Companion companion = BeautyAndStickerActivity.companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(arg, "$itemIndex");
            EffectFragment effectFragment = activity.effectFragment;
            // Nothing is selected while effectFragment is null.
            if (effectFragment != null) {
                // arg must parse as a decimal integer; otherwise parseInt throws
                // NumberFormatException.
                int index = Integer.parseInt(arg);
                effectFragment.adapter.select(effectFragment.items.get(index), 0, index);
                return;
            }
            return;
        }
        BaseEffectActivity activity = this.activity;
        String arg = this.arg;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arg, "$path");
        BeautyAndStickerActivity.Companion companion = BeautyAndStickerActivity.companion;
        EffectManager effectManager = activity.effectManager;
        effectManager.stickerPath = arg;
        effectManager.helper.setSticker(arg);
    }
}

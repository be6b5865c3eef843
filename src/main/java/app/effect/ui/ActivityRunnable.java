/*
 * Runs one of two actions against a BeautyAndStickerActivity, chosen by index. Index 0 treats arg
 * as a list position and selects that item in the effect fragment's adapter. Any other index
 * treats arg as a sticker path, which it stores on the effect manager and passes to its helper.
 */
package app.effect.ui;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.ui.BeautyAndStickerActivity;
import com.qb.effect.ui.EffectFragment;

import effect.EffectManager;

public final class ActivityRunnable implements Runnable {
    public final BeautyAndStickerActivity activity;

    public final String arg;
    public final int index;

    public ActivityRunnable(BeautyAndStickerActivity activity, String arg, int index) {
        this.index = index;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(arg, "$itemIndex");
            EffectFragment effectFragment = activity.effectFragment;
            if (effectFragment != null) {
                // A non-numeric arg throws NumberFormatException; "3" selects items.get(3) at
                // position 3.
                int index = Integer.parseInt(arg);
                effectFragment.adapter.select(effectFragment.items.get(index), 0, index);
                return;
            }
            return;
        }
        // Reached for every index except 0; ApplyMaterialTask uses 1.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(arg, "$path");
        EffectManager effectManager = activity.effectManager;
        effectManager.stickerPath = arg;
        effectManager.helper.setSticker(arg);
    }
}

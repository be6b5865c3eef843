/*
 * Reports a failed material operation: it shows the error as a toast, then passes the material to
 * the activity's resetMaterial. The material is reset only after the toast has been shown.
 */
package app.effect.ui;

import util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.resource.Material;
import com.qb.effect.ui.BeautyAndStickerActivity;

import platform.PlatformError;

public final class ReportErrorTask implements Runnable {
    public final PlatformError platformError;
    public final BeautyAndStickerActivity activity;
    public final Material material;

    public ReportErrorTask(
             PlatformError platformError, BeautyAndStickerActivity activity, Material material) {
        this.platformError = platformError;
        this.activity = activity;
        this.material = material;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(platformError, "$platformError");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(material, "$material");
        // name() is the enum constant's identifier, so the toast shows that text, not a localized
        // message.
        ToastUtils.showError(platformError.name());
        BeautyAndStickerActivity.resetMaterial(activity, material);
    }
}

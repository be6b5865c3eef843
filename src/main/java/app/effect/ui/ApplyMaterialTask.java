/*
 * Finishes applying a material to BeautyAndStickerActivity, and only acts fully when that material
 * is still the activity's current one. In that case it applies the material at its saved offset,
 * clears the current material and queues the sticker path on the GL thread. It then reads
 * substrings of the activity tag to hide the board, toggle the hint view, and add or remove the
 * watermark composer node. In every case it finishes by resetting the material and dropping its
 * stored offset.
 */
package app.effect.ui;

import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.qb.effect.resource.Material;
import com.qb.effect.ui.BeautyAndStickerActivity;

import java.util.Iterator;

import app.init.LocaleUtil;
import text.StringExt;
import materials.ActiveMaterial;
import effect.EffectManager;

public final class ApplyMaterialTask implements Runnable {
    public final BeautyAndStickerActivity activity;

    public final Material material;

    public final String path;

    public ApplyMaterialTask(BeautyAndStickerActivity activity, Material material, String path) {
        this.activity = activity;
        this.material = material;
        this.path = path;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(material, "$material");
        Intrinsics.checkNotNullParameter(path, "$path");
        ActiveMaterial current = activity.currentMaterial;
        // Reference comparison: a task whose material is no longer current skips straight to the
        // reset at the end.
        if (current != null && material == current.material) {
            BeautyAndStickerActivity.Offset offset = activity.offsets.get(current.material);
            if (offset == null) {
                // With no stored offset the material is applied at 0, 0.
                activity.applyMaterial(current, 0, 0);
            } else {
                activity.applyMaterial(current, offset.x, offset.y);
            }
            // Once cleared, a second task for the same material finds no current material and only
            // resets.
            activity.currentMaterial = null;
            GLSurfaceView glView = activity.glSurfaceView;
            if (glView != null) {
                // Index 1 selects ActivityRunnable's sticker-path branch, and queueEvent runs it
                // on the GL thread.
                glView.queueEvent(new ActivityRunnable(activity, path, 1));
            }
            String tag = activity.tag;
            if (tag != null && StringExt.contains(tag, "hideboard")) {
                activity.hideBoard(activity.effectFragment);
            }
            String capTag = activity.tag;
            // A tag containing "msgcap" hides the hint; any other tag, or a null tag, shows it.
            if (capTag != null && StringExt.contains(capTag, "msgcap")) {
                activity.hintView.setVisibility(View.GONE);
            } else {
                activity.hintView.setVisibility(View.VISIBLE);
            }
            // A "zh" locale picks "shuiyin"; every other language picks "shuiyin_en".
            String watermark = Intrinsics.areEqual(LocaleUtil.getLocale(activity.context).getLanguage(), "zh") ? "shuiyin" : "shuiyin_en";
            String ganTag = activity.tag;
            // GAN effects get the watermark node added, all others have it removed
            if (ganTag != null && StringExt.contains(ganTag, "GAN")) {

                EffectManager effectManager = activity.effectManager;
                String[] names = {watermark};
                String prefix = effectManager.pathProvider.getDir();
                String[] paths = new String[1];
                for (int i = 0; i < 1; i++) {
                    // A non-empty name without the package name gets the provider dir prefixed, so
                    // a dir of "/x/" gives "/x/shuiyin". Empty names, or names that contain the
                    // package name, are used unchanged.
                    if (!TextUtils.isEmpty(names[i]) && !names[i].contains(effectManager.context.getPackageName())) {
                        paths[i] = new StringBuilder(prefix).append(names[i]).toString();
                    } else {
                        paths[i] = names[i];
                    }
                }
                effectManager.helper.appendComposerNodes(paths);

                // The parameter is keyed by the bare name, not the prefixed path, and is set after
                // the node has been appended.
                activity.effectManager.setParam(watermark, "save", 0.0f);
            } else {

                EffectManager effectManager = activity.effectManager;
                String[] names = {watermark};
                String prefix = effectManager.pathProvider.getDir();
                String[] paths = new String[1];
                for (int i = 0; i < 1; i++) {
                    if (!TextUtils.isEmpty(names[i]) && !names[i].contains(effectManager.context.getPackageName())) {
                        paths[i] = new StringBuilder(prefix).append(names[i]).toString();
                    } else {
                        paths[i] = names[i];
                    }
                    // Entries are matched against the bare name, and every match is removed from
                    // the manager's list before the helper drops the node.
                    for (Iterator<EffectManager.EffectItem> iterator = effectManager.effectItems.iterator(); iterator.hasNext(); ) {
                        EffectManager.EffectItem item = iterator.next();
                        if (TextUtils.equals(item.name, names[i])) {
                            iterator.remove();
                        }
                    }
                }
                effectManager.helper.removeComposerNodes(paths);
            }
        }
        // Runs whether or not the material was current.
        BeautyAndStickerActivity.resetMaterial(activity, material);
        activity.offsets.remove(material);
    }
}

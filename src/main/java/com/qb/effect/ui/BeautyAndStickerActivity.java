package com.qb.effect.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;
import com.qb.effect.adapter.SelectUploadRVAdapter;
import com.qb.effect.base.BaseBarGLActivity;
import com.qb.effect.resource.Material;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.effect.ui.ActivityRunnable;
import app.effect.ui.ApplyMaterialTask;
import app.effect.ui.CaptureResultHandler;
import app.effect.ui.FilterItemList;
import app.effect.ui.ReportErrorTask;
import app.effect.ui.SetEffectValueTask;
import capture.CaptureSaver;
import materials.ActiveMaterial;
import model.FilterItem;
import model.PhotoItem;
import model.UploadItem;
import overlay.WatermarkRenderer;
import platform.PlatformError;
import util.ToastUtils;

/**
 * The beauty and sticker camera, entered with a type: "0" after a picture was chosen (imagePath), "1"
 * the age effect, "2" stickers, "3" beauty. The chosen input picture is the camera's picture; the effect
 * board asks the renderer for stickers, filters and the beauty level, and a refusal is reported.
 */
public class BeautyAndStickerActivity extends BaseBarGLActivity {
    public static final Companion companion = new Companion();

    public EffectFragment effectFragment;
    public ActiveMaterial currentMaterial;
    public ActiveMaterial appliedMaterial;
    public final Map<Material, Offset> offsets = new HashMap<>();
    public String tag;
    public View hintView;
    public int defaultImage = R.drawable.pic_portrait;
    public String inputType = "";
    public FilterItemList inputs;
    /** What was asked of the renderer, by the path it was given. */
    private final Map<String, Material> requested = new ConcurrentHashMap<>();
    private Material filter;
    private File recording;

    public static void start(Context context, String type) {
        companion.start(context, type, null);
    }

    public static void start(Context context, String type, String picturePath) {
        companion.start(context, type, picturePath);
    }

    /** Drops the material: it is no longer waiting to be applied. */
    public static void resetMaterial(BeautyAndStickerActivity activity, Material material) {
        if (activity.currentMaterial != null && activity.currentMaterial.material == material) {
            activity.currentMaterial = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintView = findViewById(R.id.hintTv);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        glSurfaceView.setOnClickListener(v -> effectFragment.requireView().setVisibility(View.VISIBLE));
        effectManager.refusalListener = request -> {
            Material material = requested.get(request);
            if (material != null) {
                runOnUiThread(new ReportErrorTask(PlatformError.RENDER_REFUSED, this, material));
            }
        };

        inputs = new FilterItemList(this);
        String picked = getIntent().getStringExtra("imagePath");
        if (picked != null) {
            UploadItem item = new UploadItem(defaultImage);
            item.path = picked;
            inputs.add(item);
        }
        ViewGroup upload = findViewById(R.id.fl_select_upload);
        RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_select_upload, upload, false);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new SelectUploadRVAdapter(inputs, (item, position) -> showInput(item)));
        upload.addView(list);
        showInput(inputs.get(inputs.size() - 1));

        effectFragment = new EffectFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_effect_fragment, effectFragment).commitNow();
        if (entryConfig.status == 1) {
            // entered for the age effect: it is on from the start
            new ActivityRunnable(this, String.valueOf(effectFragment.indexOf(AGE_EFFECT_TITLE)), 0).run();
        }
    }

    /** The input picture becomes the camera's picture. */
    private void showInput(UploadItem item) {
        if (item.getPath() != null) {
            inputPicture = BitmapFactory.decodeFile(item.getPath());
        } else {
            Drawable icon = ContextCompat.getDrawable(this, item.getIcon());
            inputPicture = DrawableKt.toBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), null);
        }
        renderFrame();
    }

    /** An effect chosen on the board: its material is applied (the first effect's is none). */
    public void onEffectSelected(EffectFragment.Effect effect) {
        String path = effect.material == null ? "" : new File(getFilesDir(), "resource/sticker/" + effect.material).getPath();
        Material material = new Material(effect.title, path);
        requested.put(path, material);
        currentMaterial = new ActiveMaterial(material);
        tag = effect.tag;
        new ApplyMaterialTask(this, material, path).run();
    }

    /** A filter chosen on the board replaces the one applied, on the GL thread (the first filter is none). */
    public void onFilterSelected(FilterItem item, int position) {
        Material old = filter;
        String name = getResources().getResourceEntryName(item.nameRes);
        filter = position == 0 ? null : new Material(name, effectManager.pathProvider.getDir() + "filter/" + name);
        Material chosen = filter;
        if (chosen != null) {
            requested.put(chosen.path, chosen);
        }
        glSurfaceView.queueEvent(() -> {
            if (old != null) {
                effectManager.helper.removeComposerNodes(new String[]{old.path});
            }
            if (chosen != null) {
                effectManager.helper.appendComposerNodes(new String[]{chosen.path});
            }
        });
    }

    /** The beauty level (0 when off), set on the GL thread. */
    public void setBeauty(float value) {
        glSurfaceView.queueEvent(new SetEffectValueTask(this, value));
    }

    /** Places the material at the offset; it is now the applied one. */
    public void applyMaterial(ActiveMaterial material, int x, int y) {
        appliedMaterial = material;
    }

    public void hideBoard(EffectFragment fragment) {
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setVisibility(View.GONE);
        }
    }

    /** The selected effect's title. */
    @Override
    public String getSelectTitle() {
        return effectFragment.items.get(effectFragment.adapter.selectedPosition).title;
    }

    /**
     * Saves the frame shown and opens it as a result: a picture in the gallery, or for the age effect
     * the watermarked picture with a clean copy beside it.
     */
    @Override
    public void takePicture() {
        Bitmap shot = frame;
        if (shot == null) {
            return;
        }
        String title = getSelectTitle();
        String name = "QB_IMG_" + System.currentTimeMillis() + ".jpg";
        String path;
        if (AGE_EFFECT_TITLE.equals(title)) {
            File file = new File(resultCache("img_cache"), name);
            boolean saved = CaptureSaver.saveFile(WatermarkRenderer.watermarked(shot), file)
                    && CaptureSaver.saveFile(shot, new File(SavePictureResultActivity.noWaterMarkPath(file.getPath())));
            path = saved ? file.getPath() : null;
        } else {
            path = CaptureSaver.save(shot, name, new CaptureResultHandler(this));
        }
        if (path != null) {
            fileName = name;
            photoPath = path;
            startActivity(SavePictureResultActivity.Companion.createIntent(this, new PhotoItem(fileName, photoPath),
                    title, AGE_EFFECT_TITLE.equals(title) ? 3 : 1));
        }
    }

    /**
     * A long press records the frames (for the age effect a watermarked and a clean video); its end
     * leaves the video in photoPath, or nothing when no video could be recorded.
     */
    @Override
    public void onLongPressChanged(boolean pressed) {
        if (pressed) {
            fileName = null;
            photoPath = null;
            if (frame == null) {
                return;
            }
            recording = new File(resultCache("video_cache"), "QB_VID_" + System.currentTimeMillis() + ".mp4");
            try {
                record(recording.getPath(), AGE_EFFECT_TITLE.equals(getSelectTitle()));
                if (AGE_EFFECT_TITLE.equals(getSelectTitle())) {
                    record(SavePictureResultActivity.noWaterMarkPath(recording.getPath()), false);
                }
            } catch (IOException e) {
                stopRecordings();
                recording = null;
                ToastUtils.showToast(getString(R.string.device_cannot_record));
            }
        } else if (recording != null) {
            if (stopRecordings()) {
                fileName = recording.getName();
                photoPath = recording.getPath();
            }
            recording = null;
        }
    }

    /** The folder the result screen's files stay in until it closes (CacheCleaner empties it). */
    private File resultCache(String name) {
        File dir = new File(getDir(name, MODE_PRIVATE), "cache");
        dir.mkdirs();
        return dir;
    }

    public static final class Offset {
        public final int x;
        public final int y;

        public Offset(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public static final class Companion {
        public void start(Context context, String type, String picturePath) {
            Intent intent = new Intent(context, BeautyAndStickerActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("imagePath", picturePath);
            context.startActivity(intent);
        }
    }
}

package com.qb.effect.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;
import com.qb.effect.adapter.SelectUploadRVAdapter;
import com.qb.effect.base.BaseBarGLActivity;
import com.qb.effect.resource.Material;
import com.qb.effect.view.CameraButton;

import java.util.HashMap;
import java.util.Map;

import app.effect.ui.CaptureResultHandler;
import app.effect.ui.FilterItemList;
import capture.CaptureSaver;
import materials.ActiveMaterial;
import model.PhotoItem;
import model.UploadItem;
import util.ToastUtils;

/**
 * The beauty and sticker camera, entered with a type: "0" after a picture was chosen, "1" the age
 * effect, "2" stickers, "3" beauty. It shows the input picture, the input pictures to choose from and
 * the effect board; a tap on the shutter saves the shown frame and opens it as a result.
 */
public class BeautyAndStickerActivity extends BaseBarGLActivity {
    /** The age effect's title; its results are the watermarked kinds (3 picture, 4 video). */
    public static final String AGE_EFFECT_TITLE = "变老特效";

    public static final Companion companion = new Companion();

    public EffectFragment effectFragment;
    public ActiveMaterial currentMaterial;
    public ActiveMaterial appliedMaterial;
    public final Map<Material, Offset> offsets = new HashMap<>();
    public String tag;
    public View hintView;
    public int defaultImage = R.drawable.pic_portrait;
    public String inputType = "";
    private ImageView preview;

    public static void start(Context context, String type) {
        companion.start(context, type);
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
        setContentView(R.layout.activity_base_effect);
        String type = getIntent().getStringExtra("type");
        entryConfig = new EntryConfig(type == null ? 0 : Integer.parseInt(type));
        preview = findViewById(R.id.img_default);
        preview.setImageResource(defaultImage);
        hintView = findViewById(R.id.hintTv);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());

        RecyclerView inputs = findViewById(R.id.rv_item_view_page);
        inputs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inputs.setAdapter(new SelectUploadRVAdapter(new FilterItemList(this), this::onInputSelected));

        effectFragment = new EffectFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_effect_fragment, effectFragment).commitNow();

        CameraButton shutter = findViewById(R.id.img_record);
        shutter.setOnProgressTouchListener(new ProgressTouchListener(this));
    }

    private void onInputSelected(UploadItem item, int position) {
        if (item.getPath() != null) {
            preview.setImageURI(android.net.Uri.parse(item.getPath()));
        } else {
            preview.setImageResource(item.getIcon());
        }
    }

    /** Places the material at the offset; it is now the applied one. */
    public void applyMaterial(ActiveMaterial material, int x, int y) {
        appliedMaterial = material;
        offsets.put(material.material, new Offset(x, y));
    }

    public void hideBoard(EffectFragment fragment) {
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public String getSelectTitle() {
        switch (entryConfig.status) {
            case 1:
                return AGE_EFFECT_TITLE;
            case 2:
                return getString(R.string.main_home_header_title_2);
            default:
                return getString(R.string.main_home_header_title_1);
        }
    }

    /**
     * Saves the frame shown into the gallery and opens it as a result: a picture, the watermarked
     * kind for the age effect.
     */
    @Override
    public void takePicture() {
        Bitmap frame = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        String name = "QB_IMG_" + System.currentTimeMillis() + ".jpg";
        String path = CaptureSaver.save(frame, name, new CaptureResultHandler(this));
        if (path != null) {
            fileName = name;
            photoPath = path;
            String title = getSelectTitle();
            startActivity(SavePictureResultActivity.Companion.createIntent(this, new PhotoItem(fileName, photoPath),
                    title, AGE_EFFECT_TITLE.equals(title) ? 3 : 1));
        }
    }

    /** Recording needs the device's encoder, which this screen does not have. */
    @Override
    public void onLongPressChanged(boolean pressed) {
        if (pressed) {
            fileName = null;
            photoPath = null;
            ToastUtils.showToast(getString(R.string.device_cannot_record));
        }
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
        public void start(Context context, String type) {
            Intent intent = new Intent(context, BeautyAndStickerActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}

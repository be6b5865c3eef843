package com.qb.effect.base;

import android.opengl.GLSurfaceView;

import com.qb.effect.view.CameraButton;

/**
 * The effects camera with its shutter button: a tap takes a picture, a long press records. photoPath
 * and fileName are the last file made, entryConfig how the screen was entered.
 */
public abstract class BaseBarGLActivity extends BaseEffectActivity {
    public String photoPath;
    public String fileName;
    public EntryConfig entryConfig = new EntryConfig(0);
    /** The renderer's view; null while no renderer draws (the stand-in renders nothing). */
    public GLSurfaceView glSurfaceView;

    public abstract String getSelectTitle();

    public abstract void takePicture();

    public abstract void onLongPressChanged(boolean pressed);

    /** How the screen was entered: status is the start type. */
    public static final class EntryConfig {
        public final int status;

        public EntryConfig(int status) {
            this.status = status;
        }
    }

    /** The shutter button's listener: it hands the touches to this activity. */
    public static final class ProgressTouchListener implements CameraButton.OnProgressTouchListener {
        public final BaseBarGLActivity activity;

        public ProgressTouchListener(BaseBarGLActivity activity) {
            this.activity = activity;
        }
    }
}

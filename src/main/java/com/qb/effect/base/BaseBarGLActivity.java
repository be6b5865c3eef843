package com.qb.effect.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Surface;

import com.gdic.wecam.android.R;
import com.qb.effect.view.CameraButton;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.media2.FrameRenderer;
import app.media2.TextureMovieEncoder;
import app.media2.TextureProgram;

/**
 * The effects camera with its shutter button: a tap takes a picture, a long press records. photoPath
 * and fileName are the last file made, entryConfig how the screen was entered.
 * The input picture stands for the camera: the renderer draws it, with the effects asked for, into the
 * frame; the frame goes through a SurfaceTexture to the GL view (glview), whose GL thread draws it on
 * screen and hands it to the recorders.
 */
public abstract class BaseBarGLActivity extends BaseEffectActivity
        implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /** The age effect's title; its results are the watermarked kinds (3 picture, 4 video). */
    public static final String AGE_EFFECT_TITLE = "变老特效";
    private static final int BIT_RATE = 4_000_000;

    public String photoPath;
    public String fileName;
    public EntryConfig entryConfig = new EntryConfig(0);
    public GLSurfaceView glSurfaceView;
    /** The picture the renderer draws, and the frame it drew last (null until the view has a size). */
    public Bitmap inputPicture;
    public Bitmap frame;

    private volatile EGLContext eglContext;
    private volatile int frameTexture;
    private volatile Surface frameSurface;
    private SurfaceTexture frameSurfaceTexture;
    private FrameRenderer screenRenderer;
    private final float[] transform = new float[16];
    /** The recordings running, each with the file it writes. */
    private final Map<TextureMovieEncoder, String> recorders = new ConcurrentHashMap<>();

    public abstract String getSelectTitle();

    public abstract void takePicture();

    public abstract void onLongPressChanged(boolean pressed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gl_base);
        String type = getIntent().getStringExtra("type");
        entryConfig = new EntryConfig(type == null ? 0 : Integer.parseInt(type));
        glSurfaceView = findViewById(R.id.glview);
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glSurfaceView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> renderFrame());
        CameraButton shutter = findViewById(R.id.img_record);
        shutter.setOnProgressTouchListener(new ProgressTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        glSurfaceView.onPause();
        super.onPause();
    }

    /** Has the renderer draw the input picture into the frame, and shows the frame. */
    public void renderFrame() {
        int width = glSurfaceView.getWidth();
        int height = glSurfaceView.getHeight();
        if (inputPicture == null || width == 0 || height == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        effectManager.renderManager.processBitmap(inputPicture, frame);
        Surface surface = frameSurface;
        if (surface != null) {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(frame, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
        }
    }

    /** The GL thread's texture that the frames arrive in (an external one, as a camera's would). */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        eglContext = EGL14.eglGetCurrentContext();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        frameTexture = textures[0];
        frameSurfaceTexture = new SurfaceTexture(frameTexture);
        frameSurfaceTexture.setOnFrameAvailableListener(this);
        screenRenderer = new FrameRenderer(new TextureProgram(1, false), false);
        frameSurface = new Surface(frameSurfaceTexture);
        runOnUiThread(this::renderFrame);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        frameSurfaceTexture.setDefaultBufferSize(width, height);
    }

    /** Draws the latest frame on screen and hands it to each recording. */
    @Override
    public void onDrawFrame(GL10 gl) {
        frameSurfaceTexture.updateTexImage();
        frameSurfaceTexture.getTransformMatrix(transform);
        screenRenderer.draw(frameTexture, transform);
        for (TextureMovieEncoder encoder : recorders.keySet()) {
            encoder.frameAvailable(transform.clone(), System.nanoTime());
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        glSurfaceView.requestRender();
    }

    /** Starts recording the frames into a new file at path, with the watermark when asked. */
    protected void record(String path, boolean watermark) throws IOException {
        TextureMovieEncoder encoder = new TextureMovieEncoder();
        encoder.muxer.mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        recorders.put(encoder, path);
        encoder.startRecording(new TextureMovieEncoder.EncoderConfig(frame.getWidth() & ~1, frame.getHeight() & ~1,
                BIT_RATE, eglContext, watermark));
        encoder.setTextureId(frameTexture);
        // frames go on while the picture stands still
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /** Stops the recordings and waits for their files; true when each holds a video (empty ones are deleted). */
    protected boolean stopRecordings() {
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        boolean recorded = !recorders.isEmpty();
        for (Map.Entry<TextureMovieEncoder, String> entry : recorders.entrySet()) {
            TextureMovieEncoder encoder = entry.getKey();
            recorders.remove(encoder);
            encoder.stopRecording();
            long end = System.currentTimeMillis() + 5000;
            synchronized (encoder.lock) {
                while (encoder.running && System.currentTimeMillis() < end) {
                    try {
                        encoder.lock.wait(50);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            // a muxer that the encoder never took on (its start failed) is still the recorder's
            if (encoder.muxer.mediaMuxer != null) {
                encoder.muxer.mediaMuxer.release();
                encoder.muxer.mediaMuxer = null;
            }
            File file = new File(entry.getValue());
            if (file.length() == 0) {
                file.delete();
                recorded = false;
            }
        }
        return recorded;
    }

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

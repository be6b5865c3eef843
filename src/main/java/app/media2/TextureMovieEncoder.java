package app.media2;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import gles.GlUtil;
import com.gdic.wecam.android.R;
import com.qb.camera.App;
import overlay.WatermarkRenderer;

import app.ui.DevLog;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 编码器封装（用于OpenGL 的EGL）
 */
public final class TextureMovieEncoder implements Runnable {

    /**
     * All EGL, GL and codec work happens on the thread running run(), through EncoderHandler
     * messages.
     */
    private static final String TAG = "TextureMovieEncoder";

    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_UPDATE_SHARED_CONTEXT = 4;
    private static final int MSG_QUIT = 5;

    /**
     * Guards the handoff of handler, ready and running between run() and threads waiting for the
     * encoder to be ready.
     */
    public Object lock = new Object();
    /**
     * Null until run() has prepared the Looper, and null again after the loop exits.
     */
    public volatile EncoderHandler handler;
    //线程已就绪
    public boolean ready;
    //运行
    public boolean running;

    public EglCore eglCore;
    public EglWindowSurface eglSurface;
    public FrameRenderer renderer;
    public int textureId;
    public VideoEncoderCore encoderCore;

    public float[] transformMatrix = GlUtil.identityMatrix;
    /**
     * Given to encoderCore at start. Stop clears encoderCore.muxer, but this field keeps the
     * object.
     */
    public Muxer muxer = new Muxer();

    public static final class EncoderConfig {

        public final EGLContext eglContext;
        public final int width;
        public final int height;
        public final int bitRate;
        public final int frameRate;
        public boolean flipVertical;

        public EncoderConfig(int width, int height, int bitRate, EGLContext eglContext, boolean flipVertical) {
            this.width = width;
            this.height = height;
            this.bitRate = bitRate;
            this.eglContext = eglContext;
            // Always 30, whatever the caller wants.
            this.frameRate = 30;
            this.flipVertical = flipVertical;
        }

        @Override
        public String toString() {
            return "EncoderConfig: " + width + "x" + height + " @" + bitRate +
                    "' ctxt=" + eglContext;
        }
    }

    /**
     * Holds the encoder weakly. Messages that arrive after it is collected are logged and dropped.
     */
    public static final class EncoderHandler extends Handler {

        public WeakReference<TextureMovieEncoder> encoderRef;
        /**
         * Cleared when start fails. Frame and context-update messages are then ignored, but stop
         * still runs.
         */
        public boolean accepting = true;
        /**
         * Taken from the start config and used for the viewport when the watermark is drawn.
         */
        public int viewWidth;
        public int viewHeight;

        public EncoderHandler(TextureMovieEncoder encoder) {
            encoderRef = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;
            Object obj = msg.obj;

            TextureMovieEncoder encoder = encoderRef.get();
            if (encoder == null) {
                Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }

            switch (what) {
                case MSG_START_RECORDING:
                    try {
                        EncoderConfig config = (EncoderConfig) obj;
                        viewWidth = config.width;
                        viewHeight = config.height;
                        startRecording(encoder, config);
                    } catch (Exception e) {
                        accepting = false;
                        App.InstanceAccessor accessor = App.accessor;
                        String texts = accessor.getApp().getString(R.string.device_cannot_record);
                        // This thread has a Looper, which Toast needs in order to show from off
                        // the main thread.
                        Toast toast = new Toast(accessor.getApp());
                        View view = LayoutInflater.from(accessor.getApp()).inflate(R.layout.layout_custom_toast, null);
                        TextView tv = view.findViewById(R.id.snackbarTv);
                        tv.setText(texts);
                        toast.setView(view);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    break;
                case MSG_STOP_RECORDING:
                    Log.d(TAG, "handleStopRecording");
                    // After a failed start there is no encoder to drain, only the EGL state to release
                    if (encoder.encoderCore == null) {
                        encoder.release();
                        break;
                    }
                    // Pending output is drained before the codec is stopped and released below.
                    encoder.encoderCore.drainEncoder(true);
                    // Release the encoder codec and the muxer
                    VideoEncoderCore encoderCore = encoder.encoderCore;
                    MediaCodec codec = encoderCore.codec;
                    if (codec != null) {
                        codec.stop();
                        encoderCore.codec.release();
                        encoderCore.codec = null;
                    }
                    Muxer muxer = encoderCore.muxer;
                    if (muxer != null) {
                        MediaMuxer mediaMuxer = muxer.mediaMuxer;
                        if (mediaMuxer != null) {
                            try {
                                // A failure is only logged; the fields below are reset either way.
                                mediaMuxer.release();
                            } catch (IllegalStateException e) {
                                DevLog.error(e.getMessage());
                            }
                            muxer.mediaMuxer = null;
                            // Writers that check started, such as VideoPlayer.feedInput, skip a
                            // muxer left in this state.
                            muxer.started = false;
                            muxer.trackAdded = false;
                        }
                        encoderCore.muxer = null;
                    }
                    encoder.release();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Frames that arrive after a failed start are discarded.
                    if (!accepting) return;
                    // The 64-bit timestamp arrives split: arg1 holds the high half, arg2 the low
                    // half. The mask stops a negative arg2 from sign-extending; arg1=1, arg2=-1
                    // gives 0x1FFFFFFFF.
                    long timestamp = (((long) msg.arg1) << 32) |
                            (((long) msg.arg2) & 0xffffffffL);
                    float[] tr = (float[]) obj;
                    encoder.handleFrameAvailable(tr, timestamp, viewWidth, viewHeight);
                    break;
                case MSG_SET_TEXTURE_ID:
                    int id = msg.arg1;
                    Log.d(TAG, "handleSetTexture " + id);
                    encoder.textureId = id;
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    if (!accepting) return;
                    encoder.handleUpdatedSharedContext((EGLContext) msg.obj);
                    break;
                case MSG_QUIT:
                    // Drops anything queued after QUIT, such as late frames, before the loop
                    // stops.
                    removeCallbacksAndMessages(null);
                    Looper.myLooper().quit();
                    break;
                default:
                    // An unknown code throws on the encoder thread.
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    /**
     * Creates the encoder, the EGL context, the window surface and the renderer.
     */
    public static void startRecording(TextureMovieEncoder encoder, EncoderConfig config) {
        Log.d(TAG, "handleStartRecording " + config);

        // IOException is rethrown unchecked so the MSG_START_RECORDING catch shows the toast.
        try {
            encoder.encoderCore = new VideoEncoderCore(config.width, config.height, config.bitRate, config.frameRate);
            encoder.encoderCore.muxer = encoder.muxer;
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }

        encoder.eglCore = new EglCore(config.eglContext);
        encoder.eglSurface = new EglWindowSurface(encoder.eglCore, encoder.encoderCore.inputSurface);
        // The context must be current before FrameRenderer builds its GL program.
        encoder.eglSurface.makeCurrent();
        encoder.renderer = new FrameRenderer(new TextureProgram(1, config.flipVertical), config.flipVertical);
    }

    /**
     * Starts the encoder thread and tells it to start recording with config (the muxer must be set).
     */
    public void startRecording(EncoderConfig config) {
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
            new Thread(this, TAG).start();
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // keeps waiting for the thread
                }
            }
        }
        handler.sendMessage(handler.obtainMessage(MSG_START_RECORDING, config));
    }

    /**
     * Tells the video recorder which texture the frames are drawn from.
     */
    public void setTextureId(int id) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_TEXTURE_ID, id, 0));
        }
    }

    /**
     * Tells the video recorder that a new frame is in the texture; the timestamp (ns) goes split in two.
     */
    public void frameAvailable(float[] transform, long timestamp) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE, (int) (timestamp >> 32), (int) timestamp, transform));
        }
    }

    /**
     * Tells the video recorder to stop recording.
     */
    public void stopRecording() {
        // Does nothing before run() has created the handler or after the loop has exited.
        if (handler == null) {
            return;
        }
        // STOP is queued ahead of QUIT, so the codec and muxer are released before the Looper
        // ends.
        handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
        //结束线程
        handler.sendMessage(handler.obtainMessage(MSG_QUIT));
    }

    private void handleFrameAvailable(float[] transformMatrix, long timestamp, int viewWidth, int viewHeight) {
        Log.d(TAG, "handleFrameAvailable tr=" + transformMatrix);
        // Drains pending encoder output before submitting another frame.
        encoderCore.drainEncoder(false);
        eglSurface.makeCurrent();

        TextureProgram program = renderer.program;
        boolean drawWatermark = renderer.drawWatermark;
        // The viewport is set only here, because the watermark pass below changes it. Without a
        // watermark, the viewport set when the context first became current stays.
        if (drawWatermark) {
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            GLES20.glEnable(GLES20.GL_BLEND);
            // Blending expects premultiplied alpha from the watermark texture.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        renderer.draw(textureId, transformMatrix);

        if (drawWatermark) {
            // Draw the watermark into a small viewport near the top-left corner
            float width = viewWidth / 3.5F;
            float height = 31.0F * width / 81.0F;
            float margin = width / 3.0F;
            DevLog.error("mwj " + viewWidth + "," + width + "," + margin + "," + viewHeight);
            // GL's origin is bottom-left, so subtracting from viewHeight places the box near the
            // top. With 1080x1920 the box is about 308x118, at (102, 1699), with an aspect of
            // 81:31.
            GLES20.glViewport((int) margin, (int) (viewHeight - height - margin), (int) width, (int) height);
            WatermarkRenderer watermark = program.watermark;
            int watermarkTextureId = program.watermarkTextureId;
            GLES20.glUseProgram(watermark.program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, watermarkTextureId);
            GLES20.glUniform1i(watermark.locations.textureLoc, 0);
            GlUtil.checkGlError("GL_TEXTURE_2D sTexture");
            int mvpMatrixLoc = watermark.locations.mvpMatrixLoc;
            Matrix.multiplyMM(watermark.mvpMatrix, 0, watermark.viewMatrix, 0, watermark.modelMatrix, 0);
            float[] watermarkMvp = watermark.mvpMatrix;
            // The result may not share its array with an operand, so the right operand is a copy.
            Matrix.multiplyMM(watermarkMvp, 0, watermark.projectionMatrix, 0, watermarkMvp.clone(), 0);
            GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, watermark.mvpMatrix, 0);
            GlUtil.checkGlError("glUniformMatrix4fv uMVPMatrixLoc");
            GLES20.glEnableVertexAttribArray(watermark.locations.positionLoc);
            GLES20.glVertexAttribPointer(watermark.locations.positionLoc, watermark.coordsPerVertex, GLES20.GL_FLOAT, false,
                    watermark.vertexStride, watermark.vertexBuffer);
            GlUtil.checkGlError("VAO aPositionLoc");
            GLES20.glEnableVertexAttribArray(watermark.locations.textureCoordLoc);
            GLES20.glVertexAttribPointer(watermark.locations.textureCoordLoc, watermark.texCoordsPerVertex, GLES20.GL_FLOAT, false,
                    watermark.texCoordStride, watermark.texCoordBuffer);
            GlUtil.checkGlError("VAO aTextureCoordLoc");
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, watermark.vertexCount);
            GLES20.glDisableVertexAttribArray(watermark.locations.positionLoc);
            GLES20.glDisableVertexAttribArray(watermark.locations.textureCoordLoc);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
        }

        // EGL expects nanoseconds. The value becomes the encoded frame's timestamp.
        EGLExt.eglPresentationTimeANDROID(eglSurface.eglCore.display, eglSurface.eglSurfaceHandle, timestamp);
        // The swap hands the drawn frame to the encoder's input surface.
        if (!EGL14.eglSwapBuffers(eglSurface.eglCore.display, eglSurface.eglSurfaceHandle)) {
            Log.d(EglSurfaceBase.TAG, "WARNING: swapBuffers() failed");
        }
    }

    /**
     * 释放
     */
    private void release() {
        // The window surface is destroyed before eglCore is released, because it uses eglCore's
        // display.
        if (eglSurface != null) {
            EGL14.eglDestroySurface(eglSurface.eglCore.display, eglSurface.eglSurfaceHandle);
            eglSurface.eglSurfaceHandle = EGL14.EGL_NO_SURFACE;
            Surface surface = eglSurface.surface;
            if (surface != null) {
                // The Surface is released only when eglSurface owns it; otherwise only the
                // reference is dropped.
                if (eglSurface.releaseSurface) {
                    surface.release();
                }
                eglSurface.surface = null;
            }
            eglSurface = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Handles EGL context update message.
     */
    private void handleUpdatedSharedContext(EGLContext newSharedContext) {
        Log.d(TAG, "handleUpdatedSharedContext " + newSharedContext);
        // Release the EGLSurface and EGLContext.
        EGL14.eglDestroySurface(eglSurface.eglCore.display, eglSurface.eglSurfaceHandle);
        // The renderer is released while the old context still exists, and before
        // eglCore.release().
        eglSurface.eglSurfaceHandle = EGL14.EGL_NO_SURFACE;
        renderer.release();
        eglCore.release();

        // Create a new EGLContext and recreate the window surface.
        eglCore = new EglCore(newSharedContext);
        Surface surface = eglSurface.surface;
        // Only window surfaces can be recreated on the new context.
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        eglSurface.eglCore = eglCore;
        eglSurface.createWindowSurface(surface);
        // The new context must be current before the replacement renderer creates its programs.
        // That renderer keeps the recording's watermark setting.
        eglSurface.makeCurrent();
        // Create new programs and such for the new context.
        renderer = new FrameRenderer(new TextureProgram(1, renderer.drawWatermark), renderer.drawWatermark);
    }

    @Override
    public void run() {
        // Establish a Looper for this thread, and define a Handler for it.
        Looper.prepare();
        // Publishing handler and ready under lock lets a thread waiting on lock see both set once
        // it wakes.
        synchronized (lock) {
            handler = new EncoderHandler(this);
            ready = true;
            lock.notify();
        }

        Looper.loop();
        Log.d(TAG, "Encoder thread exiting");
        // After this, stopRecording sees a null handler and returns.
        synchronized (lock) {
            running = false;
            ready = false;
            handler = null;
        }
    }

}

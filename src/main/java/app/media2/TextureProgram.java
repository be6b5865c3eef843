package app.media2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import gles.GlUtil;
import overlay.WatermarkRenderer;
import com.gdic.wecam.android.R;
import com.qb.camera.App;

/**
 * The GL program that draws a frame's texture, with the locations of its uniforms and attributes. Needs a
 * current GL context.
 */
public final class TextureProgram {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public final int programHandle;
    public final int textureTarget;
    public final int mvpMatrixLoc;
    public final int texMatrixLoc;
    public final int positionLoc;
    public final int textureCoordLoc;

    // These programs have no 3x3 filter kernel: its uniforms are absent (-1), so the values are not used.
    public final int kernelLoc = -1;
    public final float[] kernel = new float[9];
    public final int texOffsetLoc = -1;
    public final float[] texOffset = new float[18];
    public final int colorAdjustLoc = -1;
    public float colorAdjust;

    /** Set when the program was made with the watermark; null otherwise. */
    public final WatermarkRenderer watermark;
    public final int watermarkTextureId;

    /**
     * Type 1 draws an external texture (camera or decoder frames), any other type a GL_TEXTURE_2D. With
     * watermark, the watermark program and its image texture are made too.
     */
    public TextureProgram(int programType, boolean watermark) {
        boolean external = programType == 1;
        textureTarget = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        programHandle = GlUtil.createProgram(VERTEX_SHADER, external ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D);
        positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
        mvpMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        GlUtil.checkGlError("program locations");
        if (watermark) {
            this.watermark = new WatermarkRenderer();
            watermarkTextureId = loadWatermarkTexture();
        } else {
            this.watermark = null;
            watermarkTextureId = 0;
        }
    }

    /** Uploads the app's watermark image into a new GL_TEXTURE_2D (alpha premultiplied, as Android keeps it). */
    private static int loadWatermarkTexture() {
        Bitmap bitmap = BitmapFactory.decodeResource(App.accessor.getApp().getResources(),
                R.drawable.ic_swap_result_water_mark);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError("watermark texture");
        return textures[0];
    }
}

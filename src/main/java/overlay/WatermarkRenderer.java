package overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import com.gdic.wecam.android.R;
import com.qb.camera.App;

import gles.GlUtil;
import gles.RenderGeometry;

/**
 * The GL program and geometry that draw the watermark image (a GL_TEXTURE_2D) over a recorded frame. The
 * matrices start as identity, so the image fills the viewport it is drawn into.
 */
public final class WatermarkRenderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = aTextureCoord;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    // A bitmap's first row is texture row 0, so t = 0 goes at the top of the rectangle.
    private static final float[] TEX_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    /** Where the program's uniforms and attributes are. */
    public static final class Locations {
        public int textureLoc;
        public int mvpMatrixLoc;
        public int positionLoc;
        public int textureCoordLoc;
    }

    public final int program;
    public final Locations locations = new Locations();

    public final float[] mvpMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] modelMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];

    public final int coordsPerVertex = 2;
    public final int vertexStride = coordsPerVertex * 4;
    public final FloatBuffer vertexBuffer = RenderGeometry.floatBuffer(VERTICES);
    public final int texCoordsPerVertex = 2;
    public final int texCoordStride = texCoordsPerVertex * 4;
    public final FloatBuffer texCoordBuffer = RenderGeometry.floatBuffer(TEX_COORDS);
    public final int vertexCount = VERTICES.length / coordsPerVertex;

    /**
     * A copy of picture with the app's watermark image drawn where the recorder's watermark pass puts it: a
     * box a 3.5th of the width wide, 81:31, a third of its width in from the top left corner.
     */
    public static Bitmap watermarked(Bitmap picture) {
        Bitmap marked = picture.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap watermark = BitmapFactory.decodeResource(App.accessor.getApp().getResources(), R.drawable.ic_swap_result_water_mark);
        float width = marked.getWidth() / 3.5F;
        float margin = width / 3.0F;
        new Canvas(marked).drawBitmap(watermark, null, new RectF(margin, margin, margin + width, margin + 31.0F * width / 81.0F),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        watermark.recycle();
        return marked;
    }

    /** Needs a current GL context. */
    public WatermarkRenderer() {
        program = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        locations.textureLoc = GLES20.glGetUniformLocation(program, "sTexture");
        locations.mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        locations.positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        locations.textureCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GlUtil.checkGlError("watermark locations");
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
    }
}

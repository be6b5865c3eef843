package gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A rectangle that fills the viewport, drawn as a triangle strip, with texture coordinates 0..1 over it.
 */
public final class RenderGeometry {
    private static final int SIZEOF_FLOAT = 4;

    private static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    private static final float[] TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    public final int coordsPerVertex = 2;
    public final int vertexStride = coordsPerVertex * SIZEOF_FLOAT;
    public final int vertexCount = VERTICES.length / coordsPerVertex;
    public final FloatBuffer vertexArray = floatBuffer(VERTICES);
    public final int texCoordStride = 2 * SIZEOF_FLOAT;
    public final FloatBuffer texCoordArray = floatBuffer(TEX_COORDS);

    /** A direct buffer in native order holding values, as glVertexAttribPointer needs. */
    public static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}

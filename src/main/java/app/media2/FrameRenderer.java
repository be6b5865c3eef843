package app.media2;

import android.opengl.GLES20;

import gles.RenderGeometry;

/**
 * What TextureMovieEncoder draws a frame with: the program, a viewport-filling rectangle, and whether the
 * watermark goes over the frame.
 */
public final class FrameRenderer {
    public final TextureProgram program;
    public final RenderGeometry geometry = new RenderGeometry();
    /** True only with a program made with the watermark. */
    public final boolean drawWatermark;

    public FrameRenderer(TextureProgram program, boolean drawWatermark) {
        this.program = program;
        this.drawWatermark = drawWatermark;
    }

    /** Deletes the programs and the watermark texture; the context they were made in must be current. */
    public void release() {
        GLES20.glDeleteProgram(program.programHandle);
        if (program.watermark != null) {
            GLES20.glDeleteProgram(program.watermark.program);
            GLES20.glDeleteTextures(1, new int[]{program.watermarkTextureId}, 0);
        }
    }
}

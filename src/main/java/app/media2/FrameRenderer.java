package app.media2;

import android.opengl.GLES20;

import gles.GlUtil;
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

    /** Draws the texture over the whole viewport, as texMatrix maps it; the context it was made in must be current. */
    public void draw(int textureId, float[] texMatrix) {
        GLES20.glUseProgram(program.programHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(program.textureTarget, textureId);
        GLES20.glUniformMatrix4fv(program.mvpMatrixLoc, 1, false, GlUtil.identityMatrix, 0);
        GLES20.glUniformMatrix4fv(program.texMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(program.positionLoc);
        GLES20.glVertexAttribPointer(program.positionLoc, geometry.coordsPerVertex, GLES20.GL_FLOAT, false, geometry.vertexStride, geometry.vertexArray);
        GLES20.glEnableVertexAttribArray(program.textureCoordLoc);
        GLES20.glVertexAttribPointer(program.textureCoordLoc, 2, GLES20.GL_FLOAT, false, geometry.texCoordStride, geometry.texCoordArray);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, geometry.vertexCount);
        GLES20.glDisableVertexAttribArray(program.positionLoc);
        GLES20.glDisableVertexAttribArray(program.textureCoordLoc);
        GLES20.glBindTexture(program.textureTarget, 0);
        GLES20.glUseProgram(0);
        GlUtil.checkGlError("draw frame");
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

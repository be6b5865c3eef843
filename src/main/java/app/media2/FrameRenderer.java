package app.media2;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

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

    /** Draws the texture over the whole viewport, as transformMatrix maps it; the context it was made in must be current. */
    public void draw(int textureId, float[] transformMatrix) {
        // Only the texture matrix changes per frame. The MVP stays identity.
        float[] mvpMatrix = GlUtil.identityMatrix;
        FloatBuffer vertexArray = geometry.vertexArray;
        int vertexCount = geometry.vertexCount;
        int coordsPerVertex = geometry.coordsPerVertex;
        int vertexStride = geometry.vertexStride;
        FloatBuffer texCoordArray = geometry.texCoordArray;
        int texCoordStride = geometry.texCoordStride;
        GlUtil.checkGlError("draw start");
        GLES20.glUseProgram(program.programHandle);
        GlUtil.checkGlError("glUseProgram");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(program.textureTarget, textureId);
        GLES20.glUniformMatrix4fv(program.mvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(program.texMatrixLoc, 1, false, transformMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glEnableVertexAttribArray(program.positionLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(program.positionLoc, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexArray);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(program.textureCoordLoc);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(program.textureCoordLoc, 2, GLES20.GL_FLOAT, false, texCoordStride, texCoordArray);
        GlUtil.checkGlError("glVertexAttribPointer");
        int kernelLoc = program.kernelLoc;
        // A location of -1 means the program has no kernel uniforms, so they are skipped.
        if (kernelLoc >= 0) {
            GLES20.glUniform1fv(kernelLoc, 9, program.kernel, 0);
            GLES20.glUniform2fv(program.texOffsetLoc, 9, program.texOffset, 0);
            GLES20.glUniform1f(program.colorAdjustLoc, program.colorAdjust);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtil.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(program.positionLoc);
        GLES20.glDisableVertexAttribArray(program.textureCoordLoc);
        GLES20.glBindTexture(program.textureTarget, 0);
        GLES20.glUseProgram(0);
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

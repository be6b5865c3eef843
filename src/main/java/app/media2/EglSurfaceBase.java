package app.media2;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL surface made on an EglCore's display and config.
 */
public class EglSurfaceBase {
    public static final String TAG = "EglSurfaceBase";

    public EglCore eglCore;
    public EGLSurface eglSurfaceHandle = EGL14.EGL_NO_SURFACE;

    public EglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /** Makes the EGL surface that draws into surface; there must be none yet. */
    public void createWindowSurface(Surface surface) {
        if (eglSurfaceHandle != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        int[] attributes = {EGL14.EGL_NONE};
        eglSurfaceHandle = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surface, attributes, 0);
        if (eglSurfaceHandle == null || eglSurfaceHandle == EGL14.EGL_NO_SURFACE) {
            eglSurfaceHandle = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("eglCreateWindowSurface: EGL error 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    /** Makes eglCore's context current on this thread, drawing into and reading from this surface. */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglCore.display, eglSurfaceHandle, eglSurfaceHandle, eglCore.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
}

package app.media2;

import android.view.Surface;

/**
 * An EGL window surface on an Android Surface, such as a video encoder's input surface.
 */
public final class EglWindowSurface extends EglSurfaceBase {
    public Surface surface;
    /** True when this object owns surface, so it is released with the EGL surface. */
    public boolean releaseSurface;

    /** Takes surface over: it is released together with the EGL surface. */
    public EglWindowSurface(EglCore eglCore, Surface surface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = true;
    }
}

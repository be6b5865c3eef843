package platform;

/** Why a material could not be had: the renderer refused it (it refuses all while it has no licence). */
public enum PlatformError {
    RENDER_REFUSED
}

package platform;

/** Why a material could not be had. */
public enum PlatformError {
    NETWORK_ERROR,
    DOWNLOAD_FAILED,
    FILE_NOT_FOUND
}

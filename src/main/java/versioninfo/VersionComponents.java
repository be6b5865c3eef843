package versioninfo;

/** Version values reported for the app and its libraries. */
public final class VersionComponents {
    private VersionComponents() {
    }

    /** Reads one version value from a Context. */
    public interface ValueExtractor {
        String extract(Object context);
    }
}

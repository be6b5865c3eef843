package crashreports;

import java.io.File;

/** A crash report waiting to be sent, and the file it is kept in until then. */
public interface CrashReport {
    String getId();

    File getFile();
}

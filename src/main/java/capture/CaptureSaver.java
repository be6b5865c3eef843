package capture;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import media.BitmapSaver;

/** Saves a captured frame into the gallery and tells the callback how it went. */
public final class CaptureSaver {
    public interface Callback {
        ContentResolver contentResolver();

        void onCaptured(boolean success, String path);
    }

    private CaptureSaver() {
    }

    /** The saved picture's file path, or null when it could not be saved. */
    public static String save(Bitmap frame, String fileName, Callback callback) {
        ContentResolver resolver = callback.contentResolver();
        Uri uri = BitmapSaver.saveTo(resolver, frame, fileName);
        String path = null;
        if (uri != null) {
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        callback.onCaptured(path != null, path == null ? "" : path);
        return path;
    }
}

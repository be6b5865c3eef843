package capture;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import media.BitmapSaver;

/** Saves a captured frame into the gallery and tells the callback how it went, or into a file of the app's. */
public final class CaptureSaver {
    public interface Callback {
        ContentResolver contentResolver();

        void onCaptured(boolean success, String path);
    }

    private CaptureSaver() {
    }

    /** Writes the picture as a JPEG file of the app's own (not the gallery's); false when it could not. */
    public static boolean saveFile(Bitmap picture, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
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

package media

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** Saves pictures into the device gallery (MediaStore, Pictures). */
object BitmapSaver {
    /**
     * Writes the bitmap as a JPEG named fileName into the gallery and gives its content uri, or
     * null when the gallery refused the entry or the write failed (the entry is then removed).
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, fileName: String): Uri? =
        saveTo(context.contentResolver, bitmap, fileName)

    @JvmStatic
    fun saveTo(resolver: ContentResolver, bitmap: Bitmap, fileName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }

    @JvmStatic
    fun save(bitmap: Bitmap, context: Context, fileName: String): Uri? = saveBitmap(bitmap, context, fileName)
}

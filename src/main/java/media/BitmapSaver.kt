package media

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.media.MediaHelper
import com.gdic.wecam.android.R
import java.io.File
import java.io.FileOutputStream

/** Saves a picture as a JPEG in Pictures/<app name> and adds it to the gallery. */
object BitmapSaver {
    /** The saved file's path, or null when it could not be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String? {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.app_name)
        )
        dir.mkdirs()
        val file = File(dir, name)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            MediaHelper.insertMediaIntoGallery(context, file.absolutePath, true)
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun save(bitmap: Bitmap, context: Context, name: String): String? = saveBitmap(bitmap, context, name)
}

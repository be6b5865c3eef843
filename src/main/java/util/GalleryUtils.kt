package util

import android.content.Context
import app.media.MediaHelper

/** Adds a saved video to the gallery. */
object GalleryUtils {
    @JvmStatic
    fun saveVideoToGallery(context: Context, path: String) {
        MediaHelper.insertMediaIntoGallery(context, path, false)
    }
}

/*
 * Thread that, when run, deletes the entries directly inside two private cache folders, one for
 * video and one for images; any exception is caught and printed, not thrown.
 */
package app.init

import android.content.Context
import com.qb.camera.App
import java.io.File

/**
 * 文件删除对象
 */
class CacheCleaner : Thread() {

    fun deleteFiles(path: String) {
        val file = File(path)
        if (!file.exists()) return

        // listFiles gives null when the path is not a readable directory, so the method then stops
        // quietly.
        val files = file.listFiles() ?: return

        for (f in files) {
            // Results are ignored, and File.delete fails on a directory that is not empty, so such
            // entries stay.
            f.delete()
        }
    }

    override fun run() {
        super.run()

        try {
            val videoCachePath = App.instance.getDir("video_cache", Context.MODE_PRIVATE).absolutePath + "/cache"

            val imageCachePath = App.instance.getDir("img_cache", Context.MODE_PRIVATE).absolutePath + "/cache"

            deleteFiles(videoCachePath)

            deleteFiles(imageCachePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

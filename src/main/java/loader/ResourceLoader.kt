package loader

import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import resource.config.ResourceConfig
import java.io.File

/** Loading of the effects SDK's resources; LoadListener hears when they are loading and loaded. */
class ResourceLoader {
    interface LoadListener {
        val context: android.content.Context

        fun onResourcesLoading()

        fun onResourcesLoaded()
    }

    /**
     * Copies the app's "resource" assets to where the SDK reads them (config.resourcePath) off the
     * main thread; the listener hears about it on the main thread.
     */
    fun load(config: ResourceConfig, listener: LoadListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onResourcesLoading() }
        val assets = listener.context.assets
        Thread {
            copy(assets, "resource", config.resourcePath)
            main.post { listener.onResourcesLoaded() }
        }.start()
    }

    private fun copy(assets: AssetManager, path: String, target: File) {
        val children = assets.list(path).orEmpty()
        if (children.isEmpty()) {
            runCatching { assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } } }
            return
        }
        target.mkdirs()
        children.forEach { copy(assets, "$path/$it", File(target, it)) }
    }
}

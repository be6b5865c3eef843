package loader

/** Loading of the effects SDK's resources; LoadListener hears when they are loading and loaded. */
class ResourceLoader {
    interface LoadListener {
        val context: android.content.Context

        fun onResourcesLoading()

        fun onResourcesLoaded()
    }
}

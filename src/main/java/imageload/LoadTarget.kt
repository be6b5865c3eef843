package imageload

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded resource to onResourceReady(resource) alone. */
abstract class LoadTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: Any?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        onResourceReady(resource)
    }
}

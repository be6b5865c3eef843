package util

import android.widget.Toast
import com.qb.camera.App
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Short toasts on the application context, and the time of the last accepted click. */
object ToastUtils {
    /** When the last click that passed a debounce was taken, in milliseconds. */
    @JvmField
    var lastClickTime: Long = 0L

    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(message: String?) = showToast(message)

    @JvmStatic
    fun showError(message: String?) = showToast(message)

    /** The class of that name through the loader, without initializing it; null if it cannot be found. */
    @JvmStatic
    fun tryLoadClass(classLoader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }

    /** Runs block in scope. */
    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** scope.launch as Java calls it: the context may be null, mask is the unused default-argument mask. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}

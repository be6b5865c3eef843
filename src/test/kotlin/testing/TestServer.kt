package testing

import android.os.Looper
import app.net.HttpService
import localserver.LocalServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The local server every test talks to; HttpService is pointed at it before its first use. */
object TestServer {
    var server: LocalServer = LocalServer.start().also {
        System.setProperty(HttpService.BASE_URL_PROPERTY, it.url)
    }

    /** Runs the block with the server down, then starts a fresh one on the same port. */
    fun down(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            server = LocalServer.start(server.port)
        }
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}

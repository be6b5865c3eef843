/*
 * Runs the network stack against TestServer under Robolectric. A SplashPresenter's user-info
 * request travels through its model and back to a recording view. The same request with the server
 * down ends in the view's error callback. FileDownloader returns an error and no file for a
 * missing path.
 */
package app.net

import app.download.FileDownloader
import com.qb.camera.module.home.contract.SplashContract
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.presenter.SplashPresenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presenter.UserInfoCallback
import testing.TestServer
import user.UserHolder
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    /**
     * Records every user shown and counts network errors, so a test can wait until either arrives
     * and then check which one did.
     */
    private class View : SplashContract.View {
        val users = ArrayList<UserEntity?>()
        var errors = 0
        override fun showUserInfo(bean: UserEntity?) { users.add(bean) }
        override fun showNetworkError() { errors++ }
    }

    private fun presenterWith(view: View) = SplashPresenter().apply { this.view = WeakReference(view) }

    @Test
    fun presenterRequestReachesTheServerAndComesBackToItsView() {
        TestServer.server
        val view = View()
        val presenter = presenterWith(view)
        // Logs in with an ad id and keeps the token in UserHolder before the Google login; that
        // login's user is the one the view must receive.
        UserHolder.token = runBlocking { presenter.login("ad-net") }.result!!.token!!
        val signedIn = HttpService.instance.api().loginByGoogle(mapOf("token" to "google-net")).blockingFirst().result!!

        presenter.model.request(UserInfoCallback(presenter))
        TestServer.idleUntil { view.users.isNotEmpty() || view.errors > 0 }

        assertEquals(signedIn.id, view.users.single()!!.id)
        // That user comes back without Pro, so vipIsExpired is true.
        assertTrue(view.users.single()!!.vipIsExpired)
    }

    @Test
    fun serverDownEndsInTheViewsErrorCallback() {
        val view = View()
        val presenter = presenterWith(view)
        TestServer.down {
            presenter.model.request(UserInfoCallback(presenter))
            TestServer.idleUntil { view.errors > 0 }
        }
        assertEquals(0, view.users.size)
    }

    @Test
    fun downloadOfAMissingFileEndsInAnErrorNotAFile() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "missing.mp4")
        val result = FileDownloader.download(TestServer.server.url + "media/missing.mp4", file, null)
        assertNull(result.file)
        assertNotNull(result.error)
    }
}

package mine

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import app.net.HttpService
import com.android.billingclient.api.BillingTestHook
import com.android.billingclient.api.v_2
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.presenter.SplashPresenter
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import user.UserHolder
import java.time.Duration
import java.util.UUID

/** A fresh device signed in with Google on the local server, its user held as the app holds it after login. */
object SignedIn {
    /** A fresh device the splash has signed in by its ad id, not yet with Google. */
    fun device() {
        TestServer.server
        listOf("LOGIN_BEAN", "SERVER_TOKEN", "PRO_CONTINUE_CLICK").forEach { v_2.d?.removeValueForKey(it) }
        BillingTestHook.reset()
        UserHolder.user = null
        UserHolder.token = runBlocking { SplashPresenter().login("t-${UUID.randomUUID()}") }.result!!.token!!
    }

    fun user(): UserEntity {
        device()
        // signed in with Google on that device, as the login dialog does
        val user = HttpService.instance.api().loginByGoogle(mapOf("token" to "g-${UUID.randomUUID()}")).blockingFirst().result!!
        UserHolder.user = user
        v_2.d?.encode("LOGIN_BEAN", user)
        v_2.s("SERVER_TOKEN", UserHolder.token)
        return user
    }

    /** The signed-in user as the server has it now. */
    fun onServer(): UserEntity = HttpService.instance.api().userInfo().blockingFirst().result!!

    /** Lets the main looper (and click throttles) move on by this much. */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper for this much real time, for requests that end with nothing to see. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        TestServer.idleUntil { System.currentTimeMillis() > end }
    }
}

fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

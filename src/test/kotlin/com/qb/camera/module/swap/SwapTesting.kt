package com.qb.camera.module.swap

import android.graphics.Bitmap
import android.net.ConnectivityManager
import app.ui.NetworkChecker
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.galberio.entity.UploadFaceResultEntity
import app.net.HttpService
import app.net.callback.FileUploader
import app.net.result.ResultCallback
import com.android.billingclient.api.v_2
import com.qb.camera.module.home.model.bean.UserEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import testing.TestServer
import user.UserHolder
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the swap tests share: a signed-in device on the local server, uploads, waiting. */
object SwapTesting {
    /** A fresh device (so a fresh server user) signed in; proUser decides the user held in memory. */
    fun signIn(device: String, proUser: Boolean? = false) {
        TestServer.server
        listOf("LOGIN_BEAN", "RECENT_UPLOAD_FACE_URL", "SHOW_TEMPLATE_GUIDE", "SHOW_RECENT_GUIDE_DIALOG").forEach { v_2.d?.removeValueForKey(it) }
        UserHolder.token = runBlocking { HttpService.instance.api().deviceLogin(mapOf("adId" to device)) }
            .result!!.token!!
        UserHolder.user = proUser?.let { UserEntity(id = device, vipIsExpired = !it) }
    }

    /** Runs the main looper, its clock going forward, until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets the 500 ms click throttle pass, so the next tap on the same view counts. */
    fun pastClickThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** A face photo file (a plain picture) of the given colour. */
    fun photo(color: Int = Color.rgb(230, 190, 160)): File {
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return File.createTempFile("face", ".png").also { f ->
            FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Uploads a face photo through the app's uploader; the uploaded face's url. */
    fun uploadFace(): String {
        var url: String? = null
        FileUploader().uploadFile(photo().path, object : ResultCallback<UploadFaceResultEntity> {
            override fun onSuccess(value: UploadFaceResultEntity?) { url = value?.imageUrl }
            override fun onError() {}
            override fun onComplete() {}
        })
        waitFor { url != null }
        return url!!
    }

    /** Runs the block with the device offline, as NetworkChecker sees it. */
    fun offline(block: () -> Unit) {
        val field = NetworkChecker::class.java.getDeclaredField("connectivityManager").apply { isAccessible = true }
        val shadow = shadowOf(field.get(NetworkChecker) as ConnectivityManager)
        val info = (field.get(NetworkChecker) as ConnectivityManager).activeNetworkInfo
        shadow.setActiveNetworkInfo(null)
        try {
            block()
        } finally {
            shadow.setActiveNetworkInfo(info)
        }
    }

    /** The text of the status view a MultipleStatusView shows, or null when it shows its content. */
    fun statusText(view: ViewGroup): String? = (0 until view.childCount).map { view.getChildAt(it) }
        .firstOrNull { it.visibility == View.VISIBLE && it is TextView }?.let { (it as TextView).text.toString() }
}

/*
 * Launch screen that starts a cache cleaner and runs checkToken in a coroutine with two action
 * objects built from this activity. The result arrives through showUserInfo or showNetworkError.
 * Each of these logs a GetUserInfo event whose time field is a bucket of seconds since startTime.
 * On success the user is stored and Google Play services are checked. The app then either opens
 * the main screen after 500 ms or shows a dialog whose only choice is to exit. finish ends the
 * LoadingPage timing event, and onDestroy cancels the coroutine scope and the progress animation.
 */
package com.qb.camera.module.home.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBinding
import app.coroutine.ScopeUtils
import app.init.CacheCleaner
import app.media.MediaHelper
import app.mvp.BasePresenter
import app.splash.checkToken
import app.splash.SplashInitAction
import app.splash.NetworkErrorAction
import app.ui.DevLog
import app.user.UserRegistry
import com.android.billingclient.api.v_2
import com.flurry.android.FlurryAgent
import com.gdic.wecam.android.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivitySplashBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.home.contract.SplashContract
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.presenter.SplashPresenter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class SplashActivity : BasicActivity(), SplashContract.View {
    /**
     * The system splash screen reads this condition and stays up while it is true. Every write is
     * compareAndSet(true, false), so the flag only ever moves from true to false.
     */
    val keepSplashOnScreen: AtomicBoolean = AtomicBoolean(true)

    private val scope = ScopeUtils.createScope()

    /**
     * Millisecond timestamp set in onCreateFollow and measured from by getTimeBucket; while it is
     * still 0, every bucket comes out as 30.
     */
    var startTime = 0L

    override fun getViewBinding(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> = SplashPresenter()

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the androidx splash screen to
        // take effect.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        //小于Android12的版本，需要取消初始化
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            keepSplashOnScreen.compareAndSet(true, false)
        }
        splashScreen.setKeepOnScreenCondition {
            keepSplashOnScreen.get()
        }
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        CacheCleaner().start()

        startTime = System.currentTimeMillis()
        // Drops the splash hold at once, so the splash does not wait for checkToken; the later
        // compareAndSet in showUserInfo then finds the flag already false and changes nothing.
        keepSplashOnScreen.compareAndSet(true, false)

        val splashInitAction = SplashInitAction(this@SplashActivity)
        val networkErrorAction = NetworkErrorAction(this@SplashActivity)

        // Runs checkToken inside scope, which onDestroy cancels, so the call does not outlive the
        // activity.
        scope.launch {
            checkToken(
                this@SplashActivity,
                splashInitAction,
                networkErrorAction
            )
        }

        MediaHelper.logEvent("AppActivated")
        MediaHelper.logStartEvent("LoadingPage")
        (binding as ActivitySplashBinding).tvProgressBar.text = getString(R.string.splash_wait_text)
    }

    override fun showUserInfo(bean: UserEntity?) {
        val params = hashMapOf<String, String>().apply {
            // Seconds since startTime, bucketed; for example, 13 s elapsed is sent as "12".
            this["time"] = getTimeBucket(this@SplashActivity.startTime).toString()
            this["event_res"] = "1"
        }
        MediaHelper.logEventWithParams("GetUserInfo", params)
        bean?.let {
            DevLog.info("showUserInfo $bean")
            // A non-null bean is handed to v_2.d under the key LOGIN_BEAN (skipped when d is null)
            // and becomes UserRegistry.userInfo; a null bean still goes on to the Google check
            // below.
            v_2.d?.encode("LOGIN_BEAN", it)
            UserRegistry.userInfo = it
        }
        //初始化完成
        keepSplashOnScreen.compareAndSet(true, false)
        // 预判 Google 服务是否可用
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Only ConnectionResult.SUCCESS counts as available; any other status leads to the exit
        // dialog instead of the main screen.
        if (result == ConnectionResult.SUCCESS) {
            val googleParams = hashMapOf<String, String>().apply {
                this["time"] = getTimeBucket(this@SplashActivity.startTime).toString()
                this["event_res"] = "1"
            }
            MediaHelper.logEventWithParams("GoogleServiceAvailable", googleParams)
            // 跳转到主页面
            Handler(Looper.getMainLooper()).postDelayed({
                JumpHelper.jumpMain(this@SplashActivity)
                finish()
            }, 500)
        } else {
            val googleParams = hashMapOf<String, String>().apply {
                this["time"] = getTimeBucket(this@SplashActivity.startTime).toString()
                this["event_res"] = "0"
            }
            MediaHelper.logEventWithParams("GoogleServiceAvailable", googleParams)

            // 无可用 Google 服务，弹出提示并退出
            AlertDialog.Builder(this@SplashActivity)
                .setTitle("Error")
                .setMessage("No Google Play Services")
                .setPositiveButton("Exit") { _, _ ->
                    finishAffinity()
                }
                .create()
                .show()
        }
    }

    override fun showNetworkError() {
        val params = hashMapOf<String, String>().apply {
            this["time"] = getTimeBucket(this@SplashActivity.startTime).toString()
            this["event_res"] = "0"
        }
        // Same event name as the success path in showUserInfo, told apart only by event_res being
        // 0.
        MediaHelper.logEventWithParams("GetUserInfo", params)
        showNetworkErrorDialog()
    }

    fun showNetworkErrorDialog() {
        // The only button is Exit, which calls finishAffinity and closes this task's activities;
        // there is no retry.
        AlertDialog.Builder(this@SplashActivity).setTitle("Error")
            .setMessage(getString(R.string.common_network_offline)).setPositiveButton("Exit") { _, _ ->
                finishAffinity()
            }.create().show()
    }

    override fun finish() {
        // Ends the Flurry timed event named LoadingPage, the same name passed to
        // MediaHelper.logStartEvent in onCreateFollow.
        FlurryAgent.endTimedEvent("LoadingPage")
        DevLog.error("eventId onEnd：LoadingPage")
        super.finish()
    }

    override fun onDestroy() {
        (binding as ActivitySplashBinding).lottieProgress.cancelAnimation()
        // Cancelling the scope stops checkToken if it is still running when the activity goes
        // away.
        ScopeUtils.cancelScope(scope)
        super.onDestroy()
    }

    override fun setWindowFlag() {
        super.setWindowFlag()
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            removeSupportAllView()
            navigationBarColor(R.color.color_f8f8f8)
            fitsSystemWindows(false)
            init()
        }
    }

    // 将耗时（秒）归入统计区间
    fun getTimeBucket(startTime: Long): Int {
        // Integer division truncates to whole seconds. 0–10 s stay exact, 11–15 give 12, 16–20
        // give 17, 21–30 give 25, and anything longer gives 30. For example, 18 500 ms gives diff
        // 18 and bucket 17.
        val diff = (System.currentTimeMillis() - startTime) / 1000
        return when {
            diff <= 10 -> diff.toInt()
            diff <= 15 -> 12
            diff <= 20 -> 17
            diff <= 30 -> 25
            else -> 30
        }
    }
}

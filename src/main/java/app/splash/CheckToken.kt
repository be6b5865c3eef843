/*
 * Makes sure a server token exists before the splash continues, then calls onSuccess or onFailure.
 * A token already in UserHolder, or one decoded via v_2.d under SERVER_TOKEN, is used as is.
 * Otherwise the advertising ID is fetched, kept and used to log in through the activity's
 * SplashPresenter, and a returned token is stored. Each stage logs a GoogleAdId or DeviceLogin
 * event carrying event_res 1 or 0 and a time bucket derived from the activity's start time.
 */
package app.splash

import app.media.MediaHelper
import app.presenter.SplashPresenter
import app.ui.GoogleAdvertisingIdFetcher
import app.user.UserHolder
import com.android.billingclient.api.v_2
import com.qb.camera.module.home.ui.SplashActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkToken(activity: SplashActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
    if (UserHolder.token.isEmpty()) {
        UserHolder.token = v_2.d?.decodeString("SERVER_TOKEN", "") ?: ""
    }
    // A known token skips the fetch and login but still logs both events as successes, with one
    // shared map.
    if (UserHolder.token.isNotEmpty()) {
        val timeRecord = HashMap<String?, String?>()
        timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
        timeRecord["event_res"] = "1"
        MediaHelper.logEventWithParams("GoogleAdId", timeRecord)
        MediaHelper.logEventWithParams("DeviceLogin", timeRecord)
        onSuccess.invoke()
        return
    }
    // Tells the catch block which stage threw: false blames the ad ID fetch, true the login.
    var adIdStored = false
    try {
        val adId = withContext(Dispatchers.IO) { GoogleAdvertisingIdFetcher().fetch() }
        // A null ad ID ends here without trying to log in.
        if (adId == null) {
            val timeRecord = HashMap<String?, String?>()
            timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
            timeRecord["event_res"] = "0"
            MediaHelper.logEventWithParams("GoogleAdId", timeRecord)
            onFailure()
            return
        }
        val timeRecord = HashMap<String?, String?>()
        timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
        timeRecord["event_res"] = "1"
        MediaHelper.logEventWithParams("GoogleAdId", timeRecord)
        // The ad ID is recorded before login, so it stays set even when login fails.
        UserHolder.adId = adId
        v_2.s("CLIENT_ADID", adId)
        adIdStored = true
        val res = (activity.mPresenter as SplashPresenter).login(adId)
        // A null result or token counts as an empty token, which is reported as a failed login.
        val token = res.result?.token ?: ""
        if (token.isNotEmpty()) {
            val timeRecord = HashMap<String?, String?>()
            timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
            timeRecord["event_res"] = "1"
            MediaHelper.logEventWithParams("DeviceLogin", timeRecord)
            UserHolder.token = token
            v_2.s("SERVER_TOKEN", token)
            onSuccess.invoke()
            return
        } else {
            val timeRecord = HashMap<String?, String?>()
            timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
            timeRecord["event_res"] = "0"
            MediaHelper.logEventWithParams("DeviceLogin", timeRecord)
            onFailure()
        }
        return
    } catch (e: Exception) {
        // A cancelled coroutine (the splash closed) stops here instead of reporting a failure.
        if (e is CancellationException) throw e
        if (adIdStored) {
            val timeRecord = HashMap<String?, String?>()
            timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
            timeRecord["event_res"] = "0"
            MediaHelper.logEventWithParams("DeviceLogin", timeRecord)
        } else {
            val timeRecord = HashMap<String?, String?>()
            timeRecord["time"] = activity.getTimeBucket(activity.startTime).toString()
            timeRecord["event_res"] = "0"
            MediaHelper.logEventWithParams("GoogleAdId", timeRecord)
        }

        // Any other exception, including one thrown by login, ends in onFailure after its event is
        // logged.
        onFailure()
    }
}

package com.qb.camera.module.home.ui

import android.app.Activity
import android.content.Intent
import com.qb.camera.module.pay.ChoosePayActivity
import user.UserHolder

object JumpHelper {
    /** The app's opening: a Pro user goes to the main screen, any other meets the paywall as "Open_APP" (6). */
    fun jumpMain(activity: Activity) {
        if (UserHolder.isVip()) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            ChoosePayActivity.launcher.start(activity, 6)
        }
    }
}

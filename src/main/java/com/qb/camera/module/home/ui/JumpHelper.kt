package com.qb.camera.module.home.ui

import android.app.Activity
import android.content.Intent

object JumpHelper {
    fun jumpMain(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}

package com.qb.camera.module.home.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.luck.lib.camerax.listener.OnFaceHeadConfirmListener
import com.qb.camera.module.pay.YoungToOldPayActivity

/** The age camera's confirmed face: the age effect's pay page opens (it opens the effect for a VIP). */
class FaceHeadConfirmAction(private val fragment: Fragment) : OnFaceHeadConfirmListener {
    override fun onConfirm() {
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, YoungToOldPayActivity::class.java))
    }
}

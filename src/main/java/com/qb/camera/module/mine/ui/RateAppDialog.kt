/*
 * Shows a full-screen activity that asks for an app rating. onCreate sets up the system bars
 * first: a transparent status bar with dark icons, a hidden navigation bar and full screen. It
 * then stretches the window, inflates the layout and binds close, rate and improve buttons to
 * action objects that receive this activity.
 */
package com.qb.camera.module.mine.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.media.MediaHelper
import app.mine.RateDialogCloseAction
import app.mine.RateDialogFeedbackAction
import action.RateDialogRateAction
import com.gdic.wecam.android.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.DialogRateAppBinding
import coroutine.internal.setClickAction

class RateAppDialog : AppCompatActivity() {

    /**
     * Assigned in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status and navigation bar setup
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            removeSupportAllView()
            navigationBarColor(R.color.color_f8f8f8)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            fitsSystemWindows(false)
            barParams.fullScreen = true
            init()
        }
        super.onCreate(savedInstanceState)

        // Clearing the decor padding lets the content reach the window edges. The window takes the
        // width from MediaHelper and the full parent height.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(MediaHelper.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)

        binding = DialogRateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgClose.setClickAction(RateDialogCloseAction(this))
        // Each action gets this activity, so any of them can finish it or start another screen
        // from it.
        binding.tvRate5.setClickAction(RateDialogRateAction(this))
        binding.tvImprove.setClickAction(RateDialogFeedbackAction(this))
    }

    // Back press is ignored; the dialog is closed through its own buttons.
    override fun onBackPressed() {

    }

    companion object
}

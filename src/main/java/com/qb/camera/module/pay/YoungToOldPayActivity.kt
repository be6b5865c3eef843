/*
 * Shows the paywall for the young-to-old effect, logging "OldPhotoed" on creation and wiring the
 * continue and restore buttons to pay() and queryPurchasesAsync() on mainScope. The close button
 * stays hidden for three seconds. On finish, the login user is taken from UserHolder, and loaded
 * from storage only if none is held yet. If that user's VIP has not expired,
 * BeautyAndStickerActivity is opened with "1" before the screen closes; otherwise it just closes.
 * mainScope is cancelled in onDestroy.
 */
package com.qb.camera.module.pay

import android.os.Bundle
import android.os.Handler
import android.text.Html
import androidx.core.view.isVisible
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.qb.camera.databinding.ActivityYoungToOldPayBinding
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.effect.ui.BeautyAndStickerActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.media.MediaHelper
import user.UserHolder
import coroutine.internal.setClickAction

class YoungToOldPayActivity : PayBaseActivity<ActivityYoungToOldPayBinding>() {
    override fun getViewBinding(): ActivityYoungToOldPayBinding =
        ActivityYoungToOldPayBinding.inflate(layoutInflater)

    override fun getPageSource(): String {
        return "200"
    }

    override fun finish() {
        // Load the cached login user from MMKV on first access
        if (UserHolder.loginUser == null) {
            val mmkv = v_2.d
            // If mmkv is null the safe call yields null, so loginUser stays null and no redirect
            // happens.
            UserHolder.loginUser = mmkv?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        val userBean = UserHolder.loginUser
        userBean?.let {
            // A missing user or an expired VIP skips the redirect; the screen just closes.
            if (!it.vipIsExpired) {
                // Started before super.finish so the effect screen opens as this one goes away.
                BeautyAndStickerActivity.start(this@YoungToOldPayActivity, "1")
            }
        }
        super.finish()
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        super.onCreateFollow(savedInstanceState)
        val binding = binding as ActivityYoungToOldPayBinding
        MediaHelper.logEvent("OldPhotoed")
        bindAgreementLinks(
            binding.tvTermsOfService,
            binding.tvPrivacyPolicy
        )
        binding.tvContinue.setClickAction {
            mainScope.launch {
                pay()
            }
        }
        binding.tvRestore.setClickAction {
            mainScope.launch {
                queryPurchasesAsync()
            }
        }
        // Html.fromHtml renders the markup held in the string resource as styled text.
        binding.tvTitle.text = Html.fromHtml(getString(R.string.pro_young_to_old_page_pay_value))
        // The close button only shows up after a short delay
        binding.closeIv.isVisible = false
        // mainLooper is the main thread's looper, so the delayed show runs on the UI thread.
        val handler = Handler(mainLooper)
        handler.postDelayed({
            binding.closeIv.isVisible = true
        }, 3000)
        binding.closeIv.setClickAction {
            // Goes through the overridden finish, so the VIP check runs whenever the user closes
            // the screen.
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    override fun onDestroy() {
        // Cancelled before super so coroutines launched by the buttons do not outlive the
        // activity.
        mainScope.cancel()
        super.onDestroy()
    }
}

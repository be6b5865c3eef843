/*
 * Shows a paywall screen whose continue and restore buttons launch the inherited pay() and
 * queryPurchasesAsync() on mainScope, and whose close button appears only after three seconds.
 * Because finish is overridden, every call to finish first starts MainActivity with "fromSplash"
 * and a "from" code of DEFAULT_CODE, then ends this screen. mainScope is cancelled in onDestroy,
 * so coroutines started by the buttons stop with the screen.
 */
package com.qb.camera.module.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import androidx.core.view.isVisible
import com.gdic.wecam.android.R
import com.qb.camera.databinding.ActivityPayRetentionBinding
import com.qb.camera.module.home.ui.MainActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import coroutine.internal.setClickAction

class PayRetentionActivity : PayBaseActivity<ActivityPayRetentionBinding>() {
    override fun getViewBinding(): ActivityPayRetentionBinding =
        ActivityPayRetentionBinding.inflate(layoutInflater)

    override fun getPageSource(): String {
        // Value this screen gives PayBaseActivity through getPageSource; the young-to-old screen
        // returns "200".
        return "300"
    }

    override fun finish() {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        // With CLEAR_TOP, activities above an existing MainActivity in the task are removed rather
        // than another copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("fromSplash", true)
        intent.putExtra("from", DEFAULT_CODE)
        startActivity(intent)
        super.finish()
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        super.onCreateFollow(savedInstanceState)
        // Shadows the base property with the concrete binding type so the typed views below can be
        // reached.
        val binding = binding as ActivityPayRetentionBinding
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
        // The close button only shows up after a short delay
        binding.closeIv.isVisible = false
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper, so the view change runs on the UI thread 3000 ms later.
        handler.postDelayed({
            binding.closeIv.isVisible = true
        }, 3000)
        binding.closeIv.setClickAction {
            // Goes through the overridden finish, so closing lands on MainActivity.
            finish()
        }
        binding.tvTitle.text = Html.fromHtml(getString(R.string.pro_page_pay_value))
    }

    companion object {
        const val DEFAULT_CODE = 0x0
    }

    override fun onDestroy() {
        // Cancelled before super so pending pay or query coroutines stop with the screen.
        mainScope.cancel()
        super.onDestroy()
    }

}

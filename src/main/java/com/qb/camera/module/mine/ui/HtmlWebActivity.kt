/*
 * Opens a web page in a WebView, taking the title and address from the launching intent's "title"
 * and "url" extras. onCreateFollow styles the system bars and then calls init(). init() enables
 * JavaScript, starts loading and keeps every followed link inside the same WebView. When the
 * certificate check fails, it stops the load and shows an alert.
 */
package com.qb.camera.module.mine.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityHtmlWebBinding
import com.qb.camera.module.base.BasicActivity
import mvp.BasePresenter
import mvp.BaseView

class HtmlWebActivity : BasicActivity(), BaseView {
    override fun getViewBinding(): ActivityHtmlWebBinding = ActivityHtmlWebBinding.inflate(layoutInflater)

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // barColor is set twice. The later white value is the one in effect when init() applies
        // the settings.
        with(ImmersionBar.with(this)){
            barColor(R.color.transparent)
            navigationBarColor(R.color.color_f8f8f8)
            barColor(R.color.white)
            statusBarDarkFont(true)
            removeSupportAllView()
            fitsSystemWindows(true)
            init()
        }

        init()
    }

    /**
     * 显示网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init() {
        val binding = binding as ActivityHtmlWebBinding
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")

        setTitleText(title)

        val settings = binding.webView.settings
        settings.javaScriptEnabled = true

        // A missing "url" extra becomes an empty string rather than null.
        binding.webView.loadUrl(url.orEmpty())

        // 设置 WebView 的页面跳转与证书错误处理，证书错误时不再加载并告知用户
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Every link is loaded in this same WebView, and returning true marks the request
                // as handled here.
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler aborts the load, so the page is never shown after a
                // failed certificate check.
                handler?.cancel()
                val builder = AlertDialog.Builder(this@HtmlWebActivity)
                val dialog = builder.create()
                var errorMessage = "SSL Certificate error."

                // Maps the primary error to a message. For example, SSL_EXPIRED gives "The
                // certificate has expired. The page was not loaded." Other codes keep the generic
                // text, and a null error throws here.
                when (error!!.primaryError) {
                    SslError.SSL_UNTRUSTED -> errorMessage = "The certificate authority is not trusted."
                    SslError.SSL_EXPIRED -> errorMessage = "The certificate has expired."
                    SslError.SSL_IDMISMATCH -> errorMessage = "The certificate Hostname mismatch."
                    SslError.SSL_NOTYETVALID -> errorMessage = "The certificate is not yet valid."
                }
                errorMessage += " The page was not loaded."

                dialog.setTitle("SSL Certificate Error")
                dialog.setMessage(errorMessage)

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> }
                dialog.show()
            }
        }

        binding.webView.isLongClickable = true
        // Returning true consumes every long press, so the WebView's default long-press handling
        // does not run.
        binding.webView.setOnLongClickListener { true }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()
}

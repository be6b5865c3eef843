/*
 * Collects a feedback message and a contact number, sends them to the feedback API and, on
 * success, shows a result dialog that closes the screen when confirmed. The submit click validates
 * both fields and builds the request map. It then shows loading through the FeedbackPresenter's
 * view and subscribes to the request with a FeedbackCallback. The outcome arrives through the
 * FeedbackView methods: failure only hides the loading dialog, while success picks a row of
 * dialogTexts by tag to fill the dialog.
 */
package com.qb.camera.module.mine.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.collection.ArrayMap
import callback.ResponseCallback
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityFeedBackBinding
import com.qb.camera.module.base.BasicActivity
import contract.FeedbackView
import coroutine.internal.setClickAction
import app.net.HttpService
import app.net.schedule
import model.GuessItem
import mvp.BasePresenter
import presenter.FeedbackCallback
import presenter.FeedbackPresenter
import util.ToastUtils
import java.util.Objects

class FeedbackActivity : BasicActivity(),
    FeedbackView {
    val selectedImages = ArrayList<GuessItem>()
    /**
     * Decides which dialogTexts row onFeedbackSuccess uses. It is reset to empty on each valid
     * submit, and the request's "tag" value is sent as an empty string.
     */
    var tag = ""

    override fun getViewBinding(): ActivityFeedBackBinding = ActivityFeedBackBinding.inflate(layoutInflater)

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val binding = binding as ActivityFeedBackBinding
        setTitleText(getString(R.string.mine_feedback_title))

        with(ImmersionBar.with(this)) {
            navigationBarColor(R.color.color_f8f8f8)
            barColor(R.color.white)
            statusBarDarkFont(true)
            removeSupportAllView()
            fitsSystemWindows(true)
            init()
        }

        binding.submitTv.setClickAction {
            // Both fields are trimmed, so input made only of spaces counts as empty.
            val contact = binding.edFeedbackContact.text?.trim().toString()
            val content = binding.edFeedbackContent.text?.trim().toString()
            for (image in selectedImages) {
                Objects.requireNonNull(image)
            }
            // The if-expression yields the request map only when both checks pass. Every other
            // branch shows a toast and returns from the click lambda, so no request is sent.
            val params = if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(getString(R.string.feedback_hint_2))
                return@setClickAction
            } else {
                // The contact must be exactly 11 characters after trimming. For example, a
                // 10-character entry shows the phone-number hint.
                if (TextUtils.isEmpty(contact) || contact.length != 11) {
                    ToastUtils.showToast(getString(R.string.login_input_phone_text))
                    return@setClickAction
                } else {
                    tag = ""
                    val reqMap = ArrayMap<String, Any>()
                    reqMap.put("contact", contact)
                    reqMap.put("content", content)
                    reqMap.put("tag", "")
                    reqMap

                }
            }
            val presenter = mPresenter as FeedbackPresenter
            // Loading and the request start only while the presenter still has a view attached.
            // Otherwise the click does nothing more.
            if (presenter.getView() != null) {
                presenter.getView()?.showLoading()
                val callback = FeedbackCallback(presenter)
                HttpService.Holder.instance.getApi().feedback(params).schedule()
                    .subscribe(ResponseCallback(callback))
            }
        }

    }

    override fun createPresenter(): BasePresenter<FeedbackView> = FeedbackPresenter()

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onFeedbackFailed() {
        hideLoadingDialog()
    }

    override fun onFeedbackSuccess() {
        ToastUtils.showToast("提交成功")
        var index = 0
        // Row 1 is used only when tag equals "apply_refund". Any other tag, including empty, uses
        // row 0.
        if ("apply_refund" == tag) {
            index = 1
        }
        val texts = dialogTexts.get(index)
        val confirmAction = { finish() }
        // A row without exactly four strings stops here with an exception, before any dialog is
        // built.
        if (texts.size != 4) {
            throw RuntimeException("config must set!")
        }
        val title = texts[0]
        val content = texts[1]
        val leftText = texts[2]
        val rightText = texts[3]

        // 显示提交结果弹窗，文案为空的按钮不显示
        val dialog = Dialog(this, R.style.DialogTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_result, null)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.tvTitle)!!.text = title
        view.findViewById<TextView>(R.id.tvContent)!!.text = content
        val leftTv = view.findViewById<TextView>(R.id.tvLeft)!!
        if (leftText.isEmpty()) {
            leftTv.visibility = View.GONE
        } else {
            leftTv.visibility = View.VISIBLE
            leftTv.text = leftText
        }
        val rightTv = view.findViewById<TextView>(R.id.tvRight)!!
        if (rightText.isEmpty()) {
            rightTv.visibility = View.GONE
        } else {
            rightTv.visibility = View.VISIBLE
            rightTv.text = rightText
        }
        // The left button only dismisses the dialog. The right button dismisses it and then
        // finishes the activity through confirmAction.
        leftTv.setOnClickListener { dialog.dismiss() }
        rightTv.setOnClickListener {
            dialog.dismiss()
            confirmAction()
        }
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window!!
        val attributes = dialogWindow.attributes
        // getDimension returns pixels as a float, so toInt truncates it to a fixed pixel width.
        // The height follows the content.
        attributes.width = resources.getDimension(com.luck.lib.camerax.R.dimen.dp_340).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        dialogWindow.attributes = attributes
        dialog.show()

    }


    /**
     * Each row holds the title, message, left button text and right button text in that order,
     * because onFeedbackSuccess reads them by index 0 to 3.
     */
    val dialogTexts = arrayOf(
        arrayOf(
            "您的问题提交成功",
            "尊敬的用户，您的问题已提交成功，感谢您对我们的支持。", "", "确定"
        ),
        arrayOf(
            "您的退款申请已提交",
            "尊敬的用户，您的退款申请已提交成功，我们将尽快为您处理，请关注您的支付账户。",
            "", "确定"
        ),
        arrayOf(
            "确认申请退款",
            "尊敬的用户，请确认需要退款吗？提交退款申请审核通过后，退款会原路返回到您的支付账户，同时会关闭VIP服务。",
            "再想想", "确认退款"
        )
    )
}

/*
 * Bottom-anchored login dialog that inflates its layout, checks that each required view exists,
 * and wires the close and login buttons plus tappable agreement and privacy links. Every way it
 * closes goes through dismiss, which calls onAgreed if the login button set the agreed flag and
 * onCancel otherwise.
 */
package app.splash

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.PrivacyPolicySpan
import app.ui.UserAgreementSpan
import coroutine.internal.setClickAction
import com.gdic.wecam.android.R
import com.qb.camera.databinding.DialogLoginByGoogleBinding

class LoginDialog(
        val activity: Activity,
        val onLoginClick: () -> Unit,
        val onAgreed: () -> Unit,
        val onCancel: () -> Unit
) : Dialog(activity, R.style.DialogTheme) {

    /**
     * Assigned in onCreate only after all lookups succeed; reading it earlier throws.
     */
    lateinit var binding: DialogLoginByGoogleBinding

    /**
     * Set only by the login button just before dismiss; reset after each dismiss, so any other
     * close reports a cancel.
     */
    var agreed = false

    override fun dismiss() {
        // The isShowing guard keeps repeated dismiss calls from firing a callback twice.
        if (isShowing) {
            super.dismiss()
            if (!agreed) {
                onCancel()
            } else {
                onAgreed()
            }
            agreed = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero padding and full width with wrap-content height make the dialog span the screen
        // edge to edge.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)//这句设置dialog在底部
        val view = layoutInflater.inflate(R.layout.dialog_login_by_google, null, false)
        // id reported when the view being looked up is missing
        var missingId = R.id.closeIv
        // Each step sets missingId before its lookup, so the exception below names the first view
        // not found; hintTv and iconIv are only checked, not kept.
        val closeIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeIv)
        if (closeIv != null) {
            missingId = com.luck.lib.camerax.R.id.hintTv
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.luck.lib.camerax.R.id.hintTv) != null) {
                missingId = R.id.iconIv
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconIv) != null) {
                    missingId = R.id.loginGoogleTv
                    val loginGoogleTv = ViewBindings.findChildViewById<TextView>(view, R.id.loginGoogleTv)
                    if (loginGoogleTv != null) {
                        missingId = R.id.policyTv
                        val policyTv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.policyTv)
                        if (policyTv != null) {
                            val root = view as ConstraintLayout
                            binding = DialogLoginByGoogleBinding(root, closeIv, loginGoogleTv, policyTv)
                            setContentView(root)
                            window?.setDimAmount(0.5f)
                            window?.setWindowAnimations(R.style.DialogBottomAnimStyle)
                            // Back press and outside taps cancel the dialog, which dismisses it
                            // with agreed false, reaching onCancel.
                            setCancelable(true)
                            setCanceledOnTouchOutside(true)
                            binding.closeIv.setClickAction(CloseClickAction(this))
                            binding.loginGoogleTv.setClickAction(LoginClickAction(this))
                            // Lets the spans below receive taps inside the text view.
                            binding.policyTv.movementMethod = LinkMovementMethod.getInstance()
                            val describe = context.getString(R.string.string_policy_describe)
                            val termOfUse = context.getString(R.string.string_term_of_use)
                            val privacyPolicy = context.getString(R.string.string_privacy_policy)
                            val builder = SpannableStringBuilder(describe)
                            // describe must contain termOfUse, else indexOf gives -1 and setSpan
                            // throws; for example start 20 and length 12 cover [20, 32).
                            val termStart = describe.indexOf(termOfUse)
                            val termEnd = termOfUse.length + termStart
                            // Text inserted at the span's start joins it, text inserted at its end
                            // does not.
                            builder.setSpan(
                                    UserAgreementSpan(activity, termOfUse),
                                    termStart,
                                    termEnd,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            val privacyStart = describe.indexOf(privacyPolicy)
                            val privacyEnd = privacyPolicy.length + privacyStart
                            builder.setSpan(
                                    PrivacyPolicySpan(activity, privacyPolicy),
                                    privacyStart,
                                    privacyEnd,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            binding.policyTv.text = builder
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id is turned into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

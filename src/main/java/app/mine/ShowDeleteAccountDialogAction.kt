/*
 * Builds and shows the account deletion confirmation for AccountActivity. It inflates the layout
 * and looks up its four required text views in a fixed order; the first missing one stops the
 * method with an exception that names it. When all four exist, it builds an immersive AlertDialog
 * that cannot be cancelled. The cancel view dismisses the dialog, and the sure view asks
 * AccountPresenter to show loading and send the delete request, whose result reaches
 * AccountDeleteCallback through AccountDeleteObserver.
 */
package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBindings
import app.account.observer.AccountDeleteObserver
import app.account.presenter.AccountDeleteCallback
import app.account.presenter.AccountPresenter
import coroutine.internal.setClickAction
import app.net.HttpService
import app.net.applySchedulers
import app.ui.AlertDismissAction
import app.ui.RunOnSureAction
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.AccountActivity

/**
 * 显示注销账号确认对话框的 Action
 */
class ShowDeleteAccountDialogAction(
    private val activity: AccountActivity
) : Function0<Unit>
{
    override fun invoke()
    {
        // 获取布局
        val layoutId = R.layout.dialog_delete_account
        // Inflated with no parent, so the root comes back as it is and can be given to the dialog.
        val contentView = LayoutInflater.from(activity).inflate(
            layoutId,
            null,
            false
        )

        // 依次检查布局中必需的控件，缺失时抛出异常
        var missingId = R.id.tvCancel
        // missingId is moved forward before each lookup, so when a check fails it still holds that
        // view's id; for example, a layout without tvSure leaves it at R.id.tvSure.
        val tvCancel: AppCompatTextView? = ViewBindings.findChildViewById(contentView, R.id.tvCancel)
        if (tvCancel != null)
        {
            missingId = R.id.tvSubTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.tvSubTitle) != null)
            {
                missingId = R.id.tvSure
                val tvSure: AppCompatTextView? = ViewBindings.findChildViewById(contentView, R.id.tvSure)
                if (tvSure != null)
                {
                    missingId = R.id.tvTitle
                    if (ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.tvTitle) != null)
                    {
                        // The root must be a LinearLayout; any other root throws
                        // ClassCastException here, outside the try.
                        val rootView = contentView as LinearLayout
                        // Errors while building or showing the dialog are printed and swallowed,
                        // and the method still returns normally.
                        try
                        {
                            val dialog = AlertDialog.Builder(activity, R.style.DialogTheme)
                                .setView(rootView)
                                .create()
                            tvCancel.setClickAction(AlertDismissAction(dialog))
                            tvSure.setClickAction(RunOnSureAction {
                                val eventId = "Delete_accout_confirm"
                                Bundle().putString("other_click_type", eventId)
                                // 请求注销账号
                                val presenter = activity.mPresenter as AccountPresenter
                                // If no view is attached, neither the loading state nor the
                                // request happens; the request params go out empty.
                                if (presenter.getView() != null)
                                {
                                    presenter.getView()?.showLoading()
                                    val callback = AccountDeleteCallback(presenter)
                                    val params = ArrayMap<String, Any>()
                                    HttpService.Holder.instance.getApi().deleteAccount(params).applySchedulers()
                                        .subscribe(AccountDeleteObserver(callback))
                                }
                            })
                            // With both set, back presses and taps outside do not close the
                            // dialog; closing is left to the cancel view's action.
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            // 显示前暂时设为不可获取焦点，以保持沉浸式状态
                            dialog.window?.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            )
                            dialog.show()
                            dialog.window!!.decorView.systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                )
                            // Clearing the flag last lets the dialog take key input again; without
                            // this step the window would stay unfocusable.
                            dialog.window!!.apply {
                                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            }
                        }
                        catch (e: Exception)
                        {
                            e.printStackTrace()
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the full resource name of the
        // missing view.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

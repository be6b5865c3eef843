/*
 * Handles logout. It reports the click with code 5, gets the MinePresenter through the host
 * MainActivity, shows loading and sends a logout request. The result goes through
 * ObjectCallbackObserver to a LogoutCallback built on that presenter.
 */
package app.mine

import androidx.collection.ArrayMap
import app.home.presenter.LogoutCallback
import app.home.presenter.MinePresenter
import app.net.HttpService
import app.net.applySchedulers
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.mine.ui.MineFragment
import user.account.ObjectCallbackObserver

/**
 * 退出登录点击事件
 */
class MineLogoutAction(
    private val mineFragment: MineFragment,
) : Function0<Unit>
{
    override fun invoke()
    {
        MineFragment.reportOtherClick(mineFragment, 5)
        // Both casts throw if the host is not a MainActivity that holds a MinePresenter.
        val presenter = (mineFragment.mActivity as MainActivity).mPresenter as MinePresenter
        // 请求退出登录
        if (presenter.getView() != null)
        {
            presenter.getView()?.showLoading()
            val callback = LogoutCallback(presenter)
            val params = ArrayMap<String, Any>()
            HttpService.Holder.instance.getApi().logout(params).applySchedulers()
                .subscribe(ObjectCallbackObserver(callback))
        }
    }
}

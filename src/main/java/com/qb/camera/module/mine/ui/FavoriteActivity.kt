/*
 * Shows the favorites screen by hosting a TemplateFragment in the activity's layout. It uses a
 * plain BasePresenter and has no loading states. onCreateFollow styles the system bars, sets the
 * title and adds the fragment in a single transaction.
 */
package com.qb.camera.module.mine.ui

import android.os.Bundle
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityFavoriteBinding
import com.qb.camera.module.swap.ui.TemplateFragment
import com.melrelio.core.module.BaseActivity
import mvp.BasePresenter
import mvp.BaseView

class FavoriteActivity : BaseActivity<ActivityFavoriteBinding, BaseView, BasePresenter<BaseView>>(), BaseView {

    override fun getViewBinding(): ActivityFavoriteBinding = ActivityFavoriteBinding.inflate(layoutInflater)

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // The status bar is transparent with dark icons. init() must come last because it applies
        // the settings chained before it.
        with(ImmersionBar.with(this@FavoriteActivity)) {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            removeSupportAllView()
            navigationBarColor(R.color.color_f8f8f8)
            fitsSystemWindows(true)
            init()
        }

        setTitleText(getString(R.string.mine_favorites))
        supportFragmentManager.beginTransaction().apply {
            val fragment = TemplateFragment()
            // The mode is set before the transaction is committed, so the fragment already holds 2
            // when it is attached.
            fragment.mode = 2
            add(R.id.creationContainer, fragment)
            commit()
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()
}

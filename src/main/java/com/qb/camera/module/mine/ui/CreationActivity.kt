/*
 * Hosts the creation list: after the bars and title are set up, it adds a new CreationFragment
 * into creationContainer and commits that transaction. Its presenter is a plain BasePresenter, and
 * the loading callbacks do nothing.
 */
package com.qb.camera.module.mine.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityCreationBinding
import com.melrelio.core.module.BaseActivity
import mvp.BasePresenter
import mvp.BaseView

class CreationActivity : BaseActivity<ViewBinding,BaseView,BasePresenter<BaseView>>(),BaseView{
	override fun createPresenter(): BasePresenter<BaseView> {
		return BasePresenter()
	}

	override fun showLoading() {

	}

	override fun hideLoading() {

	}

	/**
	 * The binding is returned as plain ViewBinding to match the class's generic parameter, so
	 * ActivityCreationBinding fields are not reachable through binding here.
	 */
	override fun getViewBinding(): ViewBinding {
		return ActivityCreationBinding.inflate(layoutInflater)
	}

	override fun onCreateFollow(savedInstanceState: Bundle?) {
		// Status bar setup
		val immersionBar = ImmersionBar.with(this)
		immersionBar.statusBarColor(R.color.transparent)
		immersionBar.statusBarDarkFont(true)
		immersionBar.removeSupportAllView()
		immersionBar.navigationBarColor(R.color.color_f8f8f8)
		immersionBar.fitsSystemWindows(true)
		immersionBar.init()

		setTitleText(getString(R.string.mine_creation))
		val fragmentManager = supportFragmentManager
		val fragmentTransaction = fragmentManager.beginTransaction()
		fragmentTransaction.add(R.id.creationContainer,CreationFragment())
		fragmentTransaction.commit()
	}
}

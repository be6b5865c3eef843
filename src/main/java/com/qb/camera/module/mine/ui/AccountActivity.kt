/*
 * Shows the account screen and acts as the AccountView that AccountPresenter is created for. On
 * creation it sets up the status and navigation bars, sets the title and attaches a delete-account
 * dialog action to tvDeleteAccount. logout clears the stored login values and UserHolder's user
 * and token, then closes the screen with a result for the caller.
 */
package com.qb.camera.module.mine.ui

import android.content.Intent
import android.os.Bundle
import app.mine.ShowDeleteAccountDialogAction
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityAccountBinding
import com.melrelio.core.module.BaseActivity
import coroutine.internal.setClickAction
import user.UserHolder
import presenter.AccountPresenter
import mvp.BasePresenter
import contract.AccountView

class AccountActivity:BaseActivity<ActivityAccountBinding,AccountView,BasePresenter<AccountView>>(),AccountView {
	override fun showLoading() {
	}

	override fun hideLoading() {
	}


	companion object {
		private const val DEFAULT_VALUE = 0
	}

	override fun createPresenter(): BasePresenter<AccountView> {
		return AccountPresenter()
	}

	override fun logout() {
		v_2.u()
		v_2.s("SERVER_TOKEN","")
		// d is nullable, so when it is null the stored RECENT_UPLOAD_FACE_URL value is left in
		// place.
		v_2.d?.removeValueForKey("RECENT_UPLOAD_FACE_URL")
		UserHolder.userInfo = null
		UserHolder.token = ""
		val data = Intent()
		data.putExtra("extra_show_home",true)
		// The caller gets result code 3 with extra_show_home set to true.
		setResult(3,data)
		finish()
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
		setTitleText(getString(R.string.account_title))
		binding.tvDeleteAccount.setClickAction(ShowDeleteAccountDialogAction(this))
	}

	override fun getViewBinding(): ActivityAccountBinding {
		return ActivityAccountBinding.inflate(layoutInflater)
	}
}

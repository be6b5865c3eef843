/*
 * Shows the profile screen: initView binds each row's click to an action object built with this
 * fragment and fills in the app version. onResume reads the current user from UserHolder again
 * each time the fragment comes to the foreground, then redraws the avatar, the name, the
 * subscription label, the Pro button and its description. The Pro card has three states: an active
 * VIP, an expired subscriber (vipExpiredIn above zero) and someone who never subscribed.
 * resultLauncher is registered during construction, and its callback reports the Pro card entry.
 */
package com.qb.camera.module.mine.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import base.BasePresenter
import base.BaseView
import app.mine.MineAccountAction
import app.mine.MineChoosePayAction
import app.mine.MineCreationAction
import app.mine.MineFavoriteAction
import app.mine.MineFeedbackAction
import app.mine.MineLogoutAction
import app.mine.MinePrivacyAction
import app.mine.MineRateAppAction
import app.mine.MineUserTermsAction
import presenter.MinePresenter
import contract.MineView
import coroutine.internal.setClickAction
import com.gdic.wecam.android.R
import com.bumptech.glide.Glide
import com.qb.camera.databinding.FragmentMineBinding
import com.qb.camera.module.home.model.bean.UserEntity
import com.melrelio.core.module.BaseFragment
import user.UserHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineFragment : BaseFragment<ViewBinding, BaseView, BasePresenter<*>>(), BaseView {

    /**
     * Set in onResume and null when UserHolder has no user. In that case the name becomes empty
     * and vipNameTv's text becomes null.
     */
    var user: UserEntity? = null

    override fun getViewBinding(): ViewBinding {
        // Inflated without a parent. Every later access casts binding back to FragmentMineBinding,
        // so this must keep returning that class.
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initView() {

        (binding as FragmentMineBinding).tvFeedback.setClickAction(MineFeedbackAction(this))
        (binding as FragmentMineBinding).tvRateApp.setClickAction(MineRateAppAction(this))
        (binding as FragmentMineBinding).tvUseTerm.setClickAction(MineUserTermsAction(this))
        (binding as FragmentMineBinding).tvPrivacyAgreement.setClickAction(MinePrivacyAction(this))

        // Context is null once the fragment is detached, and then the version label keeps whatever
        // text it had.
        context?.let {
            val pm: PackageManager = it.packageManager

            // Stays empty if the package lookup throws, so the version field shows blank.
            var version = ""
            try {
                val packageInfo = pm.getPackageInfo(it.packageName, 0)
                version = packageInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            (binding as FragmentMineBinding).tvAppVersionValue.text = version
        }

        (binding as FragmentMineBinding).tvAccount.setClickAction(MineAccountAction(this))
        (binding as FragmentMineBinding).tvLogout.setClickAction(MineLogoutAction(this))
        (binding as FragmentMineBinding).tryProTv.setClickAction(MineChoosePayAction(this))
        (binding as FragmentMineBinding).tvCreation.setClickAction(MineCreationAction(this))
        (binding as FragmentMineBinding).tvFavorite.setClickAction(MineFavoriteAction(this))
    }

    override fun createPresenter(): BasePresenter<*> {
        return MinePresenter()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()

        // Read on every resume so that changes made on other screens show up. For the name,
        // listOfNotNull drops a missing given or family name before the join, so one part alone
        // gets no stray space.
        user = UserHolder.currentUser()

        context?.let {
            // The placeholder is shown while the avatar loads, and circleCrop trims the loaded
            // image to a circle.
            Glide.with(it)
                .load(user?.avatarUrl)
                .placeholder(R.drawable.pic_portrait)
                .circleCrop()
                .into((binding as FragmentMineBinding).headIv)
        }

        (binding as FragmentMineBinding).nameTv.text = listOfNotNull(user?.givenName, user?.familyName).joinToString(" ")

        (binding as FragmentMineBinding).vipNameTv.text = context?.let { context ->
            user?.run {
                // Maps the subscription period codes to yearly, weekly and monthly labels. Any
                // other value, including 0, falls back to choose_pay_title.
                when {
                    subsPeriodType == 400 -> context.getString(R.string.choose_pay_yearly_pro_user)
                    subsPeriodType == 210 -> context.getString(R.string.choose_pay_weekly_pro_user)
                    subsPeriodType == 300 -> context.getString(R.string.choose_pay_monthly_pro_user)
                    else -> context.getString(R.string.choose_pay_title)
                }
            }
        }

        // Width defaults to dp_98 here, and only the never-subscribed branch widens it. The params
        // are assigned back at the end so the new width takes effect.
        val layoutParams = (binding as FragmentMineBinding).tryProTv.layoutParams
        layoutParams.width = resources.getDimension(com.luck.lib.camerax.R.dimen.dp_98).toInt()

        (binding as FragmentMineBinding).vipDescribeTv.isVisible = true
        // An active VIP gets the Pro icon, the non-buy button background and choose_pay_title on
        // the button.
        if (UserHolder.isVip()) {
            (binding as FragmentMineBinding).proIv.isVisible = true
            (binding as FragmentMineBinding).vipNameTv.isVisible = true
            (binding as FragmentMineBinding).tryProTv.setBackgroundResource(R.drawable.bg_can_not_buy)
            (binding as FragmentMineBinding).tryProTv.text = getString(R.string.choose_pay_title)
            val currentUser = UserHolder.currentUser()
            // A user with longVipFlag set has the description hidden. Otherwise the expiry date is
            // put into expire_info.
            if (currentUser != null && currentUser.longVipFlag) {
                (binding as FragmentMineBinding).vipDescribeTv.isGone = true
            } else {
                (binding as FragmentMineBinding).vipDescribeTv.text = String.format(
                    getString(R.string.expire_info),
                    user?.vipExpiredIn?.let {
                        // vipExpiredIn is read as seconds and multiplied by 1000 for Date's
                        // milliseconds. Zero or a null user gives an empty date. The pattern
                        // always prints the day, the full English month and the four-digit year,
                        // whatever the device locale.
                        if (it != 0L) {
                            SimpleDateFormat(
                                "d MMMM yyyy",
                                Locale.ENGLISH
                            ).format(Date(it * 1000)) ?: ""
                        } else {
                            ""
                        }
                    } ?: ""
                )
            }
        } else {
            (binding as FragmentMineBinding).proIv.isGone = true
            (binding as FragmentMineBinding).vipNameTv.isVisible = true
            (binding as FragmentMineBinding).tryProTv.setBackgroundResource(R.drawable.bg_try_pro_now)
            // Not a VIP but with a positive vipExpiredIn counts as expired. Zero, a negative value
            // or no user counts as never subscribed.
            val isVipExpired = UserHolder.currentUser() != null &&
                    UserHolder.currentUser()!!.vipExpiredIn > 0

            // The plan label is hidden, and the description shows expired_info with the lapsed
            // date, formatted as in the VIP branch.
            if (isVipExpired) {
                (binding as FragmentMineBinding).vipNameTv.isGone = true
                (binding as FragmentMineBinding).vipDescribeTv.text = String.format(
                    getString(R.string.expired_info),
                    user?.vipExpiredIn?.let {
                        if (it != 0L) {
                            SimpleDateFormat(
                                "d MMMM yyyy",
                                Locale.ENGLISH
                            ).format(Date(it * 1000)) ?: ""
                        } else {
                            ""
                        }
                    } ?: ""
                )
                (binding as FragmentMineBinding).tryProTv.text = getString(R.string.choose_pay_title)
            } else {
                (binding as FragmentMineBinding).tryProTv.text = getString(R.string.string_try_pro_now)
                // Widened to dp_116 for the longer try-pro text.
                layoutParams.width = resources.getDimension(com.luck.lib.camerax.R.dimen.dp_116).toInt()
                (binding as FragmentMineBinding).vipDescribeTv.text = getString(R.string.string_vip_slogan)
            }
        }

        (binding as FragmentMineBinding).tryProTv.layoutParams = layoutParams
    }

    companion object {
        const val defaultCode = 0

        // Builds the parameters of an "other click" report for the given entry.
        fun reportOtherClick(fragment: MineFragment, type: Int) {
            Bundle().apply {
                putString(
                    "other_click_type", when (type) {
                        // Types 0 to 6 map to entry labels, and any other value gives an empty
                        // string. resultLauncher passes 6.
                        0 -> {
                            "Creations"
                        }
                        1 -> {
                            "Favorites"
                        }
                        2 -> {
                            "Account"
                        }
                        3 -> {
                            "TermsofUse"
                        }
                        4 -> {
                            "PrivacyPolicy"
                        }
                        5 -> {
                            "Logout"
                        }
                        6 -> {
                            "Pro_card"
                        }
                        else -> ""
                    }
                )
            }
        }
    }


    /**
     * Registered in a property initializer so it runs during construction, before the fragment is
     * created, as the Activity Result API requires. Every return reports the Pro card entry (6),
     * whatever the result code; a deleted account (extra_show_home) signs out to the home tab.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            reportOtherClick(this, 6)
            if (it.data?.getBooleanExtra("extra_show_home", false) == true) (mActivity as? MineView)?.signOutOfGoogle()
        }
}

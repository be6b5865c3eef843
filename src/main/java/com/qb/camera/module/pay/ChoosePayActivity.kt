/*
 * A paywall screen that styles itself from remote config values, shows the signed-in user's
 * subscription state, lists products loaded by PayPresenter and runs purchase and restore through
 * billingClient. A purchase flows from the continue button into launchSubscriptionFlow, then the
 * presenter delivers an order number to showHomeData, which starts billingClient.d with that order
 * and productDetailsList. A verified purchase reaches onPurchaseVerified, which logs revenue and
 * reloads the user, and showUserInfo then stores that user, posts PaySuccessEvent and finishes. A
 * restore runs queryPurchasesAndVerify, which submits the first purchase found to submitOrder, and
 * onSubmitSucceeded then reloads the user the same way. Neither path proceeds until billingResult
 * holds a result whose a is 0.
 */
package com.qb.camera.module.pay

import toast.ToastUtils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import analytics.RevenueLogger

import coroutine.internal.CoroutineUtils

import app.ui.DateUtil
import app.ui.DevLog
import common.ExitClickListener

import config.ConfigUtils

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.v_2
import com.flurry.android.FlurryAgent
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityChoosePayBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.MainActivity
import com.qonversion.android.sdk.Qonversion

import event.PaySuccessEvent

import eventbus.EventBusHolder

import helper.CUtils
import app.media.MediaHelper
import helper.UserFormat

import model.HomeData
import model.ProductItem
import model.PurchaseProduct

import mvp.BasePresenter

import app.pay.flow.ChoosePayBillingListener
import app.pay.flow.ChoosePayPurchaseListener
import app.pay.flow.ClosePayAction
import app.pay.flow.ItemClickHandler
import app.pay.flow.LaunchPayCoroutine
import app.pay.flow.LoopingVideoPreparer
import app.pay.flow.MediaErrorSuppressor
import app.pay.flow.OpenPrivacyAction
import app.pay.flow.OpenUserTermsAction
import app.pay.flow.PayPresenter
import app.pay.flow.PayView
import app.pay.flow.PurchaseClickAction

import scope.ScopeProvider

import user.UserHolder

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap

class ChoosePayActivity : BasicActivity(), PayView {

    /**
     * Assigned in onCreateFollow, so launchSubscriptionFlow, queryPurchasesAndVerify and
     * onDestroy, which all read it, must run after that point.
     */
    lateinit var billingClient: e_2

    lateinit var choosePayAdapter: ChoosePayAdapter

    /**
     * Acts as the gate for both purchase and restore: while it is null or its a field is not 0,
     * each path shows the "No Google Play Services" dialog instead.
     */
    var billingResult: j_2? = null

    /**
     * showHomeData copies this list into the purchase parameters and starts nothing while it is
     * null; onPurchaseVerified also skips revenue logging while it is null.
     */
    var productDetailsList: List<i_2.b_2>? = null

    /**
     * Supplies the revenue figures: b is divided by 1,000,000 for the amount and c is passed to
     * Currency.getInstance as the currency code.
     */
    var productDetails: l_2.b_2? = null

    /**
     * Filled from HomeData in showHomeData; an empty value there means no order exists and stops
     * the purchase.
     */
    @JvmField
    var orderNo = ""

    @JvmField
    var productId = ""

    /**
     * Recorded by launchSubscriptionFlow so later trackProEvent calls from showHomeData and
     * showUserInfo report the same pro_type.
     */
    @JvmField
    var proType = ""

    /**
     * The "from" extra; trackProEvent maps 1–6 to pro_source labels, and a value of 6 also
     * reroutes finish().
     */
    var source = 0

    /**
     * Scope released in onDestroy.
     */
    val scope = ScopeProvider.create()

    /**
     * Stays null until onCreateFollow runs; while it is null, onPurchaseVerified skips revenue
     * logging.
     */
    var revenueLogger: RevenueLogger? = null

    @JvmField
    var retryCount = 0

    override fun getViewBinding(): ActivityChoosePayBinding {
        return ActivityChoosePayBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // Makes the status bar transparent with light icons and turns off system window fitting,
        // so the page draws underneath the status bar.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(false)
        immersionBar.removeSupportAllView()
        immersionBar.navigationBarColor(R.color.color_f8f8f8)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()

        // Opens the "PurchaseImpression" event, which onDestroy closes under the same name.
        MediaHelper.logStartEvent("PurchaseImpression")

        // Absent extras give 0, which matches no label in trackProEvent, so pro_source is left
        // unlabelled.
        source = intent.getIntExtra("from", 0)

        revenueLogger = RevenueLogger(this)

        val bundle = Bundle()
        bundle.putString("other_page_title", "pro")

        (binding as ActivityChoosePayBinding).tvRestore.also { view ->
            CoroutineUtils.setClickAction(view, LaunchPayCoroutine(this))
        }

        // For close_res, "0" keeps the close button hidden for good, while any other value reveals
        // it 3000 ms later. Values "1", "2" and "3" pick one of three icons; another value such as
        // "5" still reveals the button but keeps the layout's own image.
        val closeImg = ConfigUtils.getString(UserHolder.remoteConfig, "close_res", "1")
        (binding as ActivityChoosePayBinding).imgClose.visibility = View.GONE
        if (closeImg != "0") {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(androidx.appcompat.widget.ShowCloseButtonTask(this, 3), 3000)
        }
        when (closeImg) {
            "1" -> {
                (binding as ActivityChoosePayBinding).imgClose.setImageResource(R.drawable.ic_pro_close_0)
            }

            "2" -> {
                (binding as ActivityChoosePayBinding).imgClose.setImageResource(R.drawable.ic_pro_close_1)
            }

            "3" -> {
                (binding as ActivityChoosePayBinding).imgClose.setImageResource(R.drawable.ic_pro_close_2)
            }
        }


        // The close click action is attached only in the cases where the button can appear.
        if (closeImg != "0") {
            (binding as ActivityChoosePayBinding).imgClose.also { view ->
                CoroutineUtils.setClickAction(view, ClosePayAction(this))
            }
        }

        (binding as ActivityChoosePayBinding).tvTitle.text =
            ConfigUtils.getString(UserHolder.remoteConfig, "title_text", "AI Age Changing")
        (binding as ActivityChoosePayBinding).tvSubTitle.text =
            ConfigUtils.getString(UserHolder.remoteConfig, "subtitle_text", "See yourself at different ages")
        (binding as ActivityChoosePayBinding).tvContinue.text =
            ConfigUtils.getString(UserHolder.remoteConfig, "btn_continue_text", "Continue")

        // Color.parseColor throws IllegalArgumentException for a malformed string, so master_color
        // has to be a valid colour such as the "#8F57F4" default.
        val zhuseColorStr = ConfigUtils.getString(UserHolder.remoteConfig, "master_color", "#8F57F4")
        val shape = RectShape()
        // ShapeDrawable描述对象
        val drawable = ShapeDrawable(shape)
        drawable.paint.color = Color.parseColor(zhuseColorStr)
        val radius = resources.getDimensionPixelSize(com.luck.lib.camerax.R.dimen.dp_60).toFloat()
        // RoundRectShape takes an x and y radius for each of the four corners, so eight equal
        // dp_60 values round every corner alike; passing null for the inset and inner radii gives
        // a filled shape.
        val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        drawable.shape = RoundRectShape(outerRadii, null, null)
        (binding as ActivityChoosePayBinding).tvContinue.background = drawable

        // Only "0" hides the list, and the products are still requested from the presenter.
        val isShowList = ConfigUtils.getString(UserHolder.remoteConfig, "product_shown", "1")
        if ("0" == isShowList) {
            (binding as ActivityChoosePayBinding).rv.visibility = View.GONE
        }

        (binding as ActivityChoosePayBinding).tvTermsOfService.also { view ->
            CoroutineUtils.setClickAction(view, OpenUserTermsAction(this))
        }

        (binding as ActivityChoosePayBinding).tvPrivacyPolicy.also { view ->
            CoroutineUtils.setClickAction(view, OpenPrivacyAction(this))
        }

        (binding as ActivityChoosePayBinding).tvContinue.also { view ->
            CoroutineUtils.setClickAction(view, PurchaseClickAction(this))
        }

        (binding as ActivityChoosePayBinding).videoView.setOnPreparedListener(LoopingVideoPreparer.INSTANCE)

        (binding as ActivityChoosePayBinding).videoView.setOnErrorListener(MediaErrorSuppressor.INSTANCE)

        val videoRes = ConfigUtils.getString(UserHolder.remoteConfig, "video_res", "1")
        // A video_res of "2" selects one bundled video; every other value, including the default
        // "1", selects the other one.
        if (videoRes == "2") {
            (binding as ActivityChoosePayBinding).videoView
                .setVideoPath("android.resource://" + packageName + "/2131623937")
        } else {
            (binding as ActivityChoosePayBinding).videoView
                .setVideoPath("android.resource://" + packageName + "/2131623939")
        }

        val listener = ChoosePayPurchaseListener(this)
        val applicationContext = applicationContext
        // The check runs before the billing object is built, so a missing application context
        // fails here rather than inside e_2.
        if (applicationContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        this.billingClient = e_2(applicationContext, listener)

        this.billingClient.j(ChoosePayBillingListener(this))
        // Uses the cached user, falling back to the "LOGIN_BEAN" entry decoded from v_2.d and
        // caching it. showHomeData, trackProEvent and finish repeat this lookup. When both sources
        // give null, none of the state branches below runs.
        var userEntity = UserHolder.user
        if (userEntity == null) {
            userEntity = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            UserHolder.user = userEntity
        }

        // There are three display states: longVipFlag shows the subscribed panel without an expiry
        // line, and vipExpiredIn <= 0 shows the continue button with the plain info text.
        // Otherwise vipIsExpired chooses between the continue button with an expiry date and the
        // subscribed panel with an expiry date. For example, longVipFlag false with vipExpiredIn 0
        // takes the second branch whatever vipIsExpired holds.
        userEntity?.let {
            if (it.longVipFlag) {
                (binding as ActivityChoosePayBinding).tvContinue.visibility = View.INVISIBLE
                (binding as ActivityChoosePayBinding).layoutPay.visibility = View.VISIBLE
                (binding as ActivityChoosePayBinding).tvContinueInfo.visibility = View.INVISIBLE
                (binding as ActivityChoosePayBinding).tvProTitle.text =
                    String.format(getString(R.string.choose_pay_pro_info), UserFormat.proInfo(it, this))
                (binding as ActivityChoosePayBinding).tvProSubTitle.visibility = View.GONE
            } else if (it.vipExpiredIn <= 0) {
                (binding as ActivityChoosePayBinding).tvContinue.visibility = View.VISIBLE
                (binding as ActivityChoosePayBinding).layoutPay.visibility = View.INVISIBLE
                (binding as ActivityChoosePayBinding).tvContinueInfo.visibility = View.VISIBLE
                (binding as ActivityChoosePayBinding).tvContinueInfo.text =
                    getString(R.string.choose_pay_continue_info)
            } else {
                // Here vipExpiredIn is positive, so its formatted date appears either as a past
                // expiry next to the continue button or as the renewal line under the pro title.
                if (it.vipIsExpired) {
                    (binding as ActivityChoosePayBinding).tvContinue.visibility = View.VISIBLE
                    (binding as ActivityChoosePayBinding).layoutPay.visibility = View.INVISIBLE
                    (binding as ActivityChoosePayBinding).tvContinueInfo.visibility = View.VISIBLE
                    (binding as ActivityChoosePayBinding).tvContinueInfo.text = String.format(
                        getString(R.string.choose_pay_continue_info_with_expires),
                        DateUtil.formatDate(it.vipExpiredIn)
                    )
                } else {
                    (binding as ActivityChoosePayBinding).tvContinue.visibility = View.INVISIBLE
                    (binding as ActivityChoosePayBinding).layoutPay.visibility = View.VISIBLE
                    (binding as ActivityChoosePayBinding).tvContinueInfo.visibility = View.INVISIBLE
                    (binding as ActivityChoosePayBinding).tvProTitle.text =
                        String.format(getString(R.string.choose_pay_pro_info), UserFormat.proInfo(it, this))
                    (binding as ActivityChoosePayBinding).tvProSubTitle.text = String.format(
                        getString(R.string.choose_pay_pro_expires),
                        DateUtil.formatDate(it.vipExpiredIn)
                    )
                }
            }
        }

        (binding as ActivityChoosePayBinding).rv.layoutManager = object : LinearLayoutManager(this) {
            // With vertical scrolling turned off, the product rows never scroll inside their own
            // list.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // The two blank items give the list two rows until showProducts replaces them through
        // setList.
        val productItems = ArrayList<ProductItem>()
        productItems.add(
            ProductItem("", "", "", "", "", "", "", "", "", HashMap<String, String>(), true)
        )
        productItems.add(
            ProductItem("", "", "", "", "", "", "", "", "", HashMap<String, String>(), true)
        )

        choosePayAdapter = ChoosePayAdapter(productItems)

        choosePayAdapter.setOnItemClickListener(ItemClickHandler(this, 0))

        (binding as ActivityChoosePayBinding).rv.adapter = choosePayAdapter

        (mPresenter as PayPresenter).loadGroupedProducts("100")
    }

    fun launchSubscriptionFlow(productId: String, proType: String) {
        // Both the c() check on billingClient and a billingResult whose a is 0 are needed;
        // otherwise the user only gets a dialog whose button leads to ExitClickListener.
        if (billingClient.c() && billingResult != null && billingResult!!.a == 0) {
            this.productId = productId
            this.proType = proType

            showLoadingDialog()
            // Code 0 sets no is_pay key in trackProEvent, so this event records only the source,
            // type and user.
            trackProEvent(this.proType, 0)

            // Builds a query for exactly one product of type "subs". Its answer goes to a
            // SubscriptionDetailsListener that is given proType.
            val queryProductDetailsParamsBuilder = com.android.billingclient.api.s_2.a_2()
            val productBuilder = com.android.billingclient.api.s_2.b_2.a_2()
            productBuilder.a = productId
            productBuilder.b = "subs"
            queryProductDetailsParamsBuilder.b(CUtils.arrayListOf(productBuilder.a()))
            val queryProductDetailsParams =
                com.android.billingclient.api.s_2(queryProductDetailsParamsBuilder)

            billingClient.f(queryProductDetailsParams, androidx.camera.lifecycle.SubscriptionDetailsListener(this, proType))
        } else {
            androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Warn")
                .setMessage("No Google Play Services")
                .setPositiveButton("Exit", ExitClickListener(this)).show()
        }
    }

    /**
     * Only hides the loading dialog and shows a toast; this method starts no retry.
     */
    override fun onVerifyFailed() {
        hideLoadingDialog()
        ToastUtils.show(getString(R.string.choose_pay_purchase_failure_simple))
    }

    /**
     * A null user skips the save, the event and the tracking, but the screen still finishes. A
     * non-null user is saved under "LOGIN_BEAN" before PaySuccessEvent is posted.
     */
    override fun showUserInfo(it: UserEntity?) {
        it?.let {
            v_2.d?.encode("LOGIN_BEAN", it)
            UserHolder.user = it
            EventBusHolder.getDefault().post(PaySuccessEvent())
            trackProEvent(proType, 1)
        }
        finish()
    }

    /**
     * The loading dialog is hidden first, so it is already gone on every exit, including the early
     * return and the case with no product list.
     */
    override fun showHomeData(it: HomeData?) {
        hideLoadingDialog()

        var userEntity = UserHolder.user
        if (userEntity == null) {
            userEntity = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            UserHolder.user = userEntity
        }
        // Without a resolvable user, the purchase parameters carry an empty uid.
        val uid = userEntity?.id ?: ""
        this.orderNo = it?.orderNo ?: ""
        // An empty order number records is_pay "NO" and shows a dialog, and the return stops here
        // before any purchase starts.
        if (orderNo.isEmpty()) {
            trackProEvent(proType, 2)
            androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Warn")
                .setMessage("order not found")
                .setPositiveButton("Exit", ExitClickListener(this)).show()
            return
        }
        if (productDetailsList != null) {
            val paramsBuilder = i_2.a_2()
            paramsBuilder.a = uid
            paramsBuilder.b = orderNo
            paramsBuilder.c = ArrayList(productDetailsList!!)
            val params: i_2 = paramsBuilder.a()
            billingClient.d(this, params)
        }
    }

    override fun onPurchaseVerified(purchase: Purchase) {
        if (productDetailsList != null && revenueLogger != null) {
            // The price is read in millionths. For example, a b of 4990000 gives 4990000 /
            // 1000000.0 = 4.99, and a null productDetails gives an amount of 0.
            val BigSum: BigDecimal = BigDecimal((productDetails?.b ?: 0L) / 1000000.0)
            val currency = Currency.getInstance(productDetails?.c)
            revenueLogger!!.logPurchase(BigSum, currency)
        }
        (mPresenter as PayPresenter).loadUserEntity()
        Qonversion.sharedInstance.syncPurchases()
        MediaHelper.logEvent("Purchased")
    }

    /**
     * The dialog is hidden at once, and a HideLoadingTask is then posted to the main looper to run
     * 500 ms later.
     */
    override fun onLoadingDone() {
        hideLoadingDialog()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(androidx.appcompat.app.HideLoadingTask(this, 4), 500)
    }

    /**
     * Builds the pro page analytics bundle; code 1 marks a payment, 2 a missing order.
     */
    fun trackProEvent(proType: String, code: Int) {
        val bundle = Bundle()
        var proSource = ""
        // The same numbers that Launcher.start passes as "from" map here to labels; 0 or any value
        // outside 1–6 leaves pro_source as the empty initial value.
        when (source) {
            1 -> proSource = "Pro_ico_click"
            2 -> proSource = "Pro_card"
            3 -> proSource = "Swap_getpro_button"
            4 -> proSource = "Young_to_old_Watermark_ico"
            5 -> proSource = "Swap_finish_Watermark_ico"
            6 -> proSource = "Open_APP"
        }
        bundle.putString("pro_source", proSource)
        bundle.putString("pro_type", proType)
        var userEntity = UserHolder.user
        if (userEntity == null) {
            userEntity = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            UserHolder.user = userEntity
        }
        userEntity?.let {
            bundle.putString("wecam_user_id", it.id)
        }
        // Codes other than 1 and 2, such as the 0 used in launchSubscriptionFlow, add no is_pay
        // entry.
        when (code) {
            1 -> bundle.putString("is_pay", "YES")
            2 -> bundle.putString("is_pay", "NO")
        }
    }

    /**
     * The restore was accepted, and the user reload that follows ends in showUserInfo, which
     * closes the screen.
     */
    override fun onSubmitSucceeded() {
        ToastUtils.show(getString(R.string.choose_pay_restore_completed))
        (mPresenter as PayPresenter).loadUserEntity()
    }

    override fun showProductError() {
        hideLoadingDialog()
    }

    override fun onLoadingError() {
        hideLoadingDialog()
    }

    override fun finish() {
        // Only when source is 6 (labelled Open_APP) does closing route onward. A user whose
        // vipIsExpired is false returns to MainActivity with CLEAR_TOP and fromSplash true; a null
        // or expired user goes to PayRetentionActivity. Both paths then finish this activity.
        if (source == 6) {
            if (UserHolder.user == null) {
                UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            }
            val currentUser = UserHolder.user
            val hasActiveVip = currentUser != null && !currentUser.vipIsExpired

            if (hasActiveVip) {
                startActivity(Intent().apply {
                    setClass(this@ChoosePayActivity, MainActivity::class.java)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("fromSplash", true)
                    putExtra("from", 0)
                })
            } else {
                startActivity(Intent(this, PayRetentionActivity::class.java))
            }
            super.finish()
        }else{
            super.finish()
        }
    }


    override fun onDestroy() {
        // The scope is cancelled before billingClient.k() runs, and the "PurchaseImpression" timed
        // event is ended so it pairs with the start logged in onCreateFollow.
        ScopeProvider.cancel(this.scope)
        billingClient.k()

        FlurryAgent.endTimedEvent("PurchaseImpression")
        DevLog.error("eventId onEnd：PurchaseImpression")
        super.onDestroy()
        (binding as ActivityChoosePayBinding).videoView.stopPlayback()

    }

    // Back navigation is disabled on this page.
    override fun onBackPressed() {

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun onSubmitFailed() {
        hideLoadingDialog()
        ToastUtils.show(getString(R.string.choose_pay_restore_failure))
    }

    /**
     * Only the first product group's skus are used; a null or empty list, or null skus, leaves the
     * current rows in place.
     */
    override fun showProducts(it: ArrayList<PurchaseProduct>?) {
        it?.firstOrNull()?.skus?.let {
            choosePayAdapter.setList(it)
        }
    }

    override fun createPresenter(): BasePresenter<PayView> {
        return PayPresenter()
    }

    companion object {

        /**
         * Looks for an existing in-app purchase, then a subscription, and submits
         * the first one found for verification.
         */
        suspend fun queryPurchasesAndVerify(activity: ChoosePayActivity) {
            val billingResult = activity.billingResult
            // This is the same gate as in launchSubscriptionFlow, and it returns before the
            // loading dialog is shown.
            if (!activity.billingClient.c() || billingResult == null || billingResult.a != 0) {
                androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("Warn")
                    .setMessage("No Google Play Services")
                    .setPositiveButton("Exit", ExitClickListener(activity)).show()
                return
            }
            activity.showLoadingDialog()
            val inAppParamsBuilder = t_2.a_2()
            inAppParamsBuilder.a = "inapp"
            val queryPurchasesParamsInApp = inAppParamsBuilder.a()

            val queryPurchasesResultInApp: q_2 =
                g_2.a(activity.billingClient, queryPurchasesParamsInApp)
            DevLog.info("queryPurchasesAsync INAPP $queryPurchasesResultInApp")
            // Only the first in-app purchase is taken. Subscriptions are queried only when there
            // is none, and productType follows whichever query supplied the purchase.
            var purchase = queryPurchasesResultInApp.b.firstOrNull()
            var productType = "inapp"

            if (purchase == null) {
                val subsParamsBuilder = t_2.a_2()
                subsParamsBuilder.a = "subs"
                val queryPurchasesParamsSubs = subsParamsBuilder.a()

                val queryPurchasesResultSubs: q_2 =
                    g_2.a(activity.billingClient, queryPurchasesParamsSubs)
                DevLog.info("queryPurchasesAsync SUBS $queryPurchasesResultSubs")
                purchase = queryPurchasesResultSubs.b.firstOrNull()
                productType = "subs"
            }

            // When neither query found a purchase, onLoadingDone hides the dialog before the
            // restore-failure toast is shown.
            if (purchase == null) {
                activity.onLoadingDone()
                ToastUtils.show(activity.getString(R.string.choose_pay_restore_failure))
                return
            }

            // Takes the first product id from purchase.d(), or an empty string when it has none.
            // It is sent as "productId" for in-app items and as "subscriptionId" for
            // subscriptions, along with the purchase token from c().
            val productId = purchase.d().firstOrNull() ?: ""
            val parms = ArrayMap<String, Any>()
            parms["appId"] = "YOUR_APP_ID"
            parms["packageName"] = "com.example.camera"
            parms["purchaseToken"] = purchase.c()
            if (productType == "inapp") {
                parms["productId"] = productId
            } else {
                parms["subscriptionId"] = productId
            }

            (activity.mPresenter as PayPresenter).submitOrder(parms)

        }

        /**
         * The single shared launcher, exposed as a plain static field for Java callers.
         */
        @JvmField
        val launcher: Launcher = Launcher()
    }

    class Launcher internal constructor() {
        /**
         * The "from" value becomes source in onCreateFollow, which sets the analytics label and,
         * for 6, where finish() goes next.
         */
        fun start(context: Context, from: Int) {
            val intent = Intent(context, ChoosePayActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}

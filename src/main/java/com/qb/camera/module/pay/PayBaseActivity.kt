/*
 * Runs a purchase screen on Google Play Billing; subclasses supply the layout and a page source.
 * On create it sets up the system bars, logs an impression, builds a BillingClient whose purchase
 * and connection events go to listener objects holding this activity, and asks the presenter for
 * products, whose first sku becomes selectedSku. pay() then looks up that sku's product details
 * and price and asks the presenter for data. showHomeData combines the returned order number with
 * the stored productDetails to launch the billing flow. Restoring goes through queryPurchasesAsync
 * and submitOrder, and both paths end by asking the presenter to reload the user entity.
 */
package com.qb.camera.module.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics.EventLogger
import app.bus.EventBusHolder
import app.event.PaySuccessEvent
import app.media.MediaHelper
import app.mvp.BasePresenter
import app.pay.flow.PayBaseBillingListener
import app.pay.flow.PayBasePurchaseListener
import app.pay.flow.PayPresenter
import app.pay.flow.PayView
import app.price.PriceInfo
import app.product.HomeData
import app.product.ProductItem
import app.product.PurchaseProduct
import app.toast.ToastUtils
import app.ui.DevLog
import app.ui.ExitDialogListener
import app.user.UserHolder
import coroutine.internal.setClickAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.v_2
import com.flurry.android.FlurryAgent
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.HtmlWebActivity
import com.qonversion.android.sdk.Qonversion
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scope.ScopeProvider

/**
 * The presenter callbacks from PayView are final here, so subclasses can change only the layout,
 * the page source and open hooks such as onCreateFollow and finish.
 */
abstract class PayBaseActivity<T : ViewBinding> : BasicActivity(), PayView {

    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Assigned in onCreateFollow; pay, queryPurchasesAsync, showHomeData and onDestroy read it, so
     * calling any of them before onCreateFollow throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Not assigned in this class; pay and queryPurchasesAsync stop with a warning dialog unless
     * its responseCode is OK, so a null value counts as not connected.
     */
    var billingResult: BillingResult? = null
    /**
     * Filled by pay() with a single entry; showHomeData returns silently while it is null, and
     * onPurchaseVerified logs the purchase amount only when it is set.
     */
    var productDetails: List<BillingFlowParams.ProductDetailsParams>? = null
    /**
     * Copied from the first pricing phase of the chosen offer, or from the one-time offer;
     * onPurchaseVerified turns its micros into the logged amount.
     */
    @JvmField
    var priceInfo: PriceInfo? = null
    var eventLogger: EventLogger? = null
    /**
     * Set in showProducts from the first sku of the first product; pay() refuses to run while it
     * is null.
     */
    @JvmField
    var selectedSku: ProductItem? = null
    var status = STATE_NONE
    @JvmField
    var orderNo: String = ""
    val mainScope: CoroutineScope = ScopeProvider.create()

    final override fun createPresenter(): BasePresenter<PayView> {
        return PayPresenter()
    }

    final override fun showLoading() {
        showLoadingDialog()
    }

    final override fun onLoadingError() {
        hideLoadingDialog()
    }

    final override fun onLoadingDone() {
        hideLoadingDialog()
    }

    /**
     * Restore path: once the presenter accepts the submitted purchase token, this shows the
     * restore-completed toast and asks for the user entity again.
     */
    final override fun onSubmitSucceeded() {
        ToastUtils.show(getString(R.string.choose_pay_restore_completed))
        (mPresenter as PayPresenter).loadUserEntity()
    }

    final override fun onSubmitFailed() {
        hideLoadingDialog()
    }

    final override fun onVerifyFailed() {
        hideLoadingDialog()
        ToastUtils.show(getString(R.string.choose_pay_purchase_failure_simple))
    }

    /**
     * The dialog is posted 500 ms later on the main looper, after the loading dialog is hidden. It
     * cannot be cancelled, so the user must either retry pay() in lifecycleScope or finish the
     * screen.
     */
    final override fun showProductError() {
        hideLoadingDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            AlertDialog.Builder(this, R.style.new_dialog).setTitle(getString(R.string.product_not_found))
                .setMessage(getString(R.string.product_not_found_content)).setPositiveButton(getString(R.string.buy_now)) { _, _ ->
                    MediaHelper.logEvent(if (isRetainUser()) "RetainActBuy" else "OldActBuy")
                    lifecycleScope.launch { pay() }
                }.setNegativeButton(getString(R.string.exit)) { _, _ ->
                    finish()
                }.setCancelable(false).create().show()
        }, 500)
    }

    /**
     * Only the first sku of the first product is taken, e.g. products [A[s1,s2], B[s3]] give s1.
     * With no sku the error dialog is shown and selectedSku becomes null, so pay() stops at its
     * first check.
     */
    final override fun showProducts(products: ArrayList<PurchaseProduct>?) {
        val sku = products?.firstOrNull()?.skus?.firstOrNull()
        if (sku == null) {
            showProductError()
        }
        selectedSku = sku
    }

    /**
     * Each view opens HtmlWebActivity with a title string and a fixed page address in the "title"
     * and "url" extras.
     */
    fun bindAgreementLinks(userTermView: View, privacyView: View) {
        userTermView.setClickAction {
            Intent(this, HtmlWebActivity::class.java).apply {
                putExtra("title", getString(R.string.mine_use_term))
                putExtra("url", "https://app.example/protocol/user.html")
                startActivity(this)
            }
        }
        privacyView.setClickAction {
            Intent(this, HtmlWebActivity::class.java).apply {
                putExtra("title", getString(R.string.mine_privacy_agreement))
                putExtra("url", "https://app.example/protocol/privacy.html")
                startActivity(this)
            }
        }
    }

    abstract fun getPageSource(): String

    /**
     * A page source of "300" marks a retained user; this choice picks between the Retain and Old
     * names for the analytics events below.
     */
    fun isRetainUser(): Boolean {
        return getPageSource() == "300"
    }

    /**
     * The billing client must exist before any pay or restore call, and the product request is
     * issued last, once the client has been built and its connection started.
     */
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            removeSupportAllView()
            navigationBarColor(R.color.color_f8f8f8)
            init()
        }
        eventLogger = EventLogger(this)
        MediaHelper.logStartEvent(if (isRetainUser()) "RetainImpression" else "OldSubImpression")

        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(PayBasePurchaseListener(this))
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous; the listener gets the setup result, and pay and
        // queryPurchasesAsync go ahead only when billingResult reports OK.
        billingClient.startConnection(PayBaseBillingListener(this))

        (mPresenter as PayPresenter).loadGroupedProducts(getPageSource())
    }

    suspend fun pay() {
        // Sku, client readiness and connection result are all checked before anything is logged or
        // shown; any failure ends in a dialog whose only button uses ExitDialogListener.
        if (selectedSku == null || !billingClient.isReady || billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            AlertDialog.Builder(this).setTitle("Warn").setMessage("No Google Play Services")
                .setPositiveButton("Exit", ExitDialogListener(this)).show()
            return
        }
        MediaHelper.logEvent(if (isRetainUser()) "RetainSubClick" else "OldSubClick")
        showLoadingDialog()
        val sku = selectedSku!!
        // A product type of "0" means a subscription; any other value, including an empty one, is
        // treated as a one-time in-app product.
        val type = if (sku.productType == "0") BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku.productCode)
                    .setProductType(type)
                    .build()
            )
        ).build()

        // queryProductDetails is the billing library's suspending extension. Only the first
        // details entry is used, and a null or empty list shows the product error, which also
        // hides the loading dialog shown above.
        val details = billingClient.queryProductDetails(params).productDetailsList?.firstOrNull()
        DevLog.info("queryProductDetails $details")
        if (details == null) {
            showProductError()
            return
        }
        // For subscriptions the price comes from index 0 of the matching offer's pricing phase
        // list, and the offer token is needed to launch that specific offer.
        if (sku.productType == "0") {
            // the subscription offer is picked by the sku code of the selected product
            val offer = details.subscriptionOfferDetails?.firstOrNull { it.a == sku.skuCode } ?: kotlin.run {
                showProductError()
                return
            }
            val price = offer.pricingPhases.pricingPhaseList[0]
            priceInfo = PriceInfo(price.formattedPrice, price.priceAmountMicros, price.priceCurrencyCode)
            productDetails = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offer.offerToken)
                    .build()
            )
        } else {
            // One-time products have a single offer and need no offer token.
            val price = details.oneTimePurchaseOfferDetails ?: kotlin.run {
                showProductError()
                return
            }
            priceInfo = PriceInfo(price.formattedPrice, price.priceAmountMicros, price.priceCurrencyCode)
            // Both branches store one ProductDetailsParams entry, which showHomeData later hands
            // to launchBillingFlow after the presenter's fetchData call below.
            productDetails = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build()
            )
        }

        (mPresenter as PayPresenter).fetchData()
    }

    /**
     * When UserHolder has no user, one is loaded under the key LOGIN_BEAN; if none is found, the
     * account id becomes an empty string.
     */
    final override fun showHomeData(homeData: HomeData?) {
        if (UserHolder.user == null) {
            UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        val userId = UserHolder.user?.id ?: ""
        this.orderNo = homeData?.orderNo ?: ""
        // An empty order number stops here with a warning dialog, so launchBillingFlow never runs
        // without an order to tie it to.
        if (this.orderNo.isEmpty()) {
            AlertDialog.Builder(this).setTitle("Warn").setMessage("order not found")
                .setPositiveButton("Exit", ExitDialogListener(this)).show()
            return
        }

        // If pay() has not filled productDetails, this returns without launching and without a
        // message.
        val productDetailsList = productDetails ?: return
        val flowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(orderNo)
            .setProductDetailsParamsList(productDetailsList)
            .build()
        billingClient.launchBillingFlow(this, flowParams)
    }

    /**
     * Stores the user under LOGIN_BEAN, updates UserHolder and posts PaySuccessEvent only for a
     * non-null entity; the screen finishes in either case.
     */
    final override fun showUserInfo(userEntity: UserEntity?) {
        userEntity?.let {
            v_2.d?.encode("LOGIN_BEAN", it)
            UserHolder.user = it
            EventBusHolder.instance().post(PaySuccessEvent())
        }
        finish()
    }

    /**
     * Every finish, including the one from showUserInfo, logs the close event first.
     */
    override fun finish() {
        MediaHelper.logEvent(if (isRetainUser()) "RetainSubClose" else "OldSubClose")
        super.finish()
    }

    /**
     * In-app purchases are checked first and subscriptions only if none are found; only the first
     * purchase of the first non-empty type is submitted.
     */
    suspend fun queryPurchasesAsync() {
        if (!billingClient.isReady || billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            AlertDialog.Builder(this).setTitle("Warn").setMessage("No Google Play Services")
                .setPositiveButton("Exit", ExitDialogListener(this)).show()
            return
        }

        showLoadingDialog()
        val inappResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )
        DevLog.info("queryPurchasesAsync INAPP $inappResult")
        var productType = BillingClient.ProductType.INAPP
        var purchase = inappResult.purchasesList.firstOrNull()

        if (purchase == null) {
            val subsResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            )
            DevLog.info("queryPurchasesAsync SUBS $subsResult")
            purchase = subsResult.purchasesList.firstOrNull()
            productType = BillingClient.ProductType.SUBS
        }

        if (purchase == null) {
            hideLoadingDialog()
            ToastUtils.show(getString(R.string.choose_pay_restore_failure))
        } else {
            // Only the first product id is sent, and it is an empty string when there is none. The
            // key is productId for in-app items and subscriptionId for subscriptions, e.g. a
            // subscription purchase yields subscriptionId plus its purchaseToken.
            val productId = purchase.products.firstOrNull() ?: ""
            val params = ArrayMap<String, Any>().apply {
                put("appId", "YOUR_APP_ID")
                put("packageName", "com.gdic.wecam.android")
                put("purchaseToken", purchase.purchaseToken)
                if (productType == BillingClient.ProductType.INAPP) {
                    put("productId", productId)
                } else {
                    put("subscriptionId", productId)
                }
            }
            (mPresenter as PayPresenter).submitOrder(params)
        }
    }

    /**
     * Ends the timed analytics event whose name matches the one passed to logStartEvent in
     * onCreateFollow, then closes the billing connection.
     */
    override fun onDestroy() {
        val eventId = if (isRetainUser()) "RetainImpression" else "OldSubImpression"
        FlurryAgent.endTimedEvent(eventId)
        DevLog.error("eventId onEnd：$eventId")
        billingClient.endConnection()
        super.onDestroy()
    }

    /**
     * Micros are divided by 1E6 for the logged amount, e.g. 4990000 micros gives 4.99 in the
     * price's currency, and a missing price logs 0. After that the user is reloaded and purchases
     * are synced with Qonversion.
     */
    final override fun onPurchaseVerified(purchase: Purchase) {
        productDetails?.let { _ ->
            eventLogger?.logPurchase(
                BigDecimal(((priceInfo?.priceAmountMicros ?: 0L) / 1E6)),
                Currency.getInstance(priceInfo?.priceCurrencyCode)
            )
        }
        (mPresenter as PayPresenter).loadUserEntity()
        Qonversion.sharedInstance.syncPurchases()
        MediaHelper.logEvent(if (isRetainUser()) "RetainPurchased" else "OldSubPurchased")
    }

    /**
     * Does not call super, so the system back press does nothing on this screen.
     */
    final override fun onBackPressed() {

    }
}

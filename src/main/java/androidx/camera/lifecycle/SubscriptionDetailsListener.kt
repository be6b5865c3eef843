package androidx.camera.lifecycle

import app.pay.flow.PayPresenter
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * ChoosePayActivity's answer to its subscription query: it keeps the offer whose
 * base plan is the chosen sku code (its first price and its flow params), then has the server open an
 * order, as PayBaseActivity.pay does. No such offer ends the loading.
 */
class SubscriptionDetailsListener(private val activity: ChoosePayActivity, private val proType: String) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val details = productDetailsList.firstOrNull()
        val offer = details?.subscriptionOfferDetails?.firstOrNull { it.a == proType }
        if (billingResult.a != 0 || details == null || offer == null) {
            activity.showProductError()
            return
        }
        activity.productDetails = offer.pricingPhases.pricingPhaseList[0]
        activity.productDetailsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offer.offerToken).build()
        )
        (activity.mPresenter as PayPresenter).fetchData()
    }
}

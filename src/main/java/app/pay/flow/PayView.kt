/*
 * Callbacks PayPresenter uses to hand results to the pay screen; the loading and product-error
 * hooks default to doing nothing, so implementers override only what they show.
 */
package app.pay.flow

import app.base.BaseView
import app.model.HomeData
import app.model.PurchaseProduct
import com.android.billingclient.api.Purchase
import com.qb.camera.module.home.model.bean.UserEntity

interface PayView : BaseView {
    fun showHomeData(homeData: HomeData?)

    fun showProducts(productList: ArrayList<PurchaseProduct>?)

    fun onSubmitFailed()

    fun onSubmitSucceeded()

    fun onVerifyFailed()

    fun onPurchaseVerified(purchase: Purchase)

    fun showUserInfo(value: UserEntity?)

    fun onLoadingDone() {}

    fun onLoadingError() {}

    fun showProductError() {}
}

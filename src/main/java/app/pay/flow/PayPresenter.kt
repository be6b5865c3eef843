/*
 * Loads pay-screen data and sends orders and purchase checks to the server, turning each reply
 * into PayView calls. Every public method first returns when no view is attached. It then
 * subscribes through an observer class that unpacks the ApiResponse and forwards to an inline
 * ResultCallback. Product and home requests report failure through showProductError and end with
 * onLoadingDone. Order and verification calls show loading first, and only the view's own success
 * or failure handlers come after it.
 */
package app.pay.flow

import androidx.collection.ArrayMap
import app.base.BasePresenter
import app.base.ResultCallback
import app.media.PayRepository
import app.model.HomeData
import app.model.PurchaseProduct
import app.net.HttpService
import app.net.compose
import com.android.billingclient.api.Purchase
import com.qb.camera.module.home.model.bean.UserEntity
import user.account.UserInfoRepository

class PayPresenter : BasePresenter<PayView>() {
    private val payRepository = PayRepository()
    private val repository = UserInfoRepository()

    fun fetchData() {
        // With no view attached there is no request and no callback at all.
        if (mView == null) return

        HttpService.instance().api().homeData()
            .compose().subscribe(ProductResultObserver(object :ResultCallback<HomeData>{
                override fun onError() {
                    mView?.showProductError()
                }

                override fun onSuccess(value: HomeData?) {
                    mView?.showHomeData(value)
                }

                override fun onComplete() {
                    mView?.onLoadingDone()
                }

            }))
    }

    /**
     * 按分组请求产品列表
     */
    fun loadGroupedProducts(grouping : String) {
        if (mView == null) return

        // The grouping string goes straight to the API; the resulting list, possibly null, is
        // handed to showProducts.
        HttpService.instance().api().groupedProducts(grouping)
            .compose().subscribe(PurchaseListObserver(object :ResultCallback<ArrayList<PurchaseProduct>>{
                override fun onError() {
                    mView?.showProductError()
                }

                override fun onSuccess(value: java.util.ArrayList<PurchaseProduct>?) {
                    mView?.showProducts(value)
                }

                override fun onComplete() {
                    mView?.onLoadingDone()
                }

            }))
    }

    /**
     * 获取用户信息
     */
    fun loadUserEntity() {
        if (mView == null) return

        // A user-info failure ends the loading; the product-error dialog would offer to buy again.
        repository.fetchUser(object :ResultCallback<UserEntity>{
            // Unlike the product requests, a failure here calls onLoadingError rather than
            // showProductError.
            override fun onError() {
                mView?.onLoadingError()
            }

            override fun onSuccess(value: UserEntity?) {
                mView?.showUserInfo(value)
            }

            override fun onComplete() {
                mView?.onLoadingDone()
            }

        })
    }

    /**
     * 提交订单
     */
    fun submitOrder(data: ArrayMap<String, Any>) {
        if (mView == null) return

        mView?.showLoading()

        HttpService.instance().api().submitOrder(data)
            .compose().subscribe(ObjectResultObserver(object :ResultCallback<Any>{
                override fun onError() {
                    mView?.onSubmitFailed()
                }

                override fun onSuccess(value: Any?) {
                    mView?.onSubmitSucceeded()
                }

                // Completion does nothing; after showLoading, only onSubmitSucceeded or
                // onSubmitFailed reach the view.
                override fun onComplete() {
                }

            }))
    }

    /**
     * 提交验证
     */
    fun verifyPurchase(data: ArrayMap<String, Any>, purchase: Purchase) {
        if (mView == null) return

        mView?.showLoading()

        HttpService.instance().api().verifyPurchase(data)
            .compose().subscribe(PurchaseResultObserver(object :ResultCallback<Any>{
                override fun onError() {
                    mView?.onVerifyFailed()
                }

                override fun onSuccess(value: Any?) {
                    // The server's result is ignored; the view gets back the same Purchase passed
                    // in, so it knows which one was verified.
                    mView?.onPurchaseVerified(purchase)
                }

                override fun onComplete() {
                }
            }))
    }
}

/*
 * Buy button handler: reads the product selected in the adapter and refuses with a failure toast
 * while it is still loading. Otherwise it logs the click with its period type and starts the
 * subscription flow.
 */
package app.pay.flow

import app.media.MediaHelper
import app.model.ProductItem
import app.util.ToastUtils
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.qb.camera.module.pay.ChoosePayActivity

/**
 * 立即购买
 */
class PurchaseClickAction(val activity: ChoosePayActivity) :  () -> Unit{
    override fun invoke() {
        //交易

        val skuItem: ProductItem = activity.choosePayAdapter.getItem(activity.choosePayAdapter.selectedPosition) as ProductItem
        if (skuItem.loading) {
            ToastUtils.showToast( activity.getString(R.string.choose_pay_purchase_failure))
            return
        }
        v_2.s("PRO_CONTINUE_CLICK", v_2.r("PRO_CONTINUE_CLICK") + 1)
        val params : HashMap<String, String> = HashMap<String, String>().apply {
            // Maps period codes to a log label, e.g. periodType "210" gives product_type week; any
            // other code logs unknown.
            put("product_type", when{
                skuItem.periodType == "400" -> "year"
                skuItem.periodType == "210" -> "week"
                skuItem.periodType == "300" -> "month"
                else -> "unknown"
            })
        }
        MediaHelper.logEventWithParams("PurchaseSubClick",params)
        activity.launchSubscriptionFlow(skuItem.productCode, skuItem.skuCode)
    }
}

/*
 * Handles Play Billing purchase results for ChoosePayActivity, reading and updating that
 * activity's order fields and retry counter. A successful result with at least one purchase
 * becomes a parameter map. That map goes, with the first purchase, to the activity's PayPresenter
 * through verifyPurchase. Any other result logs a PurchaseFailed event with the described response
 * code. After that it stops on a user cancel, relaunches the selected subscription once on code 6,
 * or tracks the failure and posts a failure task to the main thread.
 */
package app.pay.flow;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import app.media.MediaHelper;
import app.ui.DevLog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.v_2;
import com.qb.camera.module.home.model.bean.UserEntity;
import com.qb.camera.module.pay.ChoosePayActivity;
import com.qb.camera.module.pay.ChoosePayAdapter;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;

import user.UserHolder;
import app.model.ProductItem;

public final class ChoosePayPurchaseListener implements PurchasesUpdatedListener {
    public final ChoosePayActivity activity;

    public ChoosePayPurchaseListener(ChoosePayActivity choosePayActivity) {
        this.activity = choosePayActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        ChoosePayActivity activity = this.activity;
        ChoosePayActivity.Launcher launcher = ChoosePayActivity.launcher;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        DevLog.instance.info("PurchasesUpdatedListener " + billingResult + " " + (purchases != null ? purchases.size() : 0) + " purchases");
        // 0 is OK, 1 is user canceled, 6 is a generic error
        int responseCode = billingResult.a;
        // Only purchases.get(0) is sent for verification; any further purchases in the same list
        // are not handled here.
        if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            final Purchase purchase = purchases.get(0);
            Intrinsics.checkNotNullExpressionValue(purchase, "purchases[0]");
            final ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
            arrayMap.put("appId", "YOUR_APP_ID");
            arrayMap.put("country", "");
            arrayMap.put("innerOrderId", activity.orderNo);
            arrayMap.put("platform", 1);
            arrayMap.put("productCode", activity.productId);
            arrayMap.put("purchaseToken", purchase.c());
            arrayMap.put("skuCode", activity.proType);
            // Loads the user into UserHolder from the MMKV entry LOGIN_BEAN when none is cached;
            // with no MMKV store the user stays null, and the id below falls back to an empty
            // string.
            if (UserHolder.INSTANCE.getUser() == null) {
                final MMKV kv = v_2.d;
                if (kv != null) {
                    UserHolder.INSTANCE.setUser(kv.decodeParcelable("LOGIN_BEAN", UserEntity.class));
                }
                else {
                    UserHolder.INSTANCE.setUser(null);
                }
            }
            final UserEntity user = UserHolder.INSTANCE.getUser();
            String id;
            if (user == null || (id = user.getId()) == null) {
                id = "";
            }
            arrayMap.put("userId", id);
            arrayMap.put("packageName", "com.example.camera");
            ((PayPresenter) activity.getMPresenter()).verifyPurchase(arrayMap, purchase);
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("error_type", MediaHelper.describeResponseCode(responseCode));
        MediaHelper.logEventWithParams("PurchaseFailed", hashMap);
        // A cancel (1) skips everything below, so only the PurchaseFailed event is recorded.
        if (responseCode != 1) {
            if (responseCode != 6) {
                activity.trackProEvent(activity.proType, 2);
                // The failure task is delayed 500 ms and posted to the main looper, so it runs on
                // the UI thread whatever thread this callback runs on.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.widget.ChoosePayPurchaseFailedTask(activity, 2), 500L);
            }
            else {
                final int retryCount = activity.retryCount;
                // retryCount allows one relaunch per activity: at 0 it becomes 1 and the flow
                // restarts, while a second code 6 finds 1 and does nothing more.
                if (retryCount < 1) {
                    activity.retryCount = retryCount + 1;
                    final ChoosePayAdapter choosePayAdapter = activity.choosePayAdapter;
                    if (choosePayAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("choosePayAdapter");
                        throw null;
                    }
                    // Relaunches with the product and sku codes of the row currently selected in
                    // the adapter, not the productId and proType fields stored on the activity.
                    final ProductItem productItem = (ProductItem) choosePayAdapter.getItem(choosePayAdapter.selectedPosition);
                    activity.launchSubscriptionFlow(productItem.getProductCode(), productItem.getSkuCode());
                }
            }
        }
    }
}

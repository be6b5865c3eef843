/*
 * Handles Play Billing purchase results for PayBaseActivity. A successful result with at least one
 * purchase becomes a parameter map built from the activity's order number, selected product, price
 * info and the current user. That map goes, with the first purchase, to
 * PayPresenter.verifyPurchase. Any other result logs a failure event whose name depends on whether
 * the user is a retained user. After that it stops on a cancel, starts PayBaseConnectionWork in
 * the activity's main scope on code 6, or posts a failure task to the main thread after 500 ms.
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
import com.qb.camera.module.pay.PayBaseActivity;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;

import user.UserHolder;
import app.price.PriceInfo;
import app.model.ProductItem;
import util.ToastUtils;

public final class PayBasePurchaseListener implements PurchasesUpdatedListener {
    public final PayBaseActivity activity;

    public PayBasePurchaseListener(PayBaseActivity payBaseActivity) {
        this.activity = payBaseActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        PayBaseActivity activity = this.activity;
        int flag = PayBaseActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        DevLog.instance.info("PurchasesUpdatedListener " + billingResult + " " + (purchases != null ? purchases.size() : 0) + " purchases");
        // 0 is OK, 1 is user canceled, 6 is a generic error
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            final Purchase purchase = purchases.get(0);
            Intrinsics.checkNotNullExpressionValue(purchase, "purchases[0]");
            final ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
            arrayMap.put("appId", "YOUR_APP_ID");
            arrayMap.put("country", "");
            arrayMap.put("innerOrderId", activity.orderNo);
            arrayMap.put("platform", 1);
            // With no selected sku, productCode and skuCode are sent as empty strings rather than
            // left out of the map.
            final ProductItem selectedSku = activity.selectedSku;
            String productCode;
            if (selectedSku == null || (productCode = selectedSku.getProductCode()) == null) {
                productCode = "";
            }
            arrayMap.put("productCode", productCode);
            arrayMap.put("purchaseToken", purchase.c());
            final ProductItem selectedSku2 = activity.selectedSku;
            String skuCode;
            if (selectedSku2 == null || (skuCode = selectedSku2.getSkuCode()) == null) {
                skuCode = "";
            }
            arrayMap.put("skuCode", skuCode);
            // Restores the user into UserHolder from the MMKV entry LOGIN_BEAN when none is
            // cached; with no store the user stays null and userId is sent as an empty string.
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
            final PriceInfo priceInfo = activity.priceInfo;
            // A missing priceInfo sends a price of 0L and an empty currency code, so both keys are
            // still present in the map.
            arrayMap.put("priceAmountMicros", priceInfo != null ? priceInfo.getPriceAmountMicros() : 0L);
            final PriceInfo priceInfo2 = activity.priceInfo;
            String s;
            if (priceInfo2 == null || (s = priceInfo2.getPriceCurrencyCode()) == null) {
                s = "";
            }
            arrayMap.put("priceCurrencyCode", s);
            ((PayPresenter) activity.getMPresenter()).verifyPurchase(arrayMap, purchase);
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("error_type", MediaHelper.describeResponseCode(responseCode));
        // Retained users report RetainPurchaseFailed and all others report OldSubPurchaseFailed,
        // each with the described response code as error_type.
        final String s2 = activity.isRetainUser() ? "RetainPurchaseFailed" : "OldSubPurchaseFailed";
        MediaHelper.logEventWithParams(s2, hashMap);
        if (responseCode != 1) {
            if (responseCode != 6) {
                // Runs after 500 ms on the main looper, so the failure task reaches the UI thread
                // whatever thread this callback runs on.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.PurchaseFailedTask(activity, 4), 500L);
            }
            else {
                // On code 6, recovery goes to PayBaseConnectionWork, launched in the activity's
                // main scope, and no failure task is posted.
                ToastUtils.launch(activity.getMainScope(), null, new PayBaseConnectionWork(activity), 3);
            }
        }
    }
}

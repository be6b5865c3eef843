package app.analytics

import android.content.Context
import com.flurry.android.FlurryAgent
import java.math.BigDecimal
import java.util.Currency

/** Revenue events: a purchase's value and currency go to the app's analytics (Flurry). */
class EventLogger(private val context: Context) {
    fun logPurchase(amount: BigDecimal, currency: Currency) {
        FlurryAgent.logEvent("Revenue", mapOf("value" to amount.toDouble().toString(), "currency" to currency.currencyCode))
    }
}

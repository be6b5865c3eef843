package app.price

/** The price of the offer being bought, as the store gives it (amount in micros, 4.99 = 4990000). */
data class PriceInfo(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

package app.model

/**
 * One product the paywall sells, as the server lists it. productType "0" is a subscription (bought by
 * its skuCode offer), anything else a one-time product; periodType is the plan: 400 year, 210 week,
 * 300 month. attrs carry the row texts (key3 title, key4 subtitle, key5 tag). loading marks a
 * placeholder row shown until the list arrives.
 */
data class ProductItem(
    val id: String,
    val productCode: String,
    val productName: String,
    val productType: String,
    val skuCode: String,
    val periodType: String,
    val price: String,
    val currency: String,
    val grouping: String,
    val attrs: HashMap<String, String>,
    val loading: Boolean = false
)

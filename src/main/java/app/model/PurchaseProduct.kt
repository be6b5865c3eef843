package app.model

/** A group of products the server sells together. */
data class PurchaseProduct(val skus: ArrayList<ProductItem>?)

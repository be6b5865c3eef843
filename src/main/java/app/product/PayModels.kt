/*
 * Makes the app.model payment and home types reachable under app.product too.
 */
package app.product

typealias ProductItem = app.model.ProductItem

typealias PurchaseProduct = app.model.PurchaseProduct

typealias HomeData = app.model.HomeData

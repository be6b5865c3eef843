/*
 * Names the app's price info type within this package.
 */
package price

typealias PriceInfo = app.price.PriceInfo

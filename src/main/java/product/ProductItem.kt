/*
 * Names the app's product item type within this package.
 */
package product

typealias ProductItem = app.model.ProductItem

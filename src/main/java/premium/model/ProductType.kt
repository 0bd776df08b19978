/*
 * Two kinds of product; IapProduct.isOneTime checks for InApp.
 */
package premium.model

/** How the store sells a product: a one-time purchase ("inapp") or a subscription ("subs"). */
enum class ProductType {
    InApp,
    Subscription
}

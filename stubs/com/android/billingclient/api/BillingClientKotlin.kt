// Stand-in for Play Billing's Kotlin extensions (billing-ktx) and their result types (the real client
// needs the Play Store): each answers from the stand-in BillingClient. Only those the app calls are here.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), productDetails(params))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), purchases(params.productType))

/**
 * Always OK with an empty history, whereas Play Billing returns the account's past purchases.
 */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams) =
    PurchaseHistoryResult(BillingResult(BillingClient.BillingResponseCode.OK), emptyList())

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)

suspend fun BillingClient.consumePurchase(params: ConsumeParams) =
    ConsumeResult(consume(params.purchaseToken), params.purchaseToken)

/*
 * A callback contract with four events: products loaded, purchases updated, one product bought,
 * and the purchase history loaded as a set.
 */
package premium

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import premium.model.IapProduct

/** What PremiumManager tells the listeners added to it. */
interface PurchaseListener {
    fun onProductsLoaded(products: List<IapProduct>)

    fun onPurchasesUpdated(purchases: List<Purchase>)

    fun onProductPurchased(product: IapProduct)

    fun onPurchaseHistoryLoaded(history: Set<PurchaseHistoryRecord>)
}

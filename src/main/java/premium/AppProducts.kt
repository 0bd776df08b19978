/*
 * A fixed list of four products: three subscriptions and one one-time purchase. Weekly and monthly
 * use view type 2, the compact row, while the others keep the default card. @JvmField lets Java
 * read the list as a static field.
 */
package premium

import premium.model.IapProduct
import premium.model.ProductType

/** The products the app sells (the store's product ids); the application hands them to PremiumManager.initialize. */
object AppProducts {
    @JvmField
    val list = listOf(
        IapProduct("premium_weekly", ProductType.Subscription, viewType = 2),
        IapProduct("premium_monthly", ProductType.Subscription, viewType = 2),
        IapProduct("premium_yearly", ProductType.Subscription),
        IapProduct("premium_lifetime", ProductType.InApp)
    )
}

package subscription

import locator.ServiceLocator

object SubscriptionManager {
    /** True while the user is premium, as the repository keeps it. */
    fun isSubscribed(): Boolean = ServiceLocator.instance.container.repository.isPremium()
}

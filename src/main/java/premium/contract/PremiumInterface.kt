/*
 * A two-method contract for reading and writing one boolean premium state.
 */
package premium.contract

/**
 * Where the premium (ad-free) state is kept: the ad managers read it, the purchase code sets it.
 */
interface PremiumInterface {
    fun isPremium(): Boolean

    fun setPremium(premium: Boolean)
}

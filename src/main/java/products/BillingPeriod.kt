/*
 * The declaration order sets the ordinals that ProductSortKeys sorts by.
 */
package products

/** The billing periods the subscription screen names. */
enum class BillingPeriod {
    Weekly,
    Monthly,
    Yearly
}

package errors

/**
 * A billing call that could not be done. [code] is Play Billing's response code when the store
 * gave one (2 when the product was never loaded), else -1.
 */
open class BillingException(message: String, val code: Int = -1) : Exception(message)

/** [BillingException] under the name the store manager uses. */
typealias StoreException = BillingException

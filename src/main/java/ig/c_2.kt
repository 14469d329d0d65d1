/*
 * Carries the missingFields list and passes message and cause up to g_2.
 */
package ig

class c_2(@JvmField val missingFields: List<*>, message: String?, cause: c_2?) : g_2(message, cause)

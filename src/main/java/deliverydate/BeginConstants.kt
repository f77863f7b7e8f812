/*
 * Holds one compile-time constant, startValue, which is zero and is inlined wherever it is used.
 */
package deliverydate

object BeginConstants {
    const val startValue = 0
}

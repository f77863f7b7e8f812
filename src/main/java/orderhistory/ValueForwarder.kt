/*
 * Wraps a (String) -> Unit so that each value is passed unchanged to onValue.
 */
package orderhistory

internal class ValueForwarder(private val onValue: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onValue(value)
}

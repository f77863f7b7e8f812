/*
 * Converts a Number to Int via toInt, so 2.9 becomes 2. A non-Number throws ClassCastException.
 */
package app.cart.ui

import kotlin.jvm.internal.Lambda

object IntPassthrough : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return (value as Number).toInt()
    }
}

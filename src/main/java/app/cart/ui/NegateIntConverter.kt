/*
 * Returns the negated toInt value of a Number, so 3.7 becomes -3.
 */
package app.cart.ui

import kotlin.jvm.internal.Lambda

object NegateIntConverter : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return -((value as Number).toInt())
    }
}

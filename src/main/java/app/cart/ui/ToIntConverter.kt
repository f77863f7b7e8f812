/*
 * Casts the argument to Number and returns toInt, so 7.9 gives 7.
 */
package app.cart.ui

import kotlin.jvm.internal.Lambda

object ToIntConverter : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(value: Any): Any = ((value as Number).toInt())
}

/*
 * Wraps a typed callback as an untyped one-argument function: the argument is cast to
 * CartItemType, and Unit is returned.
 */
package app.cart.ui

import counter.CartItemType
import kotlin.jvm.internal.Lambda

class ActionAdapter(private val action: (CartItemType) -> Unit) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        action.invoke(p1 as CartItemType)
        return Unit
    }
}

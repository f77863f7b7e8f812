/*
 * Forwards to BuyButton with the captured size and content, casting the first argument to j_2. Bit
 * 0 is ORed into flags, and the second argument is unused.
 */
package app.cart.ui

import app.storage.ChangedFlags
import kotlin.jvm.internal.Lambda
import v0.j_2

class SizedContentLambda(private val size: Float, private val flags: Int, private val content: () -> Unit) : Lambda<Unit>(2), Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        val updatedFlags = ChangedFlags.updateChanged(flags or 1)
        BuyButton(
            size,
            content,
            p1 as j_2,
            updatedFlags
        )
    }
}

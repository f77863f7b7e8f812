/*
 * Passes each receiver to n0_2.a together with the stored semanticsSource, receiver first.
 */
package io

import app.home.navigation.l0_2
import app.home.navigation.n0_2
import i2.b0_2
import kotlin.jvm.internal.Lambda

class SemanticsSetter(
    val semanticsSource: l0_2,
) : Lambda<Unit>(1), (b0_2) -> Unit {
    override fun invoke(receiver: b0_2) {
        n0_2.a(receiver, semanticsSource)
    }
}

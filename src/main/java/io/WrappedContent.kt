/*
 * Unless skipped by the changed-flags check, calls layoutModifier.d with 8 and then the stored
 * content with 6, always in that order.
 */
package io

import app.home.navigation.l0_2
import kotlin.jvm.internal.Lambda

class WrappedContent(
    val layoutModifier: l0_2,
    content: d1.a_2,
) : Lambda<Unit>(2), (v0.j_2, Int) -> Unit {
    /**
     * Storing content under the function type means it is called through invoke.
     */
    val content: (v0.j_2, Int) -> Any? = content

    override fun invoke(composer: v0.j_2, changed: Int) {
        if ((changed and 0x0000000b) == 0x00000002 && composer.u()) {
            composer.y()
        } else {
            layoutModifier.d(composer, 8)
            content.invoke(composer, 6)
        }
    }
}

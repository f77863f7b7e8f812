/*
 * Function object holding one key that, when applied to a semantics receiver, hands the receiver
 * and key to n0_2.a.
 */
package orderhistory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.home.navigation.l0_2
import app.home.navigation.n0_2

internal class SemanticsBlockTo(private val semanticsKey: l0_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        n0_2.a(receiver, semanticsKey)
    }
}

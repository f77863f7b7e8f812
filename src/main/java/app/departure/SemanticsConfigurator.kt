/*
 * A semantics block that applies a LabelComposable to the receiver through applyLabel, where a
 * SemanticsPropertyReceiver lambda is expected.
 */
package app.departure

import app.home.navigation.LabelComposable
import app.home.navigation.applyLabel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class SemanticsConfigurator(
    private val properties: LabelComposable,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applyLabel(properties)
    }
}

/*
 * Shows an extended floating action button with the shared Next label whose click moves the index
 * state to the next item, wrapping around.
 */
package app.ui.components

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@Composable
fun CyclingButtonContent(
    state: MutableIntState,
    items: Array<Any>,
) {
    ExtendedFloatingActionButton(
        text = NextButtonSingletons.nextButtonLambda,
        onClick = CycleIndexAction(state, items),
    )
}

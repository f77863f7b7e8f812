/*
 * Layout callback that stores a composable's measured height in shared Dp state, converting pixels
 * through the given Density and adding one dp.
 */
package io

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SliderValueUpdater(
    private val valueState: MutableState<Dp>,
    private val density: Density
) : (LayoutCoordinates) -> Unit {
    override fun invoke(
        it: LayoutCoordinates
    ) {
        // Only the first measured size is taken over
        if (valueState.value == 0.dp) {
            val value = it.size.height
            // For example, 100 px at density 2 gives 50.dp, stored as 51.dp. Even a 0 px height
            // stores 1.dp, so this branch never runs again.
            val nextValue = with(density) { value.toDp() } + 1.dp
            valueState.value = nextValue
        }
    }
}

/*
 * Composable that draws Content with the given modifier and screen state and adds nothing of its
 * own.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import petrol.state.PetrolAnalyticsScreenState

@Composable
fun BodyLambda(modifier: Modifier, state: PetrolAnalyticsScreenState) {
    Content(modifier = modifier, state = state)
}

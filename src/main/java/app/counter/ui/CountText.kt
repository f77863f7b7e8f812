/*
 * Shows a counter value as centered headline text at least 32 dp wide, drawn at half opacity when
 * the counter state is disabled.
 */
package app.counter.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state.MechanicalCounterState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
@Composable
fun CountText(
    counterState: MechanicalCounterState,
    value: Int,
) {
    // Only isEnabled is read from counterState; the digits come from value alone.
    Text(
        text = value.toString(),
        modifier = Modifier.defaultMinSize(minWidth = 32.dp),
        color = LocalSuperColors.current.neutral.neutralStrong.copy(alpha = if (counterState.isEnabled) 1f else 0.5f),
        textAlign = TextAlign.Center,
        style = LocalSuperTypography.current.headline1,
    )
}

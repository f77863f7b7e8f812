/*
 * Renders one configuration option as a Material filter chip whose selected and enabled flags come
 * from a ConfigurationState. While that state is loading, the chip is covered by a placeholder. A
 * click passes the state's actionId to the caller's callback. The label is shown uppercased, and
 * its colour depends on whether the chip is selected.
 */
package app.config.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.config.state.ConfigurationState
import app.ui.extensions.placeholder
import app.theme.sizes.SuperTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfigurationChip(
    modifier: Modifier = Modifier,
    configurationState: ConfigurationState,
    onActionClicked: (String) -> Unit,
) {
    // Shows a placeholder over the chip while the configuration is loading
    val chipModifier =
        modifier.placeholder(
            visible = configurationState.loading,
            shape = RoundedCornerShape(SuperTheme.dimensions.corners.radiusS),
        )
    // Remembered so the chip keeps one interaction source across recompositions instead of getting
    // a fresh one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on both the state and the callback, so a new click lambda is built only when one of
    // them changes and never captures a stale actionId or callback.
    val onClick =
        remember(configurationState, onActionClicked) {
            {
                configurationState.actionId.let(onActionClicked)
            }
        }
    // The placeholder and the chip use the same small corner radius, so the loading overlay
    // matches the chip's outline.
    FilterChip(
        modifier = chipModifier,
        selected = configurationState.selected,
        onClick = onClick,
        enabled = configurationState.enabled,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(SuperTheme.dimensions.corners.radiusS),
        colors =
            ChipDefaults.filterChipColors(
                SuperTheme.colors.chip.container,
                SuperTheme.colors.chip.container,
                SuperTheme.colors.content.primary,
                SuperTheme.colors.chip.container,
                SuperTheme.colors.content.primary,
                SuperTheme.colors.content.primary,
            ),
        content = {
            Text(
                modifier =
                    Modifier
                        .padding(SuperTheme.dimensions.spacing.spaceS),
                text =
                    configurationState
                        .label
                        .uppercase(),
                color =
                    if (configurationState.selected) {
                        // The label colour is chosen here from the selected flag rather than
                        // through the chip colours above.
                        SuperTheme.colors.background.primaryOnDefault
                    } else {
                        SuperTheme.colors.buttonPrimary.containerPressed
                    },
                style = SuperTheme.typography.labelS,
            )
        },
    )
}

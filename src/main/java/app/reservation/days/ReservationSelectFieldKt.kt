/*
 * Shows a labeled action button for picking a value, and adds the error info icon as trailing
 * content only when the configuration has a non-empty error message.
 */
package app.reservation.days

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.superapp.ui.LabeledActionButtonContent

@Composable
fun ReservationSelectField(
    modifier: Modifier = Modifier,
    configuration: ReservationDetailsSelectConfiguration,
    enabled: Boolean = false,
    onClick: () -> Unit,
    onErrorClicked: () -> Unit,
) {
    // Stays null when there is no error, so the button gets no trailing slot at all.
    var errorTrailingIcon: (@Composable () -> Unit)? = null
    if (!configuration.errorMessage.isNullOrEmpty()) {
        errorTrailingIcon = { ErrorInfoIcon(onErrorClicked) }
    }
    LabeledActionButtonContent(
        modifier = modifier,
        isLoading = enabled,
        label = configuration.label,
        trailingIcon = errorTrailingIcon,
        text = configuration.value ?: "",
        enabled = configuration.enabled,
        onClick = onClick
    )
}

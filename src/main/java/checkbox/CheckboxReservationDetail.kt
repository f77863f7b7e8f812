package checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.components.SuperCheckbox
import reservation.details.checkbox.ReservationDetailsCheckboxConfiguration

/**
 * A checkbox row of the reservation form: the box shows [config]'s selection and a tap on it calls
 * [onClick] (the form sends the change and draws the next state); a tap on the label calls
 * [onLabelClick] (the detail's popup, when it has one).
 */
@Composable
fun CheckboxReservationDetail(
    modifier: Modifier = Modifier,
    config: ReservationDetailsCheckboxConfiguration,
    onClick: () -> Unit,
    onLabelClick: () -> Unit,
) {
    val colors = LocalSuperColors.current
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SuperCheckbox(
            checked = config.isSelected,
            checkedColor = colors.accent.primary,
            uncheckedColor = colors.text.secondary,
            onCheckedChange = { if (config.enabled) onClick() },
        )
        Text(
            modifier = Modifier.clickable(onClick = onLabelClick),
            text = config.label,
            color = colors.text.primary,
            style = LocalSuperTypography.current.bodyText1,
        )
    }
}

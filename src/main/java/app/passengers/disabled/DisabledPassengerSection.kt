package app.passengers.disabled

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.passengers.state.DisabledPassengerState
import app.theme.sizes.SuperTheme

/** The passengers screen's disability option: its title and description and a switch that calls [onCheckedChange]. */
@Composable
fun DisabledPassengerSection(
    state: DisabledPassengerState,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = state.title, style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.primary)
            Text(text = state.description, style = SuperTheme.typography.bodyText2, color = SuperTheme.colors.text.secondary)
        }
        Switch(checked = state.isSelected, onCheckedChange = onCheckedChange)
    }
}

package app.filter.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.filter.common.model.DetailsItem

/** A filter value with a checkbox, ticked when the value is chosen; a tap anywhere on the row calls [onClick]. */
@Composable
fun CheckboxItem(item: DetailsItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = item.selectionState == NeutralCheckBoxState.CHECKED, onCheckedChange = { onClick() })
        Text(text = item.title, style = LocalSuperTypography.current.bodyText1)
    }
}

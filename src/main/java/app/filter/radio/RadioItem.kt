package app.filter.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.filter.common.model.DetailsItem

/** A filter value of a one-choice list, its radio on when the value is chosen; a tap on the row calls [onClick]. */
@Composable
fun RadioItem(item: DetailsItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = item.selectionState == NeutralCheckBoxState.CHECKED, onClick = onClick)
        Text(text = item.title, style = LocalSuperTypography.current.bodyText1)
    }
}

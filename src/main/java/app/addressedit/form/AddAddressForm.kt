package app.addressedit.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperSizes
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel

/**
 * The address form: one row per field, in the rows' order. The city row is a dropdown of the
 * loaded cities (it shows the picked city's name, its value is the city id); every other row is a
 * text field that takes at most its field's character limit. The three callbacks report opening or
 * closing the dropdown, a picked city (its index in dropdownItems) and typed text.
 */
@Composable
fun addAddressContent(
    uiState: UiState,
    dropdownItems: List<CitiesAPIModel>,
    addressFields: List<AddressStateModel>,
    isDropdownExpanded: Boolean,
    contentPadding: PaddingValues,
    onDropdownExpanded: (Boolean) -> Unit,
    onItemSelected: (Int, AddressField) -> Unit,
    onValueChange: (String, AddressField) -> Unit,
) {
    val enabled = uiState != UiState.Loading
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.fieldSpacing),
    ) {
        addressFields.forEach { row ->
            val label = stringResource(row.labelStringResId)
            if (row.addressField == AddressField.CITY_ID) {
                Box {
                    OutlinedTextField(
                        value = row.cityDisplayName.orEmpty(),
                        onValueChange = {},
                        readOnly = true,
                        enabled = enabled,
                        label = { Text(label) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Covers the read-only field, so a tap anywhere on it opens the list.
                    Box(Modifier.matchParentSize().clickable(enabled = enabled) { onDropdownExpanded(true) })
                    DropdownMenu(expanded = isDropdownExpanded, onDismissRequest = { onDropdownExpanded(false) }) {
                        dropdownItems.forEachIndexed { index, city ->
                            DropdownMenuItem(onClick = {
                                onItemSelected(index, row.addressField)
                                onDropdownExpanded(false)
                            }) { Text(city.display_name) }
                        }
                    }
                }
            } else {
                OutlinedTextField(
                    value = row.value,
                    onValueChange = { text ->
                        val limit = row.addressField.maxCharLimit
                        onValueChange(if (limit > 0) text.take(limit) else text, row.addressField)
                    },
                    enabled = enabled,
                    label = { Text(label) },
                    singleLine = row.addressField != AddressField.COMMENT,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

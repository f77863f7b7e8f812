/*
 * Draws the manufacturer list inside a bottom sheet. When state.searchResult is non-null, it shows
 * only the matching names, or a no-results row if none match. Otherwise it shows
 * state.manufacturersSections in order: an image section becomes one scrolling row of logos, and a
 * text section becomes one column row per name. Every row marks the entry whose id equals
 * selectedManufacturerId. A tap sends ManufacturerSelected on the action bus, and search edits go
 * there as ChangeSearchQuery.
 */
package manufacturer.picker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reservation.days.ManufacturerWithImageConfiguration
import app.reservation.days.ManufacturerWithImageView
import app.reservation.days.ManufacturerWithTextConfiguration
import app.reservation.days.ManufacturerWithTextView
import app.reservation.days.NoSearchResultsView
import app.search.action.SearchAction
import app.search.box.SearchBoxComponent
import app.theme.sizes.LocalIsDark
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionHandlerLocal
import app.ui.manufacturer.ManufacturerPickerScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.ItemThemeType
import ge.tnet.superapp.core.navigation.models.SearchType
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersSectionType
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersValueStateModel
import io.BottomSheetLayoutComponent
import vehicle.selection.ManufacturerAction
import vehicle.selection.VehicleManufacturerModel

/**
 * The manufacturer picker of the reservation form's car: the sections the server sends (a row of
 * logos, then the names), or the names that match the search. A tap sends the manufacturer back
 * to the form.
 */
@Composable
fun ManufacturerPickerBottomSheet(state: ManufacturerPickerScreenState) {
    // All events go to the composition's action bus. onSelect keeps only the manufacturer's id and
    // title for the vehicle model it sends.
    val eventSink = ActionHandlerLocal.current
    val onSelect = { manufacturer: ManufacturersValueStateModel ->
        eventSink(ManufacturerAction.ManufacturerSelected(VehicleManufacturerModel(manufacturer.id, manufacturer.title)))
    }
    BottomSheetLayoutComponent(
        title = stringResource(R.string.manufacturer_picker_screen_title),
        contentPadding = PaddingValues(horizontal = SuperTheme.LocalSuperImages.current.spacing.value),
    ) {
        // The search box is left out while placeholder rows are shown, so no query can be typed
        // before real manufacturers are present.
        if (!state.showPlaceholders) {
            SearchBoxComponent(
                query = state.searchQuery,
                onQueryChanged = { eventSink(SearchAction.ChangeSearchQuery(it)) },
                showClearButton = state.searchQuery.isNotEmpty(),
                searchType = SearchType.RESERVATION_DETAILS
            )
        }
        // The theme is read once here and captured by the logo rows. It picks the DARK or LIGHT
        // image variant.
        val isDark = LocalIsDark.current
        // The column's height is capped at 650dp, so a long list scrolls inside the sheet instead
        // of growing it.
        LazyColumn(
            modifier = Modifier.heightIn(min = 0.dp, max = 650.dp),
            verticalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.value)
        ) {
            val searchResult = state.searchResult
            // A non-null search result replaces the sections entirely. With null, the server's
            // sections are drawn instead.
            if (searchResult != null) {
                // For an empty result, the following items call adds nothing, so this row is the
                // only content.
                if (searchResult.isEmpty()) {
                    item { NoSearchResultsView(stringResource(R.string.manufacturer_picker_screen_no_results)) }
                }
                items(searchResult) { manufacturer ->
                    ManufacturerWithTextView(
                        configuration = ManufacturerWithTextConfiguration(
                            manufacturer.title, manufacturer.id == state.selectedManufacturerId
                        ),
                        onClick = { onSelect(manufacturer) }
                    )
                }
            } else state.manufacturersSections.forEach { section ->
                when (section.type) {
                    // The whole logo section is one column item holding a horizontal LazyRow. A
                    // manufacturer with no image for the current theme, or no images at all, gets
                    // a null image.
                    ManufacturersSectionType.WITH_IMAGE_SECTION -> item {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.value)) {
                            items(section.values) { manufacturer ->
                                ManufacturerWithImageView(
                                    configuration = ManufacturerWithImageConfiguration(
                                        manufacturer.images
                                            ?.firstOrNull { it.type == if (isDark) ItemThemeType.DARK else ItemThemeType.LIGHT }
                                            ?.value,
                                        manufacturer.id == state.selectedManufacturerId
                                    ),
                                    enableSelectionTint = state.showPlaceholders,
                                    onClick = { onSelect(manufacturer) }
                                )
                            }
                        }
                    }

                    // Each name in a text section is its own column item, unlike logos, which
                    // share one row. enableSelectionTint follows showPlaceholders for both section
                    // types.
                    ManufacturersSectionType.WITH_TEXT_SECTION -> items(section.values) { manufacturer ->
                        ManufacturerWithTextView(
                            configuration = ManufacturerWithTextConfiguration(
                                manufacturer.title, manufacturer.id == state.selectedManufacturerId
                            ),
                            enableSelectionTint = state.showPlaceholders,
                            onClick = { onSelect(manufacturer) }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Holds the manufacturer picker's screen state, which by default is loading with placeholders
 * shown, an empty query and no selection. The default sections are one image section and one text
 * section of ten entries each. A null searchResult is distinct from an empty list, so an absent
 * result can be told apart from a search that found nothing.
 */
package app.ui.manufacturer

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersSectionType
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersStateModel
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersValueStateModel

data class ManufacturerPickerScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val manufacturersSections: List<ManufacturersStateModel> = listOf(
        ManufacturersStateModel(
            type = ManufacturersSectionType.WITH_IMAGE_SECTION,
            values = List(10) {
                /**
                 * All ten share an empty id and a zero manufacturerId, so neither field tells them
                 * apart.
                 */
                ManufacturersValueStateModel(
                    id = "",
                    manufacturerId = 0,
                    title = "",
                    images = null,
                )
            }
        ),
        ManufacturersStateModel(
            type = ManufacturersSectionType.WITH_TEXT_SECTION,
            values = List(10) {
                // Only these entries carry a title; images stay null in both sections.
                ManufacturersValueStateModel(
                    id = "",
                    manufacturerId = 0,
                    title = "MOCK TITLE",
                    images = null,
                )
            }
        )
    ),
    val searchQuery: String = "",
    val searchResult: List<ManufacturersValueStateModel>? = null,
    val selectedManufacturerId: String = "",
)

/*
 * Holds the picker's visibility flag and its entries; by default it is hidden and empty.
 */
package app.railway.destinationpicker

import ge.tnet.superapp.features.railway.common.model.dashboard.SectionDestinationStateModel

data class DestinationPickerState(
    val isVisible: Boolean = false,
    val data: List<SectionDestinationStateModel> = emptyList()
)

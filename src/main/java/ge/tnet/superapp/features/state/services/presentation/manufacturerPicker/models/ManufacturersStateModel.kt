/*
 * Holds one manufacturer section: its type and the entries listed in it.
 */
package ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models

data class ManufacturersStateModel(
    val type: ManufacturersSectionType,
    val values: List<ManufacturersValueStateModel>,
)

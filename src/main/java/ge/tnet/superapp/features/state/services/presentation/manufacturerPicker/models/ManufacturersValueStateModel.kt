/*
 * One manufacturer entry: string id, numeric manufacturer id, title and an optional list of themed
 * images.
 */
package ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models

data class ManufacturersValueStateModel(
    val id: String,
    val manufacturerId: Int,
    val title: String,
    val images: List<ManufacturerImageThemeModel>?,
)

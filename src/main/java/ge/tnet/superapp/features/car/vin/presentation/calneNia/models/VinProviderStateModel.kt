/*
 * Immutable state for one selectable VIN provider, holding its price as text, selection flags and
 * its media.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

data class VinProviderStateModel(
    val id: String,
    val name: String,
    val price: String,
    val isSelected: Boolean,
    val isSelectionEnabled: Boolean,
    val media: List<VinProviderMediaStateModel>,
)

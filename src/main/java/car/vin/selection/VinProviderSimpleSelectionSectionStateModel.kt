/*
 * State of one VIN provider option, where description and image may be null and displayPlaceholder
 * defaults to false.
 */
package car.vin.selection

data class VinProviderSimpleSelectionSectionStateModel(
    val id: String,
    val isProviderSelected: Boolean,
    val isProviderSelectionEnabled: Boolean,
    val price: String,
    val vinProviderDescription: String?,
    val imageUrl: String?,
    val displayPlaceholder: Boolean = false,
)

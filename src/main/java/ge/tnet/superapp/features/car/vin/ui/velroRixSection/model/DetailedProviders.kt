/*
 * Groups the provider selection models with the selected provider's info and the info of every
 * provider. Loader supplies an empty value of all three fields.
 */
package ge.tnet.superapp.features.car.vin.ui.velroRixSection.model

import carvin.DetailedCarVinProviderSelectionStateModel

data class DetailedProviders(
    val selectionProviders: List<DetailedCarVinProviderSelectionStateModel>,
    val selectedProviderInfo : ProviderInfo,
    val providersInfo : List<ProviderInfo>
) {
    companion object {
        /** What the screen shows while the providers load: no provider, nothing selected. */
        val Loader = DetailedProviders(
            selectionProviders = emptyList(),
            selectedProviderInfo = ProviderInfo(id = "", price = "", description = "", additionalInfo = emptyList()),
            providersInfo = emptyList(),
        )
    }
}

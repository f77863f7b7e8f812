/*
 * Holds one provider's id, price, description, extra lines and an optional example URL.
 */
package ge.tnet.superapp.features.car.vin.ui.velroRixSection.model

data class ProviderInfo(
    val id: String,
    val price: String,
    val description: String,
    val additionalInfo: List<String>,
    val exampleUrl: String=""
)

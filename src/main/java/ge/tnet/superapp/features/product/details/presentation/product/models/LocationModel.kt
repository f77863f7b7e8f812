/*
 * Immutable value holding a place name plus optional coordinates, kept as strings.
 */
package ge.tnet.superapp.features.product.details.presentation.product.models

data class LocationModel(
    val name: String,
    val longitude: String?,
    val latitude: String?
)

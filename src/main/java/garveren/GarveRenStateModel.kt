/*
 * Immutable state holding an id, a title and an optional provider image URL.
 */
package garveren

data class GarveRenStateModel(
    val id: String,
    val title: String,
    val providerImageUrl: String?,
)

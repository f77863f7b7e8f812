/*
 * Describes one public services category entry. Its description and image may be null, and
 * additionalData defaults to null when not given.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class PublicServicesCategoryStateModel(
    val title: String,
    val description: String?,
    val destinationId: String,
    val destination: PublicServiceDestinationType,
    val additionalData: AdditionalDataStateModel? = null,
    val image: ImageModel?,
)

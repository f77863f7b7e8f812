/*
 * Describes one currency entry by its id, favourite flag, title and image.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencies.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CurrencyStateModel(
    val id: String,
    val isFavorite: Boolean,
    val title: String,
    val image: ImageModel,
)

/*
 * Holds display state for one currency row: identity, text, image, favourite and selection flags,
 * and placeholder visibility. Selection defaults to off and the favourite control to shown.
 */
package app.currency.model

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CurrencyItemStateModel(val id: String,
                                  val isFavorite: Boolean,
                                  val isSelected: Boolean = false,
                                  val title: String,
                                  val key: String,
                                  val image: ImageModel,
                                  val displayPlaceholder: Boolean,
                                  val showFavorite: Boolean = true)

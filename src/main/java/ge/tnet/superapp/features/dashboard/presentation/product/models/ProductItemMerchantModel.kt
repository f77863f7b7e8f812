/*
 * Pairs an id and title with a list of LocationModel entries, compared by value.
 */
package ge.tnet.superapp.features.dashboard.presentation.product.models

import ge.tnet.superapp.features.product.details.presentation.product.models.LocationModel

data class ProductItemMerchantModel(val id: String, val title: String, val locations: List<LocationModel>)

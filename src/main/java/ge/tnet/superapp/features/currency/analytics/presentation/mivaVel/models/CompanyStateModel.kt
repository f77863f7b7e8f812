/*
 * Holds a company's id, title and image for showing it in a list.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CompanyStateModel(
    val id: String,
    val title: String,
    val image: ImageModel
)

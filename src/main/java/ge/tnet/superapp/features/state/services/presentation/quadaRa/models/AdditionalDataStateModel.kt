/*
 * Carries extra details for a category entry: payment item type, template and vehicle flags, title
 * and image.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType

data class AdditionalDataStateModel(
    val id: String,
    val type: PaymentsItemType,
    val isTemplateable: Boolean,
    val isVehicle: Boolean,
    val title: String,
    val image: ImageModel,
)

/*
 * Immutable record describing one template, with an optional image.
 */
package ge.tnet.superapp.features.state.services.presentation.templatePicker.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class TemplateStateModel(
    val id: String,
    val passportNumber: String,
    val title: String,
    val type: String,
    val vehicleNumber: String,
    val imageModel: ImageModel?
)

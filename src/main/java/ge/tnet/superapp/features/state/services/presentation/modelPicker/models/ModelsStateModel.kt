/*
 * Holds one model row's id, title and selection flag.
 */
package ge.tnet.superapp.features.state.services.presentation.modelPicker.models

internal data class ModelsStateModel(
    val id: String,
    val title: String,
    val isSelected: Boolean,
)

/*
 * Display state of one selectable company entry, including its placeholder and selection flags.
 */
package company

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CompanyItemStateModel(
    val id: String,
    val title: String,
    val image: ImageModel,
    val displayPlaceholder: Boolean,
    val isSelected: Boolean
)

/*
 * Immutable data for one category entry with id, itemRation image type, title, image URL and an
 * optional description.
 */
package ge.tnet.superapp.features.wowchy.common.model

import ge.tnet.superapp.core.api.model.image.ImageType

data class WowchyCategoryStateModel(
    val id: String,
    val itemRation: ImageType,
    val title: String,
    val description: String? = null,
    val imageUrl: String,
)

/*
 * Holds one required uuid, title and value; each must parse as a non-null string.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabPrimitiveListingItem(
    val uuid: String,

    val title: String,

    val value: String,
)

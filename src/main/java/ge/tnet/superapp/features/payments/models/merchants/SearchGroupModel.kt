package ge.tnet.superapp.features.payments.models.merchants

import oj.JsonClass

/**
 * Its generated adapter rejects a missing or null id or title.
 */
@JsonClass(generateAdapter = true)
data class SearchGroupModel(
    val id: String,
    val title: String
)

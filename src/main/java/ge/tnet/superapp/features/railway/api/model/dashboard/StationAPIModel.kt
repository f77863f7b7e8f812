package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.l_2

/**
 * All four fields are required when parsed, and none may be null.
 */
@l_2(generateAdapter = true)
data class StationAPIModel(
    val id: String,
    val number: Int,
    val name: String,
    val filterCode: Int
)

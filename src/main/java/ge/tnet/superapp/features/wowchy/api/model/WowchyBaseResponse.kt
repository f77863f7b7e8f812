/*
 * Wraps a payload of type Data with an optional error list.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WowchyBaseResponse<Data>(
    val data: Data,
    val errors: List<Error>?
)

/*
 * One chosen option: its id and requested quantity, both required.
 */
package ge.tnet.superapp.features.wowchy.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionAPIModel(
    val id: String,
    val quantity: Int
)

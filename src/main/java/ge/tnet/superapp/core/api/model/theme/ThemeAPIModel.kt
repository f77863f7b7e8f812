/*
 * Theme payload that pairs a nullable theme kind with a nullable value string.
 */
package ge.tnet.superapp.core.api.model.theme

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeAPIModel(
    val type: ThemeAPIType?,
    val value: String?
)

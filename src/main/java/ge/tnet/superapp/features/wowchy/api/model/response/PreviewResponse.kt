/*
 * Holds the single url string read from a JSON object under the key "url".
 */
package ge.tnet.superapp.features.wowchy.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreviewResponse(val url: String)

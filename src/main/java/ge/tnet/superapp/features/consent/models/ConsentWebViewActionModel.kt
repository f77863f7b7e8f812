/*
 * Carries a consent web view event's data and URL, both required.
 */
package ge.tnet.superapp.features.consent.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentWebViewActionModel(
    val eventData: String,
    val url: String,
)

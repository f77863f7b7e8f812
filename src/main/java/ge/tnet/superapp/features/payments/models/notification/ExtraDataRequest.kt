/*
 * Wraps a single id used as the extra_data object, and Moshi generates its adapter.
 */
package ge.tnet.superapp.features.payments.models.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraDataRequest(
    val id: String
)

/*
 * Moshi model for one entry of the phone check item list, holding a required title.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPhoneResponseItem(
    val title: String
)

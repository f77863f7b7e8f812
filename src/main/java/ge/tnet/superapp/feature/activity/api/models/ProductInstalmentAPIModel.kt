/*
 * Holds an amount and a period, both kept as strings; Moshi generates the adapter.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInstalmentAPIModel (
    val amount: String,
    val period: String,
)

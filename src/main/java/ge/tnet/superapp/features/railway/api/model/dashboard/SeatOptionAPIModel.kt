/*
 * Decoded by a generated Moshi adapter; type uses SeatAPIType's JSON names, min, max and amount
 * get no range check here, and only discount may be null.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeatOptionAPIModel(
    val id: String,
    val title: String,
    val description: String,
    val type: SeatAPIType,
    val min: Int,
    val max: Int,
    val amount: Int,
    val discount: String?,
)

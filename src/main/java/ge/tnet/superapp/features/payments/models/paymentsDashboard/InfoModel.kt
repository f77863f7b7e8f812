/*
 * Holds an optional DebtModel, read from the JSON key "dept" and left null when that key is
 * absent.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import ge.tnet.superapp.core.navigation.models.payments.DebtModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoModel(
    @Json(name = "dept")
    val debt: DebtModel?
)

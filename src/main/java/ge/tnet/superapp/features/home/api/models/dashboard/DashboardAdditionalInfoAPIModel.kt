/*
 * Models the dashboard's additional info as parsed from JSON: filters, pagination and vendors, all
 * required, with a generated Moshi adapter.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.Vendors

@JsonClass(generateAdapter = true)
data class DashboardAdditionalInfoAPIModel(
    val filters: List<DashboardFilterAPIModel>,
    val pagination: DashboardPaginationAPIModel,
    val vendors: List<Vendors>,
)

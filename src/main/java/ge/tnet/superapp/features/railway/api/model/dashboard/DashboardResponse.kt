/*
 * Models the dashboard payload: the JSON key search fills searchSection, and sections holds the
 * required section list.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DashboardResponse(
    @Json(name = "search") val searchSection: SearchSectionAPIModel,

    val sections: List<SectionAPIModel>,
)

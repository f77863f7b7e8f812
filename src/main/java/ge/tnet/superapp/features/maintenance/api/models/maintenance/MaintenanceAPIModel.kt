/*
 * Maintenance status as sent by the API, with all four fields required; the annotation tells Moshi
 * to build its JSON adapter.
 */
package ge.tnet.superapp.features.maintenance.api.models.maintenance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceAPIModel(
    val enable: Boolean,
    val messenger: String,
    val title: String,
    val description: String
)

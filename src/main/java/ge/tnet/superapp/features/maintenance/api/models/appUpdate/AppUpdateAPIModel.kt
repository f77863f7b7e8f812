/*
 * Describes an app-update notice with a title, a description, enable and force flags, the app_id
 * key and a list of update items.
 */
package ge.tnet.superapp.features.maintenance.api.models.appUpdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateAPIModel(
    val title: String,
    val enable: Boolean,
    val force: Boolean,
    val description: String,
    @Json(name = "app_id")
    val appId: String,
    val updates: List<UpdateItemAPIModel>
)

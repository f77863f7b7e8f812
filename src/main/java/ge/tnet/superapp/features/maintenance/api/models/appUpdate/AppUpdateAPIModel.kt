package ge.tnet.superapp.features.maintenance.api.models.appUpdate

import Wb.Json
import Wb.JsonClass

/**
 * Every key is required; JSON key app_id maps to appId.
 */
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

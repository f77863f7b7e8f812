/*
 * Holds the parsed config-status payload: maintenance info, app-update info and intro features,
 * which arrive as a list of lists. Moshi's generated adapter maps these fields from snake_case
 * JSON keys.
 */
package ge.tnet.superapp.features.maintenance.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.features.maintenance.api.models.appUpdate.AppUpdateAPIModel
import ge.tnet.superapp.features.maintenance.api.models.intro.IntroFeaturesItemAPIModel
import ge.tnet.superapp.features.maintenance.api.models.maintenance.MaintenanceAPIModel

@JsonClass(generateAdapter = true)
data class ConfigStatusResponse(
    @Json(name = "maintenance")
    val maintenance: MaintenanceAPIModel,
    @Json(name = "app_update")
    val appUpdate: AppUpdateAPIModel,
    @Json(name = "intro_features")
    val introFeatures: List<List<IntroFeaturesItemAPIModel>>
)

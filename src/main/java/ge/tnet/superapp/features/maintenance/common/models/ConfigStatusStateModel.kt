/*
 * Combines maintenance state, app update state and intro features into one model, with intro
 * feature items grouped in a list under each String key of the map.
 */
package ge.tnet.superapp.features.maintenance.common.models

import ge.tnet.superapp.features.maintenance.common.models.appUpdate.AppUpdateStateModel
import ge.tnet.superapp.features.maintenance.common.models.intro.IntroFeaturesItemModel
import ge.tnet.superapp.features.maintenance.common.models.maintenance.MaintenanceStateModel

data class ConfigStatusStateModel(
    val maintenance: MaintenanceStateModel,
    val appUpdate: AppUpdateStateModel,
    val introFeatures: Map<String, List<IntroFeaturesItemModel>>
)

/*
 * Fetches the app's status config from ConfigApi, turns the API model into the state model through
 * the toStateModel extensions, and reports the outcome as a Result. When the caller asks for UI, a
 * failed fetch also dispatches navigation to the no-internet dialog route once the result is
 * built.
 */
package config

import app.dashboard.mapping.toThemeParameters
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import error.AppFailure
import ge.tnet.superapp.features.maintenance.api.models.ConfigStatusResponse
import ge.tnet.superapp.features.maintenance.api.models.appUpdate.UpdateItemAPIModel
import ge.tnet.superapp.features.maintenance.common.models.ConfigStatusStateModel
import ge.tnet.superapp.features.maintenance.common.models.appUpdate.AppUpdateStateModel
import ge.tnet.superapp.features.maintenance.common.models.appUpdate.BadgeStateModel
import ge.tnet.superapp.features.maintenance.common.models.appUpdate.UpdateItemStateModel
import ge.tnet.superapp.features.maintenance.common.models.intro.IntroFeaturesItemModel
import ge.tnet.superapp.features.maintenance.common.models.maintenance.MaintenanceStateModel
import kotlin.coroutines.cancellation.CancellationException

/** Fetches the status config; a non-2xx answer, a missing body or a thrown error is a failure. */
class ConfigRepositoryImpl(
    private val api: ConfigApi,
    private val actionDispatcher: ActionDispatcher,
) : ConfigRepository {

    override suspend fun fetchConfig(withUI: Boolean): Result<ConfigStatusStateModel> {
        // Coroutine cancellation is rethrown so the calling scope still stops; any other exception
        // becomes a failed Result.
        val result = try {
            val response = api.getConfigStatus()
            val data = response.body()?.data
            // Success needs both a 2xx status and non-null data. For example, a 200 with a null
            // data field becomes a GenericFailure carrying the error body text, or "Unknown" when
            // there is no error body.
            if (response.isSuccessful && data != null) Result.success(data.toStateModel())
            else Result.failure(AppFailure.GenericFailure(response.errorBody()?.string() ?: "Unknown"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The dialog is dispatched for every kind of failure, thrown errors and server answers
        // alike, and the same Result is still returned.
        if (withUI && result.isFailure) actionDispatcher.dispatch(NavigateAction("InternetConnectionDialogScreen"))
        return result
    }
}

/**
 * Each intro group is one feature in several languages; the state keeps the features by locale, in
 * the groups' order.
 */
fun ConfigStatusResponse.toStateModel() = ConfigStatusStateModel(
    maintenance = MaintenanceStateModel(maintenance.enable, maintenance.messenger, maintenance.title, maintenance.description),
    appUpdate = AppUpdateStateModel(
        title = appUpdate.title,
        enable = appUpdate.enable,
        force = appUpdate.force,
        description = appUpdate.description,
        appId = appUpdate.appId,
        updates = appUpdate.updates.map { it.toStateModel() },
    ),
    introFeatures = introFeatures.flatten()
        .map { IntroFeaturesItemModel(it.locale, it.title, it.file.orEmpty()) }
        .groupBy { it.locale },
)

/**
 * A null title or description becomes an empty string. Badge colours map to theme parameters only
 * when present and otherwise stay null.
 */
private fun UpdateItemAPIModel.toStateModel() = UpdateItemStateModel(
    title = title.orEmpty(),
    description = description.orEmpty(),
    badge = BadgeStateModel(
        icon = badge.icon,
        displayName = badge.displayName,
        textColors = badge.textColors?.toThemeParameters(),
        backgroundColors = badge.backgroundColors?.toThemeParameters(),
    ),
    image = image,
)

package common

import ge.tnet.superapp.features.maintenance.common.models.ConfigStatusStateModel

/** What the server's config says of the app: usable, down for maintenance, or too old to run. */
enum class AppStatus { AVAILABLE, MAINTENANCE, UPDATE, UNKNOWN }

/**
 * Maintenance comes first; an update blocks the app only when it is both offered and forced. A
 * config that could not be fetched is UNKNOWN, which blocks nothing.
 */
fun Result<ConfigStatusStateModel>.appStatus(): AppStatus {
    val config = getOrNull() ?: return AppStatus.UNKNOWN
    return when {
        config.maintenance.enable -> AppStatus.MAINTENANCE
        config.appUpdate.enable && config.appUpdate.force -> AppStatus.UPDATE
        else -> AppStatus.AVAILABLE
    }
}

package config

import ge.tnet.superapp.features.maintenance.common.models.ConfigStatusStateModel

/** The app's status config as the intro chain and its screens read it. */
interface ConfigRepository {
    /** [withUI]: a failed fetch also opens the no-internet dialog. */
    suspend fun fetchConfig(withUI: Boolean): Result<ConfigStatusStateModel>
}

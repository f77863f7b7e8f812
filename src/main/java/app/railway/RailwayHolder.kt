package app.railway

import app.railway.api.RailwayApi
import settings.AppSettings

/**
 * Pairs the railway API with settings that may be null and exposes both as a RailwayProvider.
 */
class RailwayHolder(
    val railwayService: RailwayApi,
    val settings: AppSettings?,
) : RailwayProvider

/*
 * Supplies a RailwayApi service and optional AppSettings through the RailwayProvider interface.
 */
package app.railway

import app.railway.api.RailwayApi
import settings.AppSettings

internal class RailwayHolder(
    override val railwayService: RailwayApi,
    override val settings: AppSettings?,
) : RailwayProvider

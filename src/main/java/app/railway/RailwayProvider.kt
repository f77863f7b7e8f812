package app.railway

import app.railway.api.RailwayApi
import settings.AppSettings

/**
 * Gives the railway repository its Retrofit service and the provider of the headers that the
 * subscribe call sends.
 */
internal interface RailwayProvider {
    val railwayService: RailwayApi
    val settings: AppSettings?
}

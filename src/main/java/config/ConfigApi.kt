package config

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.maintenance.api.models.ConfigStatusResponse
import retrofit2.Response
import retrofit2.http.GET

/** The app's status config: maintenance, the app update for this version and the intro features. */
interface ConfigApi {
    @GET("config/status")
    suspend fun getConfigStatus(): Response<BaseResponse<ConfigStatusResponse>>
}

package app.network2

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UrlApi {

    // Streams the raw body found at an absolute URL instead of buffering it in memory.
    @GET
    @Streaming
    suspend fun fetchUrl(@Url url: String): ResponseBody

}

package network

import cache.CacheInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit + OkHttp + Moshi set-up of the app. The singleton component keeps one of each
 * and hands services out through [apiClient].
 *
 * Every service is built on the placeholder [PLACEHOLDER_BASE_URL]; EnvironmentInterceptor swaps it
 * per request for the base URL of the environment chosen in AppPreferences.
 */
object NetworkModule {

    const val PLACEHOLDER_BASE_URL = "https://replace.me/"

    private const val TIMEOUT_SECONDS = 30L

    /**
     * Moshi finds the app's generated XJsonAdapter classes by name first; the few models without
     * one (the cart, VIN providers, public services) are read by reflection.
     */
    fun moshi(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * [interceptors] run in the given order (the app's: basic headers, environment, token, error);
     * the client cache sits innermost so answers from it still pass them.
     */
    fun okHttpClient(interceptors: List<Interceptor>, cache: CacheInterceptor = CacheInterceptor()): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(cache)
            .build()

    fun retrofit(client: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_BASE_URL)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    fun <T : Any> apiClient(retrofit: Retrofit, service: Class<T>): ApiClient<T> =
        ApiClient(retrofit.create(service))
}

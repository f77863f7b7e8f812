/*
 * Turns a failed Retrofit response's error body into its Error list by parsing it as a
 * WowchyBaseResponse with untyped data. A missing body, a missing errors key or any exception
 * gives an empty list.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.Moshi

import retrofit2.Response

import timber.log.Timber

import java.lang.reflect.Type

class ExceptionMapper(
    private val moshi: Moshi,
) {
    fun toErrors(response: Response<*>): List<Error> =
        try {
            val body = response.errorBody()?.string()
            val adapter = WowchyBaseResponseJsonAdapter<Any>(moshi, arrayOf<Type>(Any::class.java))
            body?.let { adapter.fromJson(it) }?.errors
                ?: emptyList()
        } catch (e: Exception) {
            Timber.d(e, "toErrors failed")
            emptyList()
        }
}

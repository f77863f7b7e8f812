/*
 * Generic response envelope that holds data on success, or an errors list or a single error, each
 * of them nullable.
 */
package ge.tnet.superapp.core.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<Data>(
    val data: Data?,
    val errors: List<ResponseError>?,
    val error: AdvancedError? = null
)

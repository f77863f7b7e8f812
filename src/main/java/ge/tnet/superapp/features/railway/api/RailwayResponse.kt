/*
 * The JSON envelope for railway API responses: a payload, an optional list of field errors, and an
 * error that defaults to null.
 */
package ge.tnet.superapp.features.railway.api

import ge.tnet.superapp.core.data.models.AdvancedError
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RailwayResponse<Data>(
    val data: Data,
    val errors: List<RailwayResponseError>?,
    val error: AdvancedError? = null,
)

/*
 * Holds an initialize-order reply: a required type value paired with its data payload.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InitializeOrderResponse(
    val type: InitializeOrderAPIType,
    val data: InitializeOrderDataAPIModel
)

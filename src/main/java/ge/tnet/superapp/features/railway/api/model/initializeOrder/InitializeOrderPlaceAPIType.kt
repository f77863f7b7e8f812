package ge.tnet.superapp.features.railway.api.model.initializeOrder

import oj.Json
import oj.JsonClass

/**
 * Maps to "departure" or "arrival"; any other value fails parsing.
 */
@JsonClass(generateAdapter = false)
internal enum class InitializeOrderPlaceAPIType {

    @Json(name = "departure")
    DEPARTURE,

    @Json(name = "arrival")
    ARRIVAL
}

package ge.tnet.superapp.features.filter.api.models.filters

import oj.Json
import oj.JsonClass

@JsonClass(generateAdapter = false)
enum class FiltersItemAPIType {
    @Json(name = "radio") RADIO,
    @Json(name = "checkbox") CHECKBOX,
    @Json(name = "input") INPUT,
}

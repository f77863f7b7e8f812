package ge.tnet.superapp.features.railway.api.model.initializeOrder

import oj.Json
import oj.JsonClass

@JsonClass(generateAdapter = false)
internal enum class InitializeOrderAPIType {

    @Json(name = "webview")
    WEBVIEW,

    @Json(name = "direct")
    DIRECT
}

/*
 * Moshi's built-in enum adapter maps the lowercase JSON strings webview and direct onto these two
 * constants by their Json names.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class InitializeOrderAPIType {

    @Json(name = "webview")
    WEBVIEW,

    @Json(name = "direct")
    DIRECT
}

/*
 * The JSON strings "browser" and "webview" map to these constants through their Json names.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrlObjectAPIType {
    @Json(name = "browser")
    BROWSER,
    @Json(name = "webview")
    WEBVIEW,
}

/*
 * Names the consent events; each serializes under its own constant name.
 */
package app.consent.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConsentEvent {
    @Json(name = "UserSignIn")
    UserSignIn,

    @Json(name = "UserCheckOut")
    UserCheckOut
}

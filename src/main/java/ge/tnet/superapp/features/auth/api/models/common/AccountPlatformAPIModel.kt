/*
 * Models one platform entry; the adapter requires all three fields in JSON and rejects null
 * values.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPlatformAPIModel(val platform: AccountPlatformEnumAPIModel, val disabled: Boolean, val title: String)

/*
 * Pairs a required merge token with a required list of platform entries.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMergingAPIModel(
    val merge_token: String,
    val platforms: List<AccountPlatformAPIModel>
)

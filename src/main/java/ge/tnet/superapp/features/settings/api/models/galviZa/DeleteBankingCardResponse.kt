/*
 * Response with one required, non-null boolean read from "result".
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteBankingCardResponse(val result: Boolean)

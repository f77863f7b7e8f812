/*
 * Consent payload that holds an optional list of documents, null when absent.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentAPIModel(
    val documents: List<DocumentAPIModel>? = null
)

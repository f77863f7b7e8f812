package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.l_2

/**
 * Both fields are non-null with no defaults, so the JSON must carry both "title" and "affect".
 */
@l_2(generateAdapter = true)
data class CurrencyChangeAPIModel(
    val title: String,
    val affect: AffectAPIType,
)

/*
 * One intro feature entry for a given locale, with an optional file.
 */
package ge.tnet.superapp.features.maintenance.api.models.intro

data class IntroFeaturesItemAPIModel(
    val locale: String,
    val title: String,
    val file: String?
)

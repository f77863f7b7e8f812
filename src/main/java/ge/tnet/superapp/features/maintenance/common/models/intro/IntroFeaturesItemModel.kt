/*
 * Holds a title and a file string, tagged with a locale string.
 */
package ge.tnet.superapp.features.maintenance.common.models.intro

data class IntroFeaturesItemModel(
    val locale: String,
    val title: String,
    val file: String
)

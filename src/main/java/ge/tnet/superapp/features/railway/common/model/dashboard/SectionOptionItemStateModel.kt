/*
 * Immutable option item with from and to strings, an integer value, a deeplink string and
 * ThemeStateModel colors.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SectionOptionItemStateModel (
    val id : String,
    val from : String,
    val to : String,
    val value : Int,
    val deeplink : String,
    val colors : List<ThemeStateModel>,
)

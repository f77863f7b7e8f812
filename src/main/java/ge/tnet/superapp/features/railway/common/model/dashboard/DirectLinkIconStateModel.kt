/*
 * Direct-link icon: an image url plus its background theme colors.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class DirectLinkIconStateModel(
    val url: String,
    val backgroundColors: List<ThemeStateModel>,
)

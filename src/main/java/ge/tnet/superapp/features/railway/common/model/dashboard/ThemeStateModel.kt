/*
 * Describes a theme by an optional type and an optional string value, either of which may be null.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class ThemeStateModel(
    val type: ThemeType?,
    val value: String?,
)

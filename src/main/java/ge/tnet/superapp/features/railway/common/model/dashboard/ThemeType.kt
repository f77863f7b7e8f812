/*
 * Lists the two theme types, dark and light, that ThemeStateModel may carry.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

enum class ThemeType {
    DARK,
    LIGHT
}

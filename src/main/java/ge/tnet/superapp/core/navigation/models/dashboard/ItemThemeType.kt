/*
 * Offers a light or a dark theme choice for an item.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

enum class ItemThemeType {
    LIGHT,
    DARK
}

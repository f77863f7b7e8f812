/*
 * Names the light or dark theme variant for an item.
 */
package ge.tnet.superapp.core.data.model

enum class ItemThemeType {
    LIGHT, DARK
}

/*
 * Wraps one placeholder pair. Common and placeholder return that pair, and imagePlaceholder
 * returns its square drawable.
 */
package app.theme.sizes

data class SuperImages(
    val placeholders: Placeholders
) {
    val common: Placeholders get() = placeholders
    val placeholder: Placeholders get() = placeholders
    val imagePlaceholder: Int get() = placeholders.square
}

package app.theme.sizes

/**
 * Both fields hold Android drawable resource ids, not pixel sizes.
 */
data class Placeholders(
    val square: Int,
    val landscape: Int
) {
    // The same images under the names screens read: the square one is the general placeholder.
    val image: Int get() = square
    val placeholder: Int get() = square
    val banner: Int get() = landscape
}

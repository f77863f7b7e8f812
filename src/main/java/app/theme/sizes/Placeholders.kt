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
    // A currency's flag and a company's logo while they load.
    val placeholder1: Int get() = square
    val logo: Int get() = square
    val banner: Int get() = landscape
}

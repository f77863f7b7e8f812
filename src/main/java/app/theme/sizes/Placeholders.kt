package app.theme.sizes

/**
 * Both fields hold Android drawable resource ids, not pixel sizes.
 */
data class Placeholders(
    val square: Int,
    val landscape: Int
)

/*
 * Immutable single-field holder for categoryId, with value-based equality from being a data class.
 */
package app.navigation.args

data class QuadaRaScreenArgs(
    val categoryId: String,
)

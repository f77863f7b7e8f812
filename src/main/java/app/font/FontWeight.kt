/*
 * Wraps a font weight number that must lie in 1..1000, orders weights by that number, and offers
 * shared constants for common weights.
 */
package app.font

data class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // Out-of-range values throw IllegalArgumentException at construction, for example
        // FontWeight(0) or FontWeight(1001).
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    companion object {
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val SEMI_BOLD = FontWeight(600)
        val W700 = FontWeight(700)
        val LIGHT = FontWeight(300)
        val NORMAL = W400
        val MEDIUM = W500
        val BOLD = W700
        /**
         * Nine weights, 100 through 900 in ascending steps of 100.
         */
        val ALL = listOf(
            FontWeight(100), FontWeight(200),
            LIGHT, NORMAL, MEDIUM, SEMI_BOLD,
            BOLD, FontWeight(800), FontWeight(900)
        )
    }
}

/*
 * Negates the width, so a 1080 px wide element starts at -1080, past the left edge.
 */
package app.product.listing

internal object SlideInFromStartOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}

/*
 * Negates the width, so a 1080 px wide element ends at -1080, past the left edge.
 */
package app.product.listing

internal object SlideOutToStartOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}

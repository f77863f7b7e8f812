/*
 * Returns the full width, so a 1080 px wide element ends 1080 px to the right.
 */
package app.product.listing

internal object SlideOutToEndOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}

package app.home.dashboard

/** Uses the item index itself as the LazyRow item key. */
class ToIntMapper : (Int) -> Int {
    /**
     * The key equals the position, so item state follows the slot, not the item.
     */
    override fun invoke(index: Int): Int = index
    companion object { val Instance = ToIntMapper() }
}

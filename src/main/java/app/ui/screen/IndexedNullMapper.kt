package app.ui.screen

/**
 * Helper class to handle indexed null mapping.
 */
class IndexedNullMapper(
    private val items: List<Any?>,
    private val mapper: NullMapper
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws, even though the result is always null.
        val item = items[index]
        return mapper(item)
    }
}

package app.merchants.ui

// Yields null for every item.
object NullResultFunction : (Any?) -> Any? {

    /**
     * Ignores its argument, so every item maps to null, non-null items included.
     */
    override fun invoke(item: Any?): Any? = null

}

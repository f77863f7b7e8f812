package app.ui.screen

/**
 * Helper class that returns null for any input.
 */
object NullMapper : (Any?) -> Any? {
    /**
     * Ignores its input and always returns null, including for null input.
     */
    override fun invoke(item: Any?): Any? = null
}

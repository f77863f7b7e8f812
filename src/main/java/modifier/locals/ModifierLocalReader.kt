package modifier.locals

/**
 * Interface for reading the values of [ModifierLocal]s.
 */
internal interface ModifierLocalReader {
    /**
     * Reads the value of the given [ModifierLocal].
     */
    fun <T> readModifierLocal(key: ModifierLocal<T>): T
}

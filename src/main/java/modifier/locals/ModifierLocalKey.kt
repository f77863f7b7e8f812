package modifier.locals

/**
 * Key identifying a modifier local value.
 */
sealed class ModifierLocalKey<T>(
    /**
     * Supplies the value when no ancestor provides one.
     */
    val factory: () -> T
)

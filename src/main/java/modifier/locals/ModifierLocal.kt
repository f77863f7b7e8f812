package modifier.locals

/**
 * This key will be used when reading ModifierLocal values.
 */
class ModifierLocal<T> internal constructor(
    defaultFactory: () -> T
) : ModifierLocalKey<T>(defaultFactory)

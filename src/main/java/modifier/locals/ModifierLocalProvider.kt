package modifier.locals

/**
 * Modifiers of this type provide a value for a ModifierLocal.
 */
internal interface ModifierLocalProvider<out T> : androidx.compose.ui.e_2.b_2 {
    /** The key used to return [value]. */
    val key: ModifierLocal<T>

    /** The value returned for the provided [key]. */
    val value: T
}

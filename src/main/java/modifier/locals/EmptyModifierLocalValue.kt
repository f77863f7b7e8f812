package modifier.locals

import android.support.v4.media.b_2

/** Modifier local map that never finds a ModifierLocal present. */
internal object EmptyModifierLocalValue : b_2() {
    override fun h(key: ModifierLocalKey<*>): Boolean = false
    /**
     * h always returns false here, so callers that check h first never reach k, which always
     * throws.
     */
    override fun k(key: ModifierLocal<*>): Nothing =
        error("")
}

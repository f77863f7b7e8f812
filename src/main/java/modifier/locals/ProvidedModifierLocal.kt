package modifier.locals

import android.support.v4.media.b_2

/**
 * Map holding the single value supplied by a [ModifierLocalProvider].
 */
internal class ProvidedModifierLocal(
    var provider: ModifierLocalProvider<*>
) : b_2() {
    /**
     * Matches by identity, so only the current provider's own key object counts; k fails its check
     * for any other key.
     */
    override fun h(key: ModifierLocalKey<*>): Boolean = key === provider.key

    override fun k(key: ModifierLocal<*>): Any? {
        check(key === provider.key)
        return provider.value
    }
}

package ui.viewhost

import c5.p_2

/**
 * Default for LocalViewHost. Returning null tells callers that no host was provided.
 */
internal object NullViewHostFactory : () -> p_2? {
    override fun invoke(): p_2? = null
}

package app.keys

import app.model.KeyScope
import app.model.KeySource

/**
 * Value key built from a source, an optional name and a scope; equality uses all three.
 */
internal data class CacheKey(val source: KeySource, val name: String?, val scope: KeyScope) : AppComponent()

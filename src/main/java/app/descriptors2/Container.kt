/*
 * Declares a symbol that owns scope holders, finds one by qualified name, and can be cleared.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Container: Symbol {
    val scopes: Collection<ScopeHolder>
    fun findScope(forClassId: FqName): ScopeHolder
    fun clear()
}

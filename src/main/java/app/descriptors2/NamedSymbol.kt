/*
 * Declares a symbol that also exposes a Name; it does not extend Named.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedSymbol: Symbol {
    val name: Name
}

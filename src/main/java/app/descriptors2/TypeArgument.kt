/*
 * Declares a container for a type argument: a name, a holder-typed type and a star-projection
 * flag.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.Name

interface TypeArgument: Container {
    val name: Name
    val type: Holder
    fun isStarProjection(): Boolean
}

/*
 * Declares a named alias that exposes the Kotlin type it expands to.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeAlias: Named {
    val expandedType: KotlinType
}

/*
 * Declares a holder carrying a Kotlin type plus a separate nullability flag.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypedValue: Holder {
    val type: KotlinType
    val isNullable: Boolean
}

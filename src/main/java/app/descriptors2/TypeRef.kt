/*
 * Declares a holder that wraps a Kotlin type reference.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeRef: Holder {
    val typeReference: KotlinType
}

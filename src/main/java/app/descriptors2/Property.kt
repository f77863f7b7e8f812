/*
 * Declares a scoped property with supertypes, type arguments, a Kotlin return type and a
 * delegation flag.
 */
package app.descriptors2

import java.util.List
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface Property: Scoped, Supertypes {
    fun isDelegated(): Boolean

    val parameters: List<TypeArgument>
    val returnType: KotlinType
}

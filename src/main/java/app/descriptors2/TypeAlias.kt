package app.descriptors2

import types.KotlinType

/**
 * expandedType is the type the alias name stands for.
 */
interface TypeAlias: Named {
    val expandedType: KotlinType
}

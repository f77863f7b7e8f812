/*
 * Hook for adjusting a computed type by class id; the identity default returns computedType
 * unchanged and ignores classId.
 */
package app.scope2

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeEnhancer {
    fun enhance(classId: ClassId, computedType: SimpleType): SimpleType

    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: ClassId, computedType: SimpleType): SimpleType {
            return computedType
        }
    }
}

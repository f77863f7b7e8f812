package app.scope2

import types.m0_2
import sp0.b_2

interface TypeEnhancer {
    fun enhance(classId: b_2, computedType: m0_2): m0_2

    /**
     * No-op default: returns computedType unchanged and ignores classId.
     */
    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: b_2, computedType: m0_2): m0_2 {
            return computedType
        }
    }
}

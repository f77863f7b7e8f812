package app.scope2

import hq0.d_2
import hq0.l_2

interface ClassVisibilityFilter {
    fun accept(classDescriptor: d_2, moduleDescriptor: l_2): Boolean

    object AcceptAllFilter : ClassVisibilityFilter {
        override fun accept(classDescriptor: d_2, moduleDescriptor: l_2): Boolean {
            return true
        }
    }

    /**
     * Ignores classDescriptor and rejects every class when moduleDescriptor.k().I0 holds for the
     * PlatformDependent name.
     */
    object SkipPlatformDependentFilter : ClassVisibilityFilter {
        override fun accept(classDescriptor: d_2, moduleDescriptor: l_2): Boolean {
            return !(moduleDescriptor.k().I0(PlatformDependentNames.PLATFORM_DEPENDENT_FQ_NAME))
        }
    }
}

package app.scope2

import sp0.c_2

object PlatformDependentNames {
    /**
     * Must match the fully qualified name exactly, or the filter stops skipping.
     */
    val PLATFORM_DEPENDENT_FQ_NAME: c_2 = c_2("kotlin.internal.PlatformDependent")
}

/*
 * Holds the fully qualified annotation name that SkipPlatformDependentFilter checks for.
 */
package app.scope2

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependentNames {
    val PLATFORM_DEPENDENT_FQ_NAME: FqName = FqName("kotlin.internal.PlatformDependent")
}

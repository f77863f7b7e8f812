/*
 * Creates a ReflectedPackage for the given Java class and serves as kPackageCache's compute
 * function.
 */
package app.reflect

internal object ReflectedPackageFactory : (Class<*>) -> ReflectedPackage {
    override fun invoke(jClass: Class<*>) = ReflectedPackage(jClass)
}

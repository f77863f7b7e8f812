/*
 * Creates a ReflectedClass for the given Java class and serves as kClassCache's compute function.
 */
package app.reflect

internal object ReflectedClassFactory : (Class<*>) -> ReflectedClass<*> {
    override fun invoke(jClass: Class<*>) = ReflectedClass(jClass)
}

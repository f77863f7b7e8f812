/*
 * Maps a Java class to c_2.a applied to its cached ReflectedClass with false.
 */
package app.reflect

import lo0.c_2

internal object KClassFactory : (Class<*>) -> Any {
    override fun invoke(jClass: Class<*>) =
        c_2.a(KClassCaches.getOrCreateKotlinClass(jClass), false)
}

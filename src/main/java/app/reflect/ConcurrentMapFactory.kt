/*
 * Supplies a new, empty ConcurrentHashMap for each class it is invoked with, whatever the class.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap

internal object ConcurrentMapFactory : (Class<*>) -> ConcurrentHashMap<Any?, Any?> {
    override fun invoke(jClass: Class<*>): ConcurrentHashMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>()
}

/*
 * Abstract self-typed key that compares itself with other keys in both directions and reports the
 * class providing it.
 */
package types

import kotlin.reflect.KClass

abstract class TypeCheckerKey<T : TypeCheckerKey<T>> {
    abstract fun compareWith(key: TypeCheckerKey<*>): TypeCheckResult
    abstract fun compareReverse(key: TypeCheckerKey<*>): TypeCheckResult
    abstract fun getProvider(): KClass<out T>
}

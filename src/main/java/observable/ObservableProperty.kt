/*
 * Holds a mutable value that is read through Kotlin property delegation and runs an overridable
 * hook before each write.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    @JvmField
    var value: V = initialValue

    open fun beforeChange(property: KProperty<*>) {}

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    /**
     * The hook runs before the assignment, so overrides still see the old value.
     */
    fun setValue(value: V, property: KProperty<*>) {
        beforeChange(property)
        this.value = value
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}

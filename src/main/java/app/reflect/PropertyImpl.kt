/*
 * A mutable property with two receivers, built over a container and an m0_2 descriptor, whose
 * Setter is created on first access. With PUBLICATION mode, racing threads may each build one, but
 * every thread then sees the first value stored.
 */
package app.reflect

import kotlin.reflect.KMutableProperty2
import to0.m0_2

internal class PropertyImpl<D, E, V>(
    container: DeclarationContainer,
    descriptor: m0_2
) : PropertyBase<D, E, V>(container, descriptor), KMutableProperty2<D, E, V> {
    private val lazySetter: Lazy<Setter<D, E, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }


    override val setter: KMutableProperty2.Setter<D, E, V>
        get() = lazySetter.value

    class Setter<D, E, V>(
        override val property: PropertyImpl<D, E, V>
    ) : CallerImpl<V>(), KMutableProperty2.Setter<D, E, V> {
        /**
         * Forwards to call on the property's single cached Setter, passing both receivers and the
         * value.
         */
        override fun invoke(p1: D, p2: E, value: V) {
            property.lazySetter.value.call(p1, p2, value)
        }
    }
}

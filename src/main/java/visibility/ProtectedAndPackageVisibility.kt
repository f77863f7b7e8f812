/*
 * Defines a combined protected-and-package visibility that is displayed as protected and
 * normalizes to protected.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Internal is treated as not comparable, so null is returned. Private kinds rank below
        // this visibility, and every other visibility ranks above it.
        if (visibility === Visibilities.Internal.INSTANCE) return null
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}

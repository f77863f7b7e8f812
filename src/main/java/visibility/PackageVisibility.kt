package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object PackageVisibility : Visibility("package", false) {
    /**
     * Equal only to itself, above the two private visibilities, and below every other visibility,
     * Internal included.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (visibility === Visibilities.Private || visibility === Visibilities.PrivateToThis) return 1
        return -1
    }

    override val internalDisplayName: String
        get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected
}

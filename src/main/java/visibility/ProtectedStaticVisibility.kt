package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * The base comparison is kept; only the display name and normalization to protected differ.
 */
public object ProtectedStaticVisibility : Visibility("protected_static", isPublicAPI = true) {
    override val internalDisplayName: String
        get() = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected
}

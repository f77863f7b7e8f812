package drawable.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

/**
 * Lazy instance of a [android.os.Handler] which is tied to the main thread.
 */
val mainHandler = lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider)

/** The intrinsic size of this [Drawable], or [Size.Unspecified] if its width or height is unknown. */
val Drawable.intrinsicSize: Size
    get() = if (
        intrinsicWidth >= 0 &&
        intrinsicHeight >= 0
    ) {
        // Only reached when both dimensions are known, that is zero or positive.
        Size(
            width = intrinsicWidth.toFloat(),
            height = intrinsicHeight.toFloat(),
        )
    } else {
        // Compose reads Unspecified as no intrinsic size, so the painter then sizes from layout
        // constraints.
        Size.Unspecified
    }

package app.content

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Holds null unless a value is provided further up the composition.
val ContentTypes: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(EmptyInitializer)

/**
 * Default factory: reading ContentTypes with no provider returns null rather than failing.
 */
private object EmptyInitializer : () -> Nothing? {

    override fun invoke(): Nothing? = null
}

package groups.templates.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared divider item content lambda, so every lazy list call reuses the same instance.
 */
internal object LambdaCache {
    val dividerItem: @Composable LazyItemScope.() -> Unit = { DividerItemLambda(this) }
}

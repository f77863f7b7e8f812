package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * A single shared header lambda, reused by ListContent for every composition.
 */
internal object ListComposables {

    // Header item shown above the passenger sections.
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        InfoText()
    }
}

/*
 * Span function that, like FullSpanSpec, gives an item all three grid columns; the trailing spacer
 * of the categories grid uses it.
 */
package app.categories.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ZeroSpacingSpec : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}

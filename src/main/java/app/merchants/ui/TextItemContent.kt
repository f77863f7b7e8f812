/*
 * Shows a fixed text as an upper-case label inside a lazy-list item.
 */
package app.merchants.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.textfield.UpperCaseText

class TextItemContent(
    private val text: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        UpperCaseText(text = text)
    }
}

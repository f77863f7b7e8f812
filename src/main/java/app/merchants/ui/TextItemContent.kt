package app.merchants.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.textfield.UpperCaseText

class TextItemContent(
    private val text: String
) : @Composable LazyItemScope.() -> Unit {

    /**
     * The scope is unused; only the text is shown, through UpperCaseText.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        UpperCaseText(text = text)
    }
}

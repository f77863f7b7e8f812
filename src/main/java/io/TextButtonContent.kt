/*
 * Supplies a button's row content as centered text in the theme's primary text color and headline3
 * style, both read from composition locals when it composes.
 */
package io

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.SuperTheme

internal class TextButtonContent(
    private val text: String
) {

    @Composable
    operator fun invoke(scope: RowScope) = Text(
        text = text,
        color = SuperTheme.LocalSuperColors.current.text.primary,
        textAlign = TextAlign.Center,
        style = SuperTheme.LocalSuperTypography.current.headline3
    )

}

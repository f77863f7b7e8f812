package app.search.box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of the search box: its container, the rounded field inside it, and the field's text, hint, icons and cursor. */
class SearchBoxColors(
    private val containerColor: Color,
    private val textFieldContainerColor: Color,
    private val textColor: Color,
    private val placeholderColor: Color,
    private val iconColor: Color,
    private val cursorColor: Color,
) {
    @Composable
    fun containerColor(): Color = containerColor

    @Composable
    fun textFieldContainerColor(): Color = textFieldContainerColor

    @Composable
    fun textColor(): Color = textColor

    @Composable
    fun placeholderColor(): Color = placeholderColor

    @Composable
    fun iconColor(): Color = iconColor

    @Composable
    fun cursorColor(): Color = cursorColor
}

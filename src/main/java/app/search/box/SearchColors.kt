/*
 * Implements the search color scheme by returning fixed colors supplied at construction, with no
 * dependence on composition state.
 */
package app.search.box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Various colors to be used in [SearchBox].
 */
class SearchColors(
    val enabledTextColor: Color,
    val disabledBorderColor: Color,
    val focusedBorderColor: Color,
    val placeholderColor: Color,
    val iconColor: Color,
    val cursorColor: Color,
    val errorColor: Color,
) : SearchColorScheme {
    @Composable
    override fun enabledTextColor(): Color = enabledTextColor

    @Composable
    override fun disabledBorderColor(): Color = disabledBorderColor

    /**
     * Disabled text reuses the placeholder color, because no separate disabled text color is
     * stored; changing placeholderColor changes both.
     */
    @Composable
    override fun disabledTextColor(): Color = placeholderColor

    @Composable
    override fun focusedBorderColor(): Color = focusedBorderColor

    @Composable
    override fun placeholderColor(): Color = placeholderColor

    @Composable
    override fun iconColor(): Color = iconColor

    @Composable
    override fun errorColor(): Color = errorColor
}

/*
 * Declares the composable color getters a search box reads for text, borders, placeholder, icons
 * and error state.
 */
package app.search.box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface SearchColorScheme {
    @Composable
    fun enabledTextColor(): Color

    @Composable
    fun disabledBorderColor(): Color

    @Composable
    fun disabledTextColor(): Color

    @Composable
    fun focusedBorderColor(): Color

    @Composable
    fun placeholderColor(): Color

    @Composable
    fun iconColor(): Color

    @Composable
    fun errorColor(): Color
}

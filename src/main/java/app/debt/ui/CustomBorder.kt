/*
 * Pairs a border stroke width with its color.
 */
package app.debt.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class CustomBorder(
    val strokeWidth: Dp,
    val color: Color,
)

/*
 * Gives two icon sizes in dp: 24 small, 40 medium.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

object IconSizes {
    val IconSmall = 24.0.dp
    val IconMedium = 40.0.dp
}

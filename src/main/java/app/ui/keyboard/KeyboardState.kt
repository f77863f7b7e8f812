package app.ui.keyboard

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable

/** Whether the soft keyboard is on screen. */
class KeyboardState(val isOpen: Boolean)

/** The keyboard's state, read from the window's IME insets; it recomposes its reader when the keyboard opens or closes. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberKeyboardState(): KeyboardState = KeyboardState(WindowInsets.isImeVisible)

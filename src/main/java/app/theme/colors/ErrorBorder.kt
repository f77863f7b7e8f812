package app.theme.colors

import androidx.compose.ui.graphics.Color

/** The outline of an inline error box (the passcode screen's mismatch message): the error colour. */
val ErrorBorder = Color(0xFFE5484D)

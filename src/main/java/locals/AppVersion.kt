package locals

import androidx.compose.runtime.staticCompositionLocalOf

/** The version label's text and whether it is shown; hidden unless the composition provides one. */
data class AppVersion(val version: String, val isVisible: Boolean)

val LocalAppVersion = staticCompositionLocalOf { AppVersion(version = "", isVisible = false) }

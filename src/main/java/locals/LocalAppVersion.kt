package locals

import androidx.compose.runtime.staticCompositionLocalOf
import appinfo.AppInfo

/** The version line at the foot of settings (tapping it opens the environment screen). */
data class AppVersionInfo(
    val version: String,
    val isVisible: Boolean,
)

/** The running app's version; the settings foot shows it. */
val LocalAppVersion = staticCompositionLocalOf {
    val info = AppInfo(versionNameSemVer = "1.15.1")
    AppVersionInfo(version = "${info.versionName} (${info.versionCode})", isVisible = true)
}

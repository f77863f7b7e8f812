package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * Non-null launch point that falls back to defaultLaunchPoint when absent.
 */
object NavArgFilterDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = launchPointNavType
        nullable = false
        GalviZaPickerDefaults.Defaults.defaultLaunchPoint.let { defaultValue = it }
    }
}

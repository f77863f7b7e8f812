package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * Typed by filterWrapperNavType, with FilterArgDefaults.defaultFilter as the default.
 */
internal val NavArgFilterDefault: NavArgumentBuilder.() -> Unit = {
    type = filterWrapperNavType // argument type
    nullable = false // nullable
    defaultValue = FilterArgDefaults.defaultFilter // default value
}

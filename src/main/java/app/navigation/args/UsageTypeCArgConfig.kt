package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: string arg defaulting to FilterDefaultsHolder.emptyCategoryId (UsageTypeCArgConfig). */
internal val UsageTypeCArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(FilterDefaultsHolder.emptyCategoryId)
}

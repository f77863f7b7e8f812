package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: string arg defaulting to FilterDefaultsHolder.emptySectionId (UsageTypeDArgConfig). */
internal val UsageTypeDArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(FilterDefaultsHolder.emptySectionId)
}
